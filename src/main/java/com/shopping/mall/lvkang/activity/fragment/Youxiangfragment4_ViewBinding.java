/*
 * Binds the refresh layout, list and empty-order label of Youxiangfragment4 from a source view,
 * and clears them on unbind(). Because the target is nulled first, calling unbind() twice throws
 * rather than clearing fields again.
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

public class Youxiangfragment4_ViewBinding implements Unbinder {
  private Youxiangfragment4 target;

  @UiThread
  public Youxiangfragment4_ViewBinding(Youxiangfragment4 target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not of the expected class, and
    // names the field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field 'tv_order_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Youxiangfragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_order_emity = null;
  }
}
