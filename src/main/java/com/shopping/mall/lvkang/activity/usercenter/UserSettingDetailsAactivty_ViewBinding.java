/*
 * Connects UserSettingDetailsAactivty's annotated view fields to the views in its layout and
 * clears them again. Either constructor looks up each required view by ID, checks its type and
 * stores it in the matching field of the target. unbind nulls every one of those fields and may be
 * called only once.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class UserSettingDetailsAactivty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private UserSettingDetailsAactivty target;

  @UiThread
  public UserSettingDetailsAactivty_ViewBinding(UserSettingDetailsAactivty target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingDetailsAactivty_ViewBinding(UserSettingDetailsAactivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, if the ID is absent from the
    // layout or the view has a different type.
    target.ed_setting_mobile = Utils.findRequiredViewAsType(source, R.id.ed_setting_mobile, "field 'ed_setting_mobile'", EditText.class);
    target.ed_setting_name = Utils.findRequiredViewAsType(source, R.id.ed_setting_name, "field 'ed_setting_name'", EditText.class);
    target.re_settign_3 = Utils.findRequiredViewAsType(source, R.id.re_settign_3, "field 're_settign_3'", RelativeLayout.class);
    target.ed_setting_address = Utils.findRequiredViewAsType(source, R.id.ed_setting_address, "field 'ed_setting_address'", TextView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.ed_user_detailas_address = Utils.findRequiredViewAsType(source, R.id.ed_user_detailas_address, "field 'ed_user_detailas_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ed_setting_sex = Utils.findRequiredViewAsType(source, R.id.ed_setting_sex, "field 'ed_setting_sex'", EditText.class);
    target.ed_user_qq = Utils.findRequiredViewAsType(source, R.id.ed_user_qq, "field 'ed_user_qq'", EditText.class);
    target.ed_user_wx = Utils.findRequiredViewAsType(source, R.id.ed_user_wx, "field 'ed_user_wx'", EditText.class);
    target.ed_address_youzheng = Utils.findRequiredViewAsType(source, R.id.ed_address_youzheng, "field 'ed_address_youzheng'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingDetailsAactivty target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling the fields so this binding no longer references the activity.
    this.target = null;

    target.ed_setting_mobile = null;
    target.ed_setting_name = null;
    target.re_settign_3 = null;
    target.ed_setting_address = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.ed_user_detailas_address = null;
    target.btn_submit = null;
    target.ed_setting_sex = null;
    target.ed_user_qq = null;
    target.ed_user_wx = null;
    target.ed_address_youzheng = null;
  }
}
