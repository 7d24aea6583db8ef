/*
 * Looks up EmityActivity's back button and title by id in source, checks their classes and assigns
 * them. unbind nulls both fields and clears target, throwing IllegalStateException if called a
 * second time.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class EmityActivity_ViewBinding implements Unbinder {
  private EmityActivity target;

  @UiThread
  public EmityActivity_ViewBinding(EmityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmityActivity_ViewBinding(EmityActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an error naming the field.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
  }
}
