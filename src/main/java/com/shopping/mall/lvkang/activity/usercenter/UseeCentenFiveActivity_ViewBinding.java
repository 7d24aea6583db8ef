/*
 * Looks up eleven views of UseeCentenFiveActivity in a root view by resource id, casts each to its
 * widget type and stores it in the activity field of the same name. unbind sets those fields back
 * to null, so the activity no longer holds the views. The one-argument constructor uses the
 * window's decor view as the root, so it only finds the views once the content view has been set.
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

public class UseeCentenFiveActivity_ViewBinding implements Unbinder {
  private UseeCentenFiveActivity target;

  @UiThread
  public UseeCentenFiveActivity_ViewBinding(UseeCentenFiveActivity target) {
    // Before setContentView the decor view holds none of the ids below, so every lookup in the
    // next constructor would fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenFiveActivity_ViewBinding(UseeCentenFiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ed_ban_name = Utils.findRequiredViewAsType(source, R.id.ed_ban_name, "field 'ed_ban_name'", EditText.class);
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
    target.ed_user_name_selected = Utils.findRequiredViewAsType(source, R.id.ed_user_name_selected, "field 'ed_user_name_selected'", TextView.class);
    target.ed_user_name_address = Utils.findRequiredViewAsType(source, R.id.ed_user_name_address, "field 'ed_user_name_address'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.re_content_five_3 = Utils.findRequiredViewAsType(source, R.id.re_content_five_3, "field 're_content_five_3'", RelativeLayout.class);
    target.ed_user_name_zhifuabo = Utils.findRequiredViewAsType(source, R.id.ed_user_name_zhifuabo, "field 'ed_user_name_zhifuabo'", EditText.class);
    target.ed_user_name_zhifuabo_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name_zhifuabo_name, "field 'ed_user_name_zhifuabo_name'", EditText.class);
    target.ed_user_name_weix_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name_weix_name, "field 'ed_user_name_weix_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenFiveActivity target = this.target;
    // A second call to unbind finds target already null and throws, so a binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_ban_name = null;
    target.ed_user_name = null;
    target.ed_user_name_selected = null;
    target.ed_user_name_address = null;
    target.btn_submit = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.re_content_five_3 = null;
    target.ed_user_name_zhifuabo = null;
    target.ed_user_name_zhifuabo_name = null;
    target.ed_user_name_weix_name = null;
  }
}
