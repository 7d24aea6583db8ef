/*
 * Finds the ten views of SameTownTuiguangActivity by id and writes them into its fields: the back
 * button, two plan panels with their price labels, add and subtract buttons, the day and total
 * labels, and the buy button. On unbind it sets them back to null and drops its reference to the
 * activity. Binding must happen before the activity reads any of these fields, and unbinding may
 * happen only once.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class SameTownTuiguangActivity_ViewBinding implements Unbinder {
  private SameTownTuiguangActivity target;

  @UiThread
  public SameTownTuiguangActivity_ViewBinding(SameTownTuiguangActivity target) {
    // With no view given, the search covers the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameTownTuiguangActivity_ViewBinding(SameTownTuiguangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_fangan1 = Utils.findRequiredViewAsType(source, R.id.rl_fangan1, "field 'rl_fangan1'", RelativeLayout.class);
    target.tv_money1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tv_money1'", TextView.class);
    target.rl_fangan2 = Utils.findRequiredViewAsType(source, R.id.rl_fangan2, "field 'rl_fangan2'", RelativeLayout.class);
    target.tv_money2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tv_money2'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_sumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tv_sumMoney'", TextView.class);
    target.iv_jian = Utils.findRequiredViewAsType(source, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    target.tv_rightbuy = Utils.findRequiredViewAsType(source, R.id.tv_rightbuy, "field 'tv_rightbuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first unbind, so a second call throws.
    SameTownTuiguangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any click handler or callback in the activity that touches these fields would
    // meet null.
    target.rl_back = null;
    target.rl_fangan1 = null;
    target.tv_money1 = null;
    target.rl_fangan2 = null;
    target.tv_money2 = null;
    target.iv_add = null;
    target.tv_number = null;
    target.tv_sumMoney = null;
    target.iv_jian = null;
    target.tv_rightbuy = null;
  }
}
