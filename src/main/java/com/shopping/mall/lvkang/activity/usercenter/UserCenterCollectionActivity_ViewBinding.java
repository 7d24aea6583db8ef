/*
 * Connects UserCenterCollectionActivity's three annotated fields to views in a layout and clears
 * them again. The one-argument constructor uses the activity's window decor view as the search
 * root. The two-argument constructor looks up each id under source, casts the view to the field
 * type and fails with the named field if the view is absent. unbind nulls the fields and the
 * target, so a second call throws IllegalStateException.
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

public class UserCenterCollectionActivity_ViewBinding implements Unbinder {
  private UserCenterCollectionActivity target;

  @UiThread
  public UserCenterCollectionActivity_ViewBinding(UserCenterCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterCollectionActivity_ViewBinding(UserCenterCollectionActivity target,
      View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.recy_listview = Utils.findRequiredViewAsType(source, R.id.recy_listview, "field 'recy_listview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.recy_listview = null;
  }
}
