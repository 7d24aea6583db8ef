/*
 * Attaches six annotated fields of UserCenterVipActivity to views in its layout by id, and clears
 * them on unbind. The fields are the title text, the back layout, the ViewPager and Buttons
 * main_img1 to main_img3. Passing only the activity searches its window decor view, while the
 * two-argument constructor searches the given source. A view that is missing or of the wrong type
 * makes the lookup fail with a message naming the field.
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

public class UserCenterVipActivity_ViewBinding implements Unbinder {
  private UserCenterVipActivity target;

  @UiThread
  public UserCenterVipActivity_ViewBinding(UserCenterVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterVipActivity_ViewBinding(UserCenterVipActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.main_img1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'main_img1'", Button.class);
    target.main_img2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'main_img2'", Button.class);
    target.main_img3 = Utils.findRequiredViewAsType(source, R.id.main_img3, "field 'main_img3'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterVipActivity target = this.target;
    // Because the stored target is cleared right after this check, a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.viewpager = null;
    target.main_img1 = null;
    target.main_img2 = null;
    target.main_img3 = null;
  }
}
