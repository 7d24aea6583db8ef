/*
 * Connects AreaDailiListActivity's four annotated fields to views from its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, the
 * two-argument one does the lookups, and unbind may run only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class AreaDailiListActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the bindings as cleared.
   */
  private AreaDailiListActivity target;

  @UiThread
  public AreaDailiListActivity_ViewBinding(AreaDailiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaDailiListActivity_ViewBinding(AreaDailiListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.tv_emity = Utils.findRequiredViewAsType(source, R.id.tv_emity, "field 'tv_emity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDailiListActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.smartRefreshLayout = null;
    target.rv_home = null;
    target.tv_emity = null;
  }
}
