/*
 * Binds nine views of UseeCentenOneActivity into its matching fields, each found by resource id
 * under a root view, and clears them again in unbind. ButterKnife.bind in that activity's onCreate
 * creates this binding. Every id must exist in the inflated layout with the expected widget type,
 * or construction throws.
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

public class UseeCentenOneActivity_ViewBinding implements Unbinder {
  private UseeCentenOneActivity target;

  @UiThread
  public UseeCentenOneActivity_ViewBinding(UseeCentenOneActivity target) {
    // Uses the decor view as the root; it contains the content view that onCreate sets before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenOneActivity_ViewBinding(UseeCentenOneActivity target, View source) {
    // Kept only so unbind can reach the activity; while it is non-null, the binding is still live.
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_right_title = Utils.findRequiredViewAsType(source, R.id.te_right_title, "field 'te_right_title'", TextView.class);
    target.ed_user_dream = Utils.findRequiredViewAsType(source, R.id.ed_user_dream, "field 'ed_user_dream'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.ed_user_dreamnumbers = Utils.findRequiredViewAsType(source, R.id.ed_user_dreamnumbers, "field 'ed_user_dreamnumbers'", EditText.class);
    target.tv_titlesss = Utils.findRequiredViewAsType(source, R.id.tv_titlesss, "field 'tv_titlesss'", TextView.class);
    target.tv_nowjifen = Utils.findRequiredViewAsType(source, R.id.tv_nowjifen, "field 'tv_nowjifen'", TextView.class);
    target.btn_huoqu = Utils.findRequiredViewAsType(source, R.id.btn_huoqu, "field 'btn_huoqu'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw rather than clear the fields
    // twice.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.te_right_title = null;
    target.ed_user_dream = null;
    target.btn_submit = null;
    target.ed_user_dreamnumbers = null;
    target.tv_titlesss = null;
    target.tv_nowjifen = null;
    target.btn_huoqu = null;
  }
}
