/*
 * Binds the four @BindView fields of GoodsReceiptActivity to their views and later clears them.
 * Each lookup fails with the quoted field name if an id is missing or its view has another type.
 * unbind may run only once, and it nulls every bound field.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GoodsReceiptActivity_ViewBinding implements Unbinder {
  private GoodsReceiptActivity target;

  @UiThread
  public GoodsReceiptActivity_ViewBinding(GoodsReceiptActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsReceiptActivity_ViewBinding(GoodsReceiptActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'recyclerview'", SwipeMenuRecyclerView.class);
    target.btn_update_new_address = Utils.findRequiredViewAsType(source, R.id.btn_update_new_address, "field 'btn_update_new_address'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsReceiptActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.recyclerview = null;
    target.btn_update_new_address = null;
  }
}
