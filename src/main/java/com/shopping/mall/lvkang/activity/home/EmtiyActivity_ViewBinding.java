/*
 * Binds the title text and the two header buttons of EmtiyActivity, and unbind() nulls them.
 * Lookup can use the activity's window or a given source view. The target is cleared before the
 * fields, so a second unbind() throws.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class EmtiyActivity_ViewBinding implements Unbinder {
  private EmtiyActivity target;

  @UiThread
  public EmtiyActivity_ViewBinding(EmtiyActivity target) {
    // Without a source view, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmtiyActivity_ViewBinding(EmtiyActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // The rl_back view fills the field named cartback_head; a missing or mistyped view throws.
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.rl_gohead = Utils.findRequiredViewAsType(source, R.id.rl_gohead, "field 'rl_gohead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmtiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.cartback_head = null;
    target.rl_gohead = null;
  }
}
