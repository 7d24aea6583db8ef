/*
 * Connects WaitGoodsEndActivity's six annotated view fields to the views with matching ids in a
 * source view, and sets them back to null on unbind.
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

public class WaitGoodsEndActivity_ViewBinding implements Unbinder {
  private WaitGoodsEndActivity target;

  @UiThread
  public WaitGoodsEndActivity_ViewBinding(WaitGoodsEndActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitGoodsEndActivity_ViewBinding(WaitGoodsEndActivity target, View source) {
    this.target = target;

    // Each lookup needs a view of the given type under that id; the quoted field text names the
    // field in the error raised when none is found.
    target.re_scy_view = Utils.findRequiredViewAsType(source, R.id.re_scy_view, "field 're_scy_view'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.include_titlebar = Utils.findRequiredViewAsType(source, R.id.include_titlebar, "field 'include_titlebar'", RelativeLayout.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.te_right_title = Utils.findRequiredViewAsType(source, R.id.te_right_title, "field 'te_right_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitGoodsEndActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    this.target = null;

    target.re_scy_view = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.include_titlebar = null;
    target.btn_view_top_send = null;
    target.te_right_title = null;
  }
}
