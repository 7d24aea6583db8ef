/*
 * ButterKnife binder for HomeTypeDetailsActivity. It fills five fields, covering the back row,
 * product list, empty-state text, title and refresh layout, from a root view, which is the
 * window's decor view in the one-argument form. unbind sets the same five fields back to null.
 */
package com.shopping.mall.lvkang.activity.home;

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

public class HomeTypeDetailsActivity_ViewBinding implements Unbinder {
  private HomeTypeDetailsActivity target;

  @UiThread
  public HomeTypeDetailsActivity_ViewBinding(HomeTypeDetailsActivity target) {
    // With the decor view as root, the activity's layout must be set before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeDetailsActivity_ViewBinding(HomeTypeDetailsActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rv_productlist = Utils.findRequiredViewAsType(source, R.id.rv_productlist, "field 'rv_productlist'", RecyclerView.class);
    // The field name follows the id exactly, tv_emtyity, so renaming either one breaks the lookup.
    target.tv_emtyity = Utils.findRequiredViewAsType(source, R.id.tv_emtyity, "field 'tv_emtyity'", TextView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rv_productlist = null;
    target.tv_emtyity = null;
    target.te_sendmessage_title = null;
    target.refreshLayout = null;
  }
}
