/*
 * Binds twenty-two view fields of a ManufactorActivity to views in its layout, then releases them
 * on unbind. The two-argument constructor does every lookup against one source view. unbind
 * detaches the target and nulls the same fields in the same order. Construction must come first,
 * and unbind may run once. The stored target is the only state, and it also marks whether the
 * bindings are still live.
 */
package com.shopping.mall.lvkang.activity.manufactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ManufactorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ManufactorActivity target;

  @UiThread
  public ManufactorActivity_ViewBinding(ManufactorActivity target) {
    // Searches from the decor view, which covers the whole window, so the activity's layout must
    // be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManufactorActivity_ViewBinding(ManufactorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view cannot be cast to the
    // requested class. A layout change that drops or retypes one of these views therefore fails
    // here, at bind time, rather than later when the field is used.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_right_title = Utils.findRequiredViewAsType(source, R.id.te_right_title, "field 'te_right_title'", TextView.class);
    target.iv_changeImage = Utils.findRequiredViewAsType(source, R.id.iv_changeImage, "field 'iv_changeImage'", ImageView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ed_user_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'ed_user_phone'", EditText.class);
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
    target.ed_user_produce = Utils.findRequiredViewAsType(source, R.id.ed_user_produce, "field 'ed_user_produce'", EditText.class);
    target.ed_factor_phone_address = Utils.findRequiredViewAsType(source, R.id.ed_factor_phone_address, "field 'ed_factor_phone_address'", EditText.class);
    // et_type is looked up as a TextView, so any TextView subclass placed in the layout under this
    // id satisfies it.
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.iv_homeimg1 = Utils.findRequiredViewAsType(source, R.id.iv_homeimg1, "field 'iv_homeimg1'", ImageView.class);
    target.iv_homeimg2 = Utils.findRequiredViewAsType(source, R.id.iv_homeimg2, "field 'iv_homeimg2'", ImageView.class);
    target.iv_homeimg3 = Utils.findRequiredViewAsType(source, R.id.iv_homeimg3, "field 'iv_homeimg3'", ImageView.class);
    target.ll_img1 = Utils.findRequiredViewAsType(source, R.id.ll_img1, "field 'll_img1'", LinearLayout.class);
    target.iv_addimag1 = Utils.findRequiredViewAsType(source, R.id.iv_addimag1, "field 'iv_addimag1'", ImageView.class);
    target.iv_addimag2 = Utils.findRequiredViewAsType(source, R.id.iv_addimag2, "field 'iv_addimag2'", ImageView.class);
    target.iv_addimag3 = Utils.findRequiredViewAsType(source, R.id.iv_addimag3, "field 'iv_addimag3'", ImageView.class);
    target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
    target.iv_addimag4 = Utils.findRequiredViewAsType(source, R.id.iv_addimag4, "field 'iv_addimag4'", ImageView.class);
    target.iv_addimag5 = Utils.findRequiredViewAsType(source, R.id.iv_addimag5, "field 'iv_addimag5'", ImageView.class);
    target.iv_addimag6 = Utils.findRequiredViewAsType(source, R.id.iv_addimag6, "field 'iv_addimag6'", ImageView.class);
    target.tv_updatetishi = Utils.findRequiredViewAsType(source, R.id.tv_updatetishi, "field 'tv_updatetishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManufactorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the guard above.
    this.target = null;

    // Dropping each view reference lets the activity's views be collected even if this binding
    // object outlives them.
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.te_right_title = null;
    target.iv_changeImage = null;
    target.btn_submit = null;
    target.ed_user_phone = null;
    target.ed_user_name = null;
    target.ed_user_produce = null;
    target.ed_factor_phone_address = null;
    target.et_type = null;
    target.iv_homeimg1 = null;
    target.iv_homeimg2 = null;
    target.iv_homeimg3 = null;
    target.ll_img1 = null;
    target.iv_addimag1 = null;
    target.iv_addimag2 = null;
    target.iv_addimag3 = null;
    target.ll_img2 = null;
    target.iv_addimag4 = null;
    target.iv_addimag5 = null;
    target.iv_addimag6 = null;
    target.tv_updatetishi = null;
  }
}
