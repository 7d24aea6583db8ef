/*
 * Connects the layout views to the four view fields of GameArearActivity and clears them again.
 * The constructor looks up each view by id under a root view and assigns it to the target's field.
 * unbind nulls those fields and can run only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class GameArearActivity_ViewBinding implements Unbinder {
  private GameArearActivity target;

  @UiThread
  public GameArearActivity_ViewBinding(GameArearActivity target) {
    // With no root given, views are looked up under the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameArearActivity_ViewBinding(GameArearActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at once if the id is absent or the view has a different
    // type. The quoted field name is used only in that error message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_gamerecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_gamerecyclerview, "field 'rv_gamerecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameArearActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.refreshLayout = null;
    target.rv_gamerecyclerview = null;
  }
}
