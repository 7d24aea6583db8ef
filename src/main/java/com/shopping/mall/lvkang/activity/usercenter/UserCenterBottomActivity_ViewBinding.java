/*
 * Connects each view field of UserCenterBottomActivity to the view with its id, and sets them back
 * to null on unbind. The one-argument constructor searches the window decor view, and the
 * two-argument one searches any given root.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserCenterBottomActivity_ViewBinding implements Unbinder {
  private UserCenterBottomActivity target;

  @UiThread
  public UserCenterBottomActivity_ViewBinding(UserCenterBottomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterBottomActivity_ViewBinding(UserCenterBottomActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all six ids.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_number = Utils.findRequiredViewAsType(source, R.id.te_number, "field 'te_number'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.tv_zongemoney = Utils.findRequiredViewAsType(source, R.id.tv_zongemoney, "field 'tv_zongemoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterBottomActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the null check above detects any later call.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.te_number = null;
    target.mSwipeRefreshLayout = null;
    target.re_cyview = null;
    target.tv_zongemoney = null;
  }
}
