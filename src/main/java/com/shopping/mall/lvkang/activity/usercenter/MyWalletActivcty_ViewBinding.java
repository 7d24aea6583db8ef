/*
 * Looks up the wallet screen's views by resource id and stores them into the activity's fields,
 * then clears those fields again on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches any given root view. Each lookup is
 * required and typed, so a missing id or a view of another class fails when the binding is made.
 * unbind may be called only once per binding.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class MyWalletActivcty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyWalletActivcty target;

  @UiThread
  public MyWalletActivcty_ViewBinding(MyWalletActivcty target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivcty_ViewBinding(MyWalletActivcty target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the id is absent or the view has
    // another type.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.te_user_money = Utils.findRequiredViewAsType(source, R.id.te_user_money, "field 'te_user_money'", TextView.class);
    target.te_get_money = Utils.findRequiredViewAsType(source, R.id.te_get_money, "field 'te_get_money'", TextView.class);
    target.te_wait_red = Utils.findRequiredViewAsType(source, R.id.te_wait_red, "field 'te_wait_red'", TextView.class);
    target.btn_message_tixian = Utils.findRequiredViewAsType(source, R.id.btn_message_tixian, "field 'btn_message_tixian'", Button.class);
    target.ed_user_ger_money = Utils.findRequiredViewAsType(source, R.id.ed_user_ger_money, "field 'ed_user_ger_money'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.text_user_title = Utils.findRequiredViewAsType(source, R.id.text_user_title, "field 'text_user_title'", TextView.class);
    target.re_content_message = Utils.findRequiredViewAsType(source, R.id.re_content_message, "field 're_content_message'", RelativeLayout.class);
    target.te_chex_title = Utils.findRequiredViewAsType(source, R.id.te_chex_title, "field 'te_chex_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivcty target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each view field lets the view tree be freed while the activity object itself lives
    // on.
    target.rl_back = null;
    target.te_sendmessage_title = null;
    target.te_user_money = null;
    target.te_get_money = null;
    target.te_wait_red = null;
    target.btn_message_tixian = null;
    target.ed_user_ger_money = null;
    target.radio_group = null;
    target.btn_view_top_send = null;
    target.text_user_title = null;
    target.re_content_message = null;
    target.te_chex_title = null;
  }
}
