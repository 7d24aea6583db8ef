/*
 * Binds a shop home screen's list, refresh layout and back image by looking up each view in a root
 * view and storing it in the activity's fields. unbind releases the activity and nulls those three
 * fields.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class AllbodyShopHomeActivity_ViewBinding implements Unbinder {
  private AllbodyShopHomeActivity target;

  @UiThread
  public AllbodyShopHomeActivity_ViewBinding(AllbodyShopHomeActivity target) {
    // Defaults the root to the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllbodyShopHomeActivity_ViewBinding(AllbodyShopHomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type.
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_backhome = Utils.findRequiredViewAsType(source, R.id.iv_backhome, "field 'iv_backhome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllbodyShopHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here makes a repeated unbind throw instead of clearing the fields
    // again.
    this.target = null;

    target.rv_home = null;
    target.smartRefreshLayout = null;
    target.iv_backhome = null;
  }
}
