/*
 * Connects Quanfragment's four annotated view fields to views in the inflated layout, and releases
 * them. The constructor runs during ButterKnife.bind with the fragment and its root view.
 * findRequiredViewAsType throws, naming the field, when an id is missing or the view has a
 * different type. unbind nulls the same four fields and works once; a second call throws because
 * target is already null.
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

public class Quanfragment_ViewBinding implements Unbinder {
  private Quanfragment target;

  @UiThread
  public Quanfragment_ViewBinding(Quanfragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_zonge1 = Utils.findRequiredViewAsType(source, R.id.tv_zonge1, "field 'tv_zonge1'", TextView.class);
    target.tv_zonge = Utils.findRequiredViewAsType(source, R.id.tv_zonge, "field 'tv_zonge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Quanfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_zonge1 = null;
    target.tv_zonge = null;
  }
}
