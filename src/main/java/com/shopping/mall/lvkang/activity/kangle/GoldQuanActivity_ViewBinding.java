/*
 * Assigns the refresh layout and the list view of GoldQuanActivity by id. unbind nulls them and
 * may be called only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class GoldQuanActivity_ViewBinding implements Unbinder {
  private GoldQuanActivity target;

  @UiThread
  public GoldQuanActivity_ViewBinding(GoldQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldQuanActivity_ViewBinding(GoldQuanActivity target, View source) {
    this.target = target;

    // The field smartRefreshLayout is bound to id refreshLayout and recyclerview to id
    // rl_vipReview. The view ids and the field names differ, so the ids here must follow the
    // layout file.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldQuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
