/*
 * Connects the three views BindNewTopActivity uses to its fields: the constructor finds each one
 * by id under a root view and stores it on the activity, and unbind clears them again.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class BindNewTopActivity_ViewBinding implements Unbinder {
  private BindNewTopActivity target;

  @UiThread
  public BindNewTopActivity_ViewBinding(BindNewTopActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewTopActivity_ViewBinding(BindNewTopActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.ed_mobile = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'ed_mobile'", EditText.class);
    target.tv_sure_bind = Utils.findRequiredViewAsType(source, R.id.tv_sure_bind, "field 'tv_sure_bind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewTopActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ed_mobile = null;
    target.tv_sure_bind = null;
  }
}
