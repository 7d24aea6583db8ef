/*
 * Links the three views that NormalShouhoufragment marks with @BindView by looking up each id in
 * the inflated layout and storing it in the fragment's field. unbind later sets those fields back
 * to null.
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

public class NormalShouhoufragment_ViewBinding implements Unbinder {
  private NormalShouhoufragment target;

  @UiThread
  public NormalShouhoufragment_ViewBinding(NormalShouhoufragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted field name goes into that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field 'tv_order_emity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalShouhoufragment target = this.target;
    // target is nulled after the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_order_emity = null;
  }
}
