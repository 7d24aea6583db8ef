/*
 * Fills each @BindView field of TwopwdActivity by looking up its id under a root view, and sets
 * the same six fields back to null in unbind. Each lookup goes through findRequiredViewAsType,
 * which throws when a view is missing or has the wrong type. unbind can run only once per binding.
 */
package com.shopping.mall.lvkang.activity.userliushui;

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

public class TwopwdActivity_ViewBinding implements Unbinder {
  private TwopwdActivity target;

  @UiThread
  public TwopwdActivity_ViewBinding(TwopwdActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwopwdActivity_ViewBinding(TwopwdActivity target, View source) {
    this.target = target;

    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_yan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'tv_yan'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_quepwd = Utils.findRequiredViewAsType(source, R.id.et_quepwd, "field 'et_quepwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwopwdActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.tv_yan = null;
    target.et_pwd = null;
    target.et_quepwd = null;
  }
}
