/*
 * Binds the team activity's view fields to views found by id in a given root, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. Each lookup
 * requires the view to exist; where a type is given, it is also cast to that type, and the field
 * name appears in any error. unbind sets every bound field to null and works only once.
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

public class UserCenterVipOneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private UserCenterVipOneActivity target;

  @UiThread
  public UserCenterVipOneActivity_ViewBinding(UserCenterVipOneActivity target) {
    // Searches the whole window, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipOneActivity_ViewBinding(UserCenterVipOneActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.suoqu_recode = Utils.findRequiredViewAsType(source, R.id.suoqu_recode, "field 'suoqu_recode'", TextView.class);
    // view_one and view_two are looked up as plain Views, so no type check applies to them.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.suoqu_otherrecode = Utils.findRequiredViewAsType(source, R.id.suoqu_otherrecode, "field 'suoqu_otherrecode'", TextView.class);
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @CallSuper
  @Override
  public void unbind() {
    UserCenterVipOneActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.re_cyview = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.suoqu_recode = null;
    target.view_one = null;
    target.suoqu_otherrecode = null;
    target.view_two = null;
  }
}
