/*
 * Connects a ZhifuSuccessActivity's view fields to views in its layout and later lets them go. The
 * constructor fills seven fields by resource id and unbind clears them, so the two must run in
 * that order and unbind may run only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ZhifuSuccessActivity_ViewBinding implements Unbinder {
  private ZhifuSuccessActivity target;

  @UiThread
  public ZhifuSuccessActivity_ViewBinding(ZhifuSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhifuSuccessActivity_ViewBinding(ZhifuSuccessActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.btn_go_order = Utils.findRequiredViewAsType(source, R.id.btn_go_order, "field 'btn_go_order'", Button.class);
    target.btn_go_home = Utils.findRequiredViewAsType(source, R.id.btn_go_home, "field 'btn_go_home'", Button.class);
    target.tv_zf2 = Utils.findRequiredViewAsType(source, R.id.tv_zf2, "field 'tv_zf2'", TextView.class);
    target.tv_zf3 = Utils.findRequiredViewAsType(source, R.id.tv_zf3, "field 'tv_zf3'", TextView.class);
    target.tv_zf4 = Utils.findRequiredViewAsType(source, R.id.tv_zf4, "field 'tv_zf4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhifuSuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.btn_go_order = null;
    target.btn_go_home = null;
    target.tv_zf2 = null;
    target.tv_zf3 = null;
    target.tv_zf4 = null;
  }
}
