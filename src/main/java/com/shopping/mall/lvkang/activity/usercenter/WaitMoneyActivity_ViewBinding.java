/*
 * Connects WaitMoneyActivity's four annotated view fields to views found under a root view, and
 * sets them to null again on unbind. The one-argument constructor uses the window's decor view as
 * that root. unbind may run only once; a second call throws.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaitMoneyActivity_ViewBinding implements Unbinder {
  private WaitMoneyActivity target;

  @UiThread
  public WaitMoneyActivity_ViewBinding(WaitMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitMoneyActivity_ViewBinding(WaitMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error.
    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.include_titlebar = Utils.findRequiredViewAsType(source, R.id.include_titlebar, "field 'include_titlebar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMoneyActivity target = this.target;
    // target is set to null below, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_scy_view = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.include_titlebar = null;
  }
}
