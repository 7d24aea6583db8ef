/*
 * Binds the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. unbind may be called only once, since
 * it nulls the target reference before clearing the fields.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserCenterViplowerActivity_ViewBinding implements Unbinder {
  private UserCenterViplowerActivity target;

  @UiThread
  public UserCenterViplowerActivity_ViewBinding(UserCenterViplowerActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set,
    // as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterViplowerActivity_ViewBinding(UserCenterViplowerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message; re_cyview is bound from the re_cyview2 id.
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview2, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.rl_firstVIP = Utils.findRequiredViewAsType(source, R.id.rl_firstVIP, "field 'rl_firstVIP'", RelativeLayout.class);
    target.suoqu_recode = Utils.findRequiredViewAsType(source, R.id.suoqu_recode, "field 'suoqu_recode'", TextView.class);
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.suoqu_otherrecode = Utils.findRequiredViewAsType(source, R.id.suoqu_otherrecode, "field 'suoqu_otherrecode'", TextView.class);
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.cartback_head, "field 'rl_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterViplowerActivity target = this.target;
    // A second call throws here because the first call cleared target; after the first call every
    // bound field on the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_cyview = null;
    target.rl_firstVIP = null;
    target.suoqu_recode = null;
    target.view_one = null;
    target.suoqu_otherrecode = null;
    target.view_two = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
  }
}
