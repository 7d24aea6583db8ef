/*
 * Binds TransitionActivity's six view fields from the activity's view tree and clears them on
 * unbind(). Each lookup checks that the view exists and has the expected type. unbind() may be
 * called only once per instance.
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

public class TransitionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); while it is null, a further unbind() throws.
   */
  private TransitionActivity target;

  @UiThread
  public TransitionActivity_ViewBinding(TransitionActivity target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong class makes the constructor throw, with a message
    // naming the field.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_select_voucher = Utils.findRequiredViewAsType(source, R.id.tv_select_voucher, "field 'tv_select_voucher'", TextView.class);
    target.et_voucher = Utils.findRequiredViewAsType(source, R.id.et_voucher, "field 'et_voucher'", EditText.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.btn_out = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btn_out'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransitionActivity target = this.target;
    // Guards against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.tv_select_voucher = null;
    target.et_voucher = null;
    target.et_no = null;
    target.btn_out = null;
  }
}
