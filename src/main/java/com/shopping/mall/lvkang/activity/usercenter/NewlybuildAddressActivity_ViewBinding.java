/*
 * Binds NewlybuildAddressActivity's views. The constructor finds each required view in source by
 * id, checks its class and stores it in the matching target field, and unbind clears those same
 * fields and drops the target. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. Each lookup names its field in the error it raises when
 * the view is missing or has another type.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class NewlybuildAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null to mark them cleared.
   */
  private NewlybuildAddressActivity target;

  @UiThread
  public NewlybuildAddressActivity_ViewBinding(NewlybuildAddressActivity target) {
    // The decor view holds the whole window, so every id below is searched in the full content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewlybuildAddressActivity_ViewBinding(NewlybuildAddressActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.linne_1 = Utils.findRequiredViewAsType(source, R.id.linne_1, "field 'linne_1'", LinearLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // The field rl_delAddress is filled from the id te_right_title as a TextView, so renaming
    // either side must keep this pairing.
    target.rl_delAddress = Utils.findRequiredViewAsType(source, R.id.te_right_title, "field 'rl_delAddress'", TextView.class);
    target.te_user_address_title = Utils.findRequiredViewAsType(source, R.id.te_user_address_title, "field 'te_user_address_title'", EditText.class);
    target.te_user_reconison_code = Utils.findRequiredViewAsType(source, R.id.te_user_reconison_code, "field 'te_user_reconison_code'", EditText.class);
    target.te_user_phone = Utils.findRequiredViewAsType(source, R.id.te_user_phone, "field 'te_user_phone'", EditText.class);
    target.btm_change_address = Utils.findRequiredViewAsType(source, R.id.btm_change_address, "field 'btm_change_address'", Button.class);
    target.te_address_user_name = Utils.findRequiredViewAsType(source, R.id.te_address_user_name, "field 'te_address_user_name'", EditText.class);
    target.te_user_privence = Utils.findRequiredViewAsType(source, R.id.te_user_privence, "field 'te_user_privence'", TextView.class);
    // Eleven fields are bound here, and unbind clears the same eleven.
    target.btm_default_address = Utils.findRequiredViewAsType(source, R.id.btm_default_address, "field 'btm_default_address'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewlybuildAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use, and nulling each view field releases
    // the activity's references to its views.
    this.target = null;

    target.rl_back = null;
    target.linne_1 = null;
    target.te_sendmessage_title = null;
    target.rl_delAddress = null;
    target.te_user_address_title = null;
    target.te_user_reconison_code = null;
    target.te_user_phone = null;
    target.btm_change_address = null;
    target.te_address_user_name = null;
    target.te_user_privence = null;
    target.btm_default_address = null;
  }
}
