/*
 * Connects MySametownFabuActivity's five view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * fails with an exception naming the field if the id is missing or the view has the wrong type.
 */
package com.shopping.mall.lvkang.activity.home;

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

public class MySametownFabuActivity_ViewBinding implements Unbinder {
  private MySametownFabuActivity target;

  @UiThread
  public MySametownFabuActivity_ViewBinding(MySametownFabuActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySametownFabuActivity_ViewBinding(MySametownFabuActivity target, View source) {
    this.target = target;

    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_rightfabu = Utils.findRequiredViewAsType(source, R.id.tv_rightfabu, "field 'tv_rightfabu'", TextView.class);
    target.tv_emity = Utils.findRequiredViewAsType(source, R.id.tv_emity, "field 'tv_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySametownFabuActivity target = this.target;
    // unbind may be called only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home = null;
    target.smartRefreshLayout = null;
    target.rl_back = null;
    target.tv_rightfabu = null;
    target.tv_emity = null;
  }
}
