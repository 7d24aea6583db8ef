/*
 * Binds the three views of Youxiangfragment3 (refresh layout, list and empty-order label) from a
 * source view, and unbind() clears them. The target reference is cleared first, so a second
 * unbind() throws instead of running twice.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class Youxiangfragment3_ViewBinding implements Unbinder {
  private Youxiangfragment3 target;

  @UiThread
  public Youxiangfragment3_ViewBinding(Youxiangfragment3 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws, with the quoted field name
    // in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field 'tv_order_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Youxiangfragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_order_emity = null;
  }
}
