/*
 * Looks up the three @BindView views of FirstvipFragmentNew by id and stores them in its fields
 * when ButterKnife.bind runs. unbind sets the fields back to null and may be called once.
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

public class FirstvipFragmentNew_ViewBinding implements Unbinder {
  private FirstvipFragmentNew target;

  @UiThread
  public FirstvipFragmentNew_ViewBinding(FirstvipFragmentNew target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not of the given class; the quoted field name
    // appears in the error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field 'tv_order_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstvipFragmentNew target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_order_emity = null;
  }
}
