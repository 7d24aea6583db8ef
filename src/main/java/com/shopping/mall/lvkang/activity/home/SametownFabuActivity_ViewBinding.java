/*
 * Attaches each view field of SametownFabuActivity to its view by id and later releases them. The
 * one-argument constructor searches the whole window, so the layout must already be set. Each
 * lookup fails, naming the quoted field, if its id is missing or its view is not of the given
 * class. unbind sets the stored target to null before clearing the fields, so calling it a second
 * time throws.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class SametownFabuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind.
   */
  private SametownFabuActivity target;

  @UiThread
  public SametownFabuActivity_ViewBinding(SametownFabuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SametownFabuActivity_ViewBinding(SametownFabuActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // et_type and et_address are checked as TextView, while the other et_ fields must be EditText;
    // because EditText extends TextView, an EditText also passes a TextView check.
    target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_addressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'et_addressdetail'", EditText.class);
    target.et_premark = Utils.findRequiredViewAsType(source, R.id.et_premark, "field 'et_premark'", EditText.class);
    target.et_aboutperson = Utils.findRequiredViewAsType(source, R.id.et_aboutperson, "field 'et_aboutperson'", EditText.class);
    target.et_aboutphone = Utils.findRequiredViewAsType(source, R.id.et_aboutphone, "field 'et_aboutphone'", EditText.class);
    // The six picture slots, iv_addimag1 to iv_addimag6, are each bound by their own id, with
    // ll_img2 bound as a LinearLayout.
    target.iv_addimag1 = Utils.findRequiredViewAsType(source, R.id.iv_addimag1, "field 'iv_addimag1'", ImageView.class);
    target.iv_addimag2 = Utils.findRequiredViewAsType(source, R.id.iv_addimag2, "field 'iv_addimag2'", ImageView.class);
    target.iv_addimag3 = Utils.findRequiredViewAsType(source, R.id.iv_addimag3, "field 'iv_addimag3'", ImageView.class);
    target.ll_img2 = Utils.findRequiredViewAsType(source, R.id.ll_img2, "field 'll_img2'", LinearLayout.class);
    target.iv_addimag4 = Utils.findRequiredViewAsType(source, R.id.iv_addimag4, "field 'iv_addimag4'", ImageView.class);
    target.iv_addimag5 = Utils.findRequiredViewAsType(source, R.id.iv_addimag5, "field 'iv_addimag5'", ImageView.class);
    target.iv_addimag6 = Utils.findRequiredViewAsType(source, R.id.iv_addimag6, "field 'iv_addimag6'", ImageView.class);
    target.tv_rightfabu = Utils.findRequiredViewAsType(source, R.id.tv_rightfabu, "field 'tv_rightfabu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SametownFabuActivity target = this.target;
    // Throws when the bindings were already cleared, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a binding added above needs a matching
    // line here.
    target.rl_back = null;
    target.et_title = null;
    target.et_type = null;
    target.et_address = null;
    target.et_addressdetail = null;
    target.et_premark = null;
    target.et_aboutperson = null;
    target.et_aboutphone = null;
    target.iv_addimag1 = null;
    target.iv_addimag2 = null;
    target.iv_addimag3 = null;
    target.ll_img2 = null;
    target.iv_addimag4 = null;
    target.iv_addimag5 = null;
    target.iv_addimag6 = null;
    target.tv_rightfabu = null;
  }
}
