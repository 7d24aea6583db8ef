/*
 * Attaches seven annotated fields of UserCenterOrderActivity to views found by id, and detaches
 * them on unbind. The fields are the title text, the back layout, the ViewPager and four Buttons.
 * Lookups run under the activity's window decor view when only the target is given, or under a
 * caller-supplied source view otherwise. Each lookup requires the view to exist and to have the
 * field's type, and it reports the field name on failure.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class UserCenterOrderActivity_ViewBinding implements Unbinder {
  private UserCenterOrderActivity target;

  @UiThread
  public UserCenterOrderActivity_ViewBinding(UserCenterOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterOrderActivity_ViewBinding(UserCenterOrderActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.main_img2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'main_img2'", Button.class);
    target.main_img3 = Utils.findRequiredViewAsType(source, R.id.main_img3, "field 'main_img3'", Button.class);
    target.main_img4 = Utils.findRequiredViewAsType(source, R.id.main_img4, "field 'main_img4'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterOrderActivity target = this.target;
    // The target is nulled before the fields are cleared, so unbind runs only once and a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.viewpager = null;
    target.main_img1 = null;
    target.main_img2 = null;
    target.main_img3 = null;
    target.main_img4 = null;
  }
}
