/*
 * Finds the views of the code-sharing screen by resource id and assigns them to the activity's
 * fields, and nulls them in unbind. The one-argument constructor searches the window's decor view
 * by delegating to the two-argument constructor.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

public class CreateCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and then used as the guard against a repeated unbind.
   */
  private CreateCodeActivity target;

  @UiThread
  public CreateCodeActivity_ViewBinding(CreateCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCodeActivity_ViewBinding(CreateCodeActivity target, View source) {
    this.target = target;

    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    // The field userImage is filled from the id image_circle, so the quoted text gives the field
    // name for error messages, not the id.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'userImage'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_fenxiangwm = Utils.findRequiredViewAsType(source, R.id.tv_fenxiangwm, "field 'tv_fenxiangwm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCodeActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_code = null;
    target.userImage = null;
    target.tv_userName = null;
    target.tv_fenxiangwm = null;
  }
}
