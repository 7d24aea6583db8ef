/*
 * Binds the members activity's list, title and back-button fields to views found by id, and clears
 * them in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * requires the view to exist with the stated type. unbind can run only once, and a second call
 * throws.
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

public class UserCenterVipThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a repeat call is detected.
   */
  private UserCenterVipThreeActivity target;

  @UiThread
  public UserCenterVipThreeActivity_ViewBinding(UserCenterVipThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipThreeActivity_ViewBinding(UserCenterVipThreeActivity target, View source) {
    this.target = target;

    // Fails at once if an id is missing from the layout, and names the field in the message.
    target.re_cyview = Utils.findRequiredViewAsType(source, R.id.re_cyview, "field 're_cyview'", SwipeMenuRecyclerView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    UserCenterVipThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.re_cyview = null;
    target.te_sendmessage_title = null;
    target.rl_back = null;
  }
}
