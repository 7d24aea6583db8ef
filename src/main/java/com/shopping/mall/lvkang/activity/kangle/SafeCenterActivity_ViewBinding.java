/*
 * Fills SafeCenterActivity's eleven view fields by id from a root view and clears them again on
 * unbind. Each lookup throws if its id is missing from the layout or the view has another type, so
 * the layout must contain every one of these views. The target reference acts as the bound flag,
 * so unbind works only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    // Searches ids under the window's decor view, so it must run after setContentView, which
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field and appears in the exception if the view is
    // missing or has the wrong type.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_loginpwd = Utils.findRequiredViewAsType(source, R.id.rl_loginpwd, "field 'rl_loginpwd'", RelativeLayout.class);
    target.rl_applypwd = Utils.findRequiredViewAsType(source, R.id.rl_applypwd, "field 'rl_applypwd'", RelativeLayout.class);
    target.rl_setAppypwd = Utils.findRequiredViewAsType(source, R.id.rl_setAppypwd, "field 'rl_setAppypwd'", RelativeLayout.class);
    target.rl_check_banben = Utils.findRequiredViewAsType(source, R.id.rl_check_banben, "field 'rl_check_banben'", RelativeLayout.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    target.tv_banbenred = Utils.findRequiredViewAsType(source, R.id.tv_banbenred, "field 'tv_banbenred'", TextView.class);
    target.rl_yinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rl_yinsi'", RelativeLayout.class);
    target.tv_fuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tv_fuwu'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCenterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the guard above.
    this.target = null;

    // Nulling every bound field releases the activity's view references, so the fields must not be
    // used after unbind.
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.rl_loginpwd = null;
    target.rl_applypwd = null;
    target.rl_setAppypwd = null;
    target.rl_check_banben = null;
    target.tv_banben = null;
    target.tv_banbenred = null;
    target.rl_yinsi = null;
    target.tv_fuwu = null;
    target.tv_yinsi = null;
  }
}
