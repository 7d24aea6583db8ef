/*
 * Connects each annotated field of ShopMangerActivity to the view with the matching id, and clears
 * those fields on unbind. Only the target holds the views.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ShopMangerActivity_ViewBinding implements Unbinder {
  private ShopMangerActivity target;

  /**
   * Uses the window's decor view as the search root, so it needs setContentView to have run first;
   * onCreate calls bind in that order.
   */
  @UiThread
  public ShopMangerActivity_ViewBinding(ShopMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMangerActivity_ViewBinding(ShopMangerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout missing any of these ids cannot open the screen.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.iv_shopImg = Utils.findRequiredViewAsType(source, R.id.iv_shopImg, "field 'iv_shopImg'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    target.tv_shoptype = Utils.findRequiredViewAsType(source, R.id.tv_shoptype, "field 'tv_shoptype'", TextView.class);
    target.tv_shopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shopPhone, "field 'tv_shopPhone'", TextView.class);
    target.tv_shopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shopAddress, "field 'tv_shopAddress'", TextView.class);
    target.tv_shopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shopRemark, "field 'tv_shopRemark'", TextView.class);
    target.tv_shopStaus = Utils.findRequiredViewAsType(source, R.id.tv_shopStaus, "field 'tv_shopStaus'", TextView.class);
    target.tv_neworder = Utils.findRequiredViewAsType(source, R.id.tv_neworder, "field 'tv_neworder'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMangerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer refers to the views; any later use of
    // them fails.
    target.rl_back = null;
    target.iv_shopImg = null;
    target.tv_shopName = null;
    target.tv_shoptype = null;
    target.tv_shopPhone = null;
    target.tv_shopAddress = null;
    target.tv_shopRemark = null;
    target.tv_shopStaus = null;
    target.tv_neworder = null;
    target.btn_submit = null;
  }
}
