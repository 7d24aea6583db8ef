/*
 * Fills UseeCentenThreeTwoActivity's four view fields from its layout and clears them on unbind.
 * The one-argument constructor looks the views up under the activity window's decor view.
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

public class UseeCentenThreeTwoActivity_ViewBinding implements Unbinder {
  private UseeCentenThreeTwoActivity target;

  @UiThread
  public UseeCentenThreeTwoActivity_ViewBinding(UseeCentenThreeTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenThreeTwoActivity_ViewBinding(UseeCentenThreeTwoActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The lookup throws if ed_user_number is absent or is not an EditText, before the activity can
    // read input from it.
    target.ed_user_number = Utils.findRequiredViewAsType(source, R.id.ed_user_number, "field 'ed_user_number'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenThreeTwoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.ed_user_number = null;
    target.btn_submit = null;
  }
}
