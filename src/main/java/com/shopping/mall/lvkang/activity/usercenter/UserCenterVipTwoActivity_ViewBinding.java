/*
 * Looks up the list, title and back views by id under a root view and assigns them to the
 * activity's fields. unbind sets those fields back to null. The one-argument constructor uses the
 * window's decor view as the root, so it needs setContentView to have run first. A missing view,
 * or one of the wrong type, makes findRequiredViewAsType throw.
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

public class UserCenterVipTwoActivity_ViewBinding implements Unbinder {
  private UserCenterVipTwoActivity target;

  @UiThread
  public UserCenterVipTwoActivity_ViewBinding(UserCenterVipTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipTwoActivity_ViewBinding(UserCenterVipTwoActivity target, View source) {
    this.target = target;

    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterVipTwoActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_cyview = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
  }
}
