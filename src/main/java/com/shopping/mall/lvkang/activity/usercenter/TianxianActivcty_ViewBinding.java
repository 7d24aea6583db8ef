/*
 * Binds the views of the TianxianActivcty layout into that activity's fields and clears them
 * again. One constructor looks the views up under the window's decor view and fills twenty fields
 * on the target, checking each one's type. unbind() sets each of those fields back to null and can
 * run only once per binding instance. The two constructors must run on the UI thread, and the
 * binding holds the activity only between construction and unbind().
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class TianxianActivcty_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(), which sets it to null; a null value here
   * means the bindings were already cleared.
   */
  private TianxianActivcty target;

  @UiThread
  public TianxianActivcty_ViewBinding(TianxianActivcty target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's current content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianxianActivcty_ViewBinding(TianxianActivcty target, View source) {
    // Stores the target first so that unbind() can later clear the same fields this constructor
    // fills.
    this.target = target;

    // Each lookup finds the view by id under the source and casts it to the given class; a missing
    // view or a wrong type fails with an exception whose message includes the quoted field
    // description.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.te_right_title = Utils.findRequiredViewAsType(source, R.id.te_right_title, "field 'te_right_title'", TextView.class);
    target.te_user_money = Utils.findRequiredViewAsType(source, R.id.te_user_money, "field 'te_user_money'", TextView.class);
    target.te_get_money = Utils.findRequiredViewAsType(source, R.id.te_get_money, "field 'te_get_money'", TextView.class);
    target.te_wait_red = Utils.findRequiredViewAsType(source, R.id.te_wait_red, "field 'te_wait_red'", TextView.class);
    target.ed_user_mobile_phone = Utils.findRequiredViewAsType(source, R.id.ed_user_mobile_phone, "field 'ed_user_mobile_phone'", EditText.class);
    target.btn_message_tixian = Utils.findRequiredViewAsType(source, R.id.btn_message_tixian, "field 'btn_message_tixian'", Button.class);
    target.ed_user_ger_money = Utils.findRequiredViewAsType(source, R.id.ed_user_ger_money, "field 'ed_user_ger_money'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.btn_cancel_tixian = Utils.findRequiredViewAsType(source, R.id.btn_cancel_tixian, "field 'btn_cancel_tixian'", Button.class);
    target.text_user_title = Utils.findRequiredViewAsType(source, R.id.text_user_title, "field 'text_user_title'", TextView.class);
    target.re_content_message = Utils.findRequiredViewAsType(source, R.id.re_content_message, "field 're_content_message'", RelativeLayout.class);
    target.te_chex_title = Utils.findRequiredViewAsType(source, R.id.te_chex_title, "field 'te_chex_title'", TextView.class);
    target.ed_twopwd = Utils.findRequiredViewAsType(source, R.id.ed_twopwd, "field 'ed_twopwd'", EditText.class);
    target.tv_forgettwopwd = Utils.findRequiredViewAsType(source, R.id.tv_forgettwopwd, "field 'tv_forgettwopwd'", TextView.class);
    target.rl_daili_yongjin = Utils.findRequiredViewAsType(source, R.id.rl_daili_yongjin, "field 'rl_daili_yongjin'", RelativeLayout.class);
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.ll_jiangjin = Utils.findRequiredViewAsType(source, R.id.ll_jiangjin, "field 'll_jiangjin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so it can be set to null before the activity's fields are
    // cleared.
    TianxianActivcty target = this.target;
    // A second call to unbind() on the same instance throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to the old views, in the
    // same set that the constructor assigned.
    target.rl_back = null;
    target.te_sendmessage_title = null;
    target.te_right_title = null;
    target.te_user_money = null;
    target.te_get_money = null;
    target.te_wait_red = null;
    target.ed_user_mobile_phone = null;
    target.btn_message_tixian = null;
    target.ed_user_ger_money = null;
    target.radio_group = null;
    target.btn_view_top_send = null;
    target.btn_cancel_tixian = null;
    target.text_user_title = null;
    target.re_content_message = null;
    target.te_chex_title = null;
    target.ed_twopwd = null;
    target.tv_forgettwopwd = null;
    target.rl_daili_yongjin = null;
    target.tv_yongjin = null;
    target.ll_jiangjin = null;
  }
}
