/*
 * Finds eleven LogActivity views by id under a root view, stores them in the activity's fields,
 * and sets all eleven back to null in unbind. The one-argument constructor searches from the
 * activity window's decor view. Field names match their ids except cartback_head, which is bound
 * to R.id.rl_back. No click listeners are set here, because LogActivity registers its own in
 * initEvents.
 */
package com.shopping.mall.lvkang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  @UiThread
  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    // The lookups run in field order, and any id missing from the layout, or present with another
    // view type, throws with the quoted field name. The layout must therefore contain all eleven
    // ids.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.ed_user_register_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_register_phone, "field 'ed_user_register_phone'", EditText.class);
    target.ed_user_register_pwd = Utils.findRequiredViewAsType(source, R.id.ed_user_register_pwd, "field 'ed_user_register_pwd'", EditText.class);
    target.te_user_register = Utils.findRequiredViewAsType(source, R.id.te_user_register, "field 'te_user_register'", TextView.class);
    target.te_user_forget_pwd = Utils.findRequiredViewAsType(source, R.id.te_user_forget_pwd, "field 'te_user_forget_pwd'", TextView.class);
    target.btn_register_log = Utils.findRequiredViewAsType(source, R.id.btn_register_log, "field 'btn_register_log'", Button.class);
    target.btn_register_log_wechart = Utils.findRequiredViewAsType(source, R.id.btn_register_log_wechart, "field 'btn_register_log_wechart'", Button.class);
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.check_xieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'check_xieyi'", CheckBox.class);
    target.tv_xieyi1 = Utils.findRequiredViewAsType(source, R.id.tv_xieyi1, "field 'tv_xieyi1'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogActivity target = this.target;
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.ed_user_register_phone = null;
    target.ed_user_register_pwd = null;
    target.te_user_register = null;
    target.te_user_forget_pwd = null;
    target.btn_register_log = null;
    target.btn_register_log_wechart = null;
    target.cartback_head = null;
    target.check_xieyi = null;
    target.tv_xieyi1 = null;
    target.tv_yinsi = null;
  }
}
