/*
 * Binds the upgrade-list activity's four annotated view fields to views found by id, and clears
 * them again on unbind.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ShengjiProductActivity_ViewBinding implements Unbinder {
  private ShengjiProductActivity target;

  @UiThread
  public ShengjiProductActivity_ViewBinding(ShengjiProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShengjiProductActivity_ViewBinding(ShengjiProductActivity target, View source) {
    this.target = target;

    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.tv_emtityData = Utils.findRequiredViewAsType(source, R.id.tv_emtityData, "field 'tv_emtityData'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_shengji, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShengjiProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartback_head = null;
    target.te_sendmessage_title = null;
    target.tv_emtityData = null;
    target.recyclerview = null;
  }
}
