/*
 * ButterKnife binder for WaitShouhuoFragment. The constructor looks up twelve views by id under a
 * root view and assigns them to the activity's package-visible fields, and unbind sets the same
 * twelve fields back to null. The one-argument constructor uses the window's decor view as root,
 * so the layout must already be set when binding starts.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class WaitShouhuoFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. It is used to detect a second unbind.
   */
  private WaitShouhuoFragment target;

  @UiThread
  public WaitShouhuoFragment_ViewBinding(WaitShouhuoFragment target) {
    // Binding from the decor view needs setContentView to run first. WaitShouhuoFragment calls
    // ButterKnife.bind only after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitShouhuoFragment_ViewBinding(WaitShouhuoFragment target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field if the id is missing from the
    // layout or the view has another type.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // The field name differs from the id: cartback_head is the view with id rl_back.
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.rl_firstVip = Utils.findRequiredViewAsType(source, R.id.rl_firstVip, "field 'rl_firstVip'", RelativeLayout.class);
    target.rl_SecondVip = Utils.findRequiredViewAsType(source, R.id.rl_SecondVip, "field 'rl_SecondVip'", RelativeLayout.class);
    target.include_titlebar = Utils.findRequiredViewAsType(source, R.id.include_titlebar, "field 'include_titlebar'", RelativeLayout.class);
    target.tv_yi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi1, "field 'tv_yi1'", TextView.class);
    target.tv_yi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi2, "field 'tv_yi2'", TextView.class);
    // The underline views are bound as plain View, so only their presence is checked, not their
    // type.
    target.v_w1 = Utils.findRequiredView(source, R.id.v_w1, "field 'v_w1'");
    target.v_w2 = Utils.findRequiredView(source, R.id.v_w2, "field 'v_w2'");
    target.rl_firstVip2 = Utils.findRequiredViewAsType(source, R.id.rl_firstVip2, "field 'rl_firstVip2'", RelativeLayout.class);
    target.v_w12 = Utils.findRequiredView(source, R.id.v_w12, "field 'v_w12'");
    target.tv_yi12 = Utils.findRequiredViewAsType(source, R.id.tv_yi12, "field 'tv_yi12'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitShouhuoFragment target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of nulling
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.cartback_head = null;
    target.rl_firstVip = null;
    target.rl_SecondVip = null;
    target.include_titlebar = null;
    target.tv_yi1 = null;
    target.tv_yi2 = null;
    target.v_w1 = null;
    target.v_w2 = null;
    target.rl_firstVip2 = null;
    target.v_w12 = null;
    target.tv_yi12 = null;
  }
}
