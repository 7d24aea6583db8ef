/*
 * Connects UseeCentenThreeActivity's five view fields to the views of its layout and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root, so both fill the same fields.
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
import com.shopping.mall.lvkang.view.icon.CircleImageView;

public class UseeCentenThreeActivity_ViewBinding implements Unbinder {
  private UseeCentenThreeActivity target;

  @UiThread
  public UseeCentenThreeActivity_ViewBinding(UseeCentenThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseeCentenThreeActivity_ViewBinding(UseeCentenThreeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_moneys = Utils.findRequiredViewAsType(source, R.id.te_moneys, "field 'te_moneys'", TextView.class);
    target.btn_daiyan = Utils.findRequiredViewAsType(source, R.id.btn_daiyan, "field 'btn_daiyan'", Button.class);
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseeCentenThreeActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.te_moneys = null;
    target.btn_daiyan = null;
    target.image_circle = null;
  }
}
