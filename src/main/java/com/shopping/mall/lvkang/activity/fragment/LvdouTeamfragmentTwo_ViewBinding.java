/*
 * Connects LvdouTeamfragmentTwo's bound fields to the views with ids refreshLayout, rl_vipReview
 * and tv_order_emity under the inflated root, and nulls them again on unbind. ButterKnife.bind in
 * onCreateView creates this binding, and the fragment's refresh and load-more code needs these
 * fields set.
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

public class LvdouTeamfragmentTwo_ViewBinding implements Unbinder {
  private LvdouTeamfragmentTwo target;

  @UiThread
  public LvdouTeamfragmentTwo_ViewBinding(LvdouTeamfragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field "
        + "'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field "
        + "'recyclerview'", RecyclerView.class);
    target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field "
        + "'tv_order_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvdouTeamfragmentTwo target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_order_emity = null;
  }
}
