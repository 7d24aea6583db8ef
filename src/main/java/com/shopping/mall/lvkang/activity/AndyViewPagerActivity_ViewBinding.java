/*
 * Finds the agreement row, the checkbox and two text views of an AndyViewPagerActivity in a view
 * tree, stores them in the activity's fields, and clears those fields again in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.shopping.mall.lvkang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class AndyViewPagerActivity_ViewBinding implements Unbinder {
  private AndyViewPagerActivity target;

  @UiThread
  public AndyViewPagerActivity_ViewBinding(AndyViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AndyViewPagerActivity_ViewBinding(AndyViewPagerActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
    // the quoted field name appears in that error message.
    target.rl_xieyi = Utils.findRequiredViewAsType(source, R.id.rl_xieyi, "field 'rl_xieyi'", RelativeLayout.class);
    target.check_xieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'check_xieyi'", CheckBox.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AndyViewPagerActivity target = this.target;
    // Only the first unbind finds a target, because target is set to null here; any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_xieyi = null;
    target.check_xieyi = null;
    target.tv_xieyi = null;
    target.tv_yinsi = null;
  }
}
