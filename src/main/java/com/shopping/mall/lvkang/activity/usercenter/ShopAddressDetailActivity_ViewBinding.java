/*
 * Connects the four view fields of ShopAddressDetailActivity, including the swipe-menu list and
 * the title bar, to views found by id, and clears them on unbind. The one-argument constructor
 * looks under the activity's decor view, while the other looks under any root passed in. Each
 * findRequiredViewAsType call fails with the field name in its message when the id is missing or
 * the view has a different type.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopAddressDetailActivity_ViewBinding implements Unbinder {
  private ShopAddressDetailActivity target;

  @UiThread
  public ShopAddressDetailActivity_ViewBinding(ShopAddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressDetailActivity_ViewBinding(ShopAddressDetailActivity target, View source) {
    this.target = target;

    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.include_titlebar = Utils.findRequiredViewAsType(source, R.id.include_titlebar, "field 'include_titlebar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressDetailActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_scy_view = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.include_titlebar = null;
  }
}
