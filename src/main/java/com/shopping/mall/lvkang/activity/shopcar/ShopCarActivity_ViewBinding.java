/*
 * Looks up the shopping-cart screen's views by resource id and stores them in the activity's
 * fields, then clears those fields again in unbind. The one-argument constructor searches the
 * activity window's decor view and hands off to the two-argument constructor. Each binding object
 * can be unbound once, because unbind drops its reference to the activity first.
 */
package com.shopping.mall.lvkang.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings were already
   * released.
   */
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class, and the quoted field name is put into that error message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.te_car_sum = Utils.findRequiredViewAsType(source, R.id.te_car_sum, "field 'te_car_sum'", TextView.class);
    target.te_car_yuan = Utils.findRequiredViewAsType(source, R.id.te_car_yuan, "field 'te_car_yuan'", TextView.class);
    target.re_content_bottom = Utils.findRequiredViewAsType(source, R.id.re_content_bottom, "field 're_content_bottom'", RelativeLayout.class);
    target.btn_submit_get = Utils.findRequiredViewAsType(source, R.id.btn_submit_get, "field 'btn_submit_get'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a second unbind call fails the check above.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.mSwipeMenuRecyclerView = null;
    target.te_car_sum = null;
    target.te_car_yuan = null;
    target.re_content_bottom = null;
    target.btn_submit_get = null;
  }
}
