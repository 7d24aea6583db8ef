/*
 * Assigns MyfirstVipActivity's title, back area, refresh layout and RecyclerView from a view tree,
 * with the window's decor view as the default root. unbind sets all four fields back to null.
 * Every lookup is a required one, so a missing id fails at bind time.
 */
package com.shopping.mall.lvkang.activity.userliushui;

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

public class MyfirstVipActivity_ViewBinding implements Unbinder {
  private MyfirstVipActivity target;

  @UiThread
  public MyfirstVipActivity_ViewBinding(MyfirstVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyfirstVipActivity_ViewBinding(MyfirstVipActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // The view with id rl_back goes into the field cartback_head. The field name and the id
    // differ, so change both together.
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyfirstVipActivity target = this.target;
    // Calling unbind a second time throws, because the stored target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.cartback_head = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
