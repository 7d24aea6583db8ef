/*
 * Looks up the views of the cart checkout screen by resource id and assigns them to the activity's
 * fields, and nulls the same fields in unbind. The one-argument constructor uses the window's
 * decor view as the search root and delegates to the two-argument constructor, which can also bind
 * against any other view tree that contains these ids. The sixteen fields are assigned and cleared
 * in the same order, so a field added to one list must also be added to the other.
 */
package com.shopping.mall.lvkang.activity.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopCarBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, and it acts as the guard against
   * unbinding twice.
   */
  private ShopCarBuyActivity target;

  @UiThread
  public ShopCarBuyActivity_ViewBinding(ShopCarBuyActivity target) {
    // The decor view is the root of the whole window, so the shared title bar views are found
    // along with the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarBuyActivity_ViewBinding(ShopCarBuyActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class than the one requested,
    // makes construction throw before the remaining fields are set, and the message names the
    // quoted field.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.btn_submit_price = Utils.findRequiredViewAsType(source, R.id.btn_submit_price, "field 'btn_submit_price'", Button.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The list is bound as the swipe-menu RecyclerView type, so the layout must declare that class
    // for this id.
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.te_title_din_dan_2_num = Utils.findRequiredViewAsType(source, R.id.te_title_din_dan_2_num, "field 'te_title_din_dan_2_num'", TextView.class);
    target.te_jifen_num = Utils.findRequiredViewAsType(source, R.id.te_jifen_num, "field 'te_jifen_num'", TextView.class);
    // The layout element with this id must be a CheckBox or a subclass of it, or the cast check
    // fails.
    target.chebox = Utils.findRequiredViewAsType(source, R.id.chebox, "field 'chebox'", CheckBox.class);
    target.te_user_name = Utils.findRequiredViewAsType(source, R.id.te_user_name, "field 'te_user_name'", TextView.class);
    target.te_address_phone = Utils.findRequiredViewAsType(source, R.id.te_address_phone, "field 'te_address_phone'", TextView.class);
    target.te_address = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'te_address'", TextView.class);
    target.re_content_shop_title_1 = Utils.findRequiredViewAsType(source, R.id.re_content_shop_title_1, "field 're_content_shop_title_1'", RelativeLayout.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    target.te_user_title_bottom = Utils.findRequiredViewAsType(source, R.id.te_user_title_bottom, "field 'te_user_title_bottom'", TextView.class);
    target.ed_beizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'ed_beizhu'", EditText.class);
    target.re_bottom_1_2 = Utils.findRequiredViewAsType(source, R.id.re_bottom_1_2, "field 're_bottom_1_2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarBuyActivity target = this.target;
    // A second unbind on the same binding object throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above already fails if the loop below is ever
    // re-entered.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.btn_submit_price = null;
    target.btn_submit = null;
    target.re_cyview = null;
    target.te_title_din_dan_2_num = null;
    target.te_jifen_num = null;
    target.chebox = null;
    target.te_user_name = null;
    target.te_address_phone = null;
    target.te_address = null;
    target.re_content_shop_title_1 = null;
    target.image_icon = null;
    target.te_user_title_bottom = null;
    target.ed_beizhu = null;
    target.re_bottom_1_2 = null;
  }
}
