/*
 * Fills the product-detail activity's title, back and banner fields from the inflated layout, and
 * nulls them on unbind.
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
import com.youth.banner.Banner;

public class ShengjipDetailActivity_ViewBinding implements Unbinder {
  private ShengjipDetailActivity target;

  @UiThread
  public ShengjipDetailActivity_ViewBinding(ShengjipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengjipDetailActivity_ViewBinding(ShengjipDetailActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengjipDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.mBanner = null;
  }
}
