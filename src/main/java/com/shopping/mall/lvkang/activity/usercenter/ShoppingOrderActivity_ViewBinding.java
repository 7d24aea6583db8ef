/*
 * Copies six views from an order screen's layout into fields of a ShoppingOrderActivity, then
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, while
 * the other searches any given root view. The binding holds its target until unbind, which may run
 * only once.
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

public class ShoppingOrderActivity_ViewBinding implements Unbinder {
  private ShoppingOrderActivity target;

  @UiThread
  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderActivity_ViewBinding(ShoppingOrderActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted field name appears in that error.
    target.te_pay_name = Utils.findRequiredViewAsType(source, R.id.te_pay_name, "field 'te_pay_name'", TextView.class);
    target.te_pay_money = Utils.findRequiredViewAsType(source, R.id.te_pay_money, "field 'te_pay_money'", TextView.class);
    target.te_order_name = Utils.findRequiredViewAsType(source, R.id.te_order_name, "field 'te_order_name'", TextView.class);
    target.te_orser_time = Utils.findRequiredViewAsType(source, R.id.te_orser_time, "field 'te_orser_time'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_pay_name = null;
    target.te_pay_money = null;
    target.te_order_name = null;
    target.te_orser_time = null;
    target.rl_back = null;
    target.te_sendmessage_title = null;
  }
}
