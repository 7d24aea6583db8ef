/*
 * Binds BecomeDailiActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view as that root, so it needs the content view to be set already.
 * Unbinding works once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

public class BecomeDailiActivity_ViewBinding implements Unbinder {
  private BecomeDailiActivity target;

  @UiThread
  public BecomeDailiActivity_ViewBinding(BecomeDailiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeDailiActivity_ViewBinding(BecomeDailiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the field
    // description is used in that error message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", TextView.class);
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.iv_userImg, "field 'image_circle'", CircleImageView.class);
    target.rl_daili_selectquyu = Utils.findRequiredViewAsType(source, R.id.rl_daili_selectquyu, "field 'rl_daili_selectquyu'", RelativeLayout.class);
    target.et_dailiquyu = Utils.findRequiredViewAsType(source, R.id.et_dailiquyu, "field 'et_dailiquyu'", TextView.class);
    target.et_quyu_sheng = Utils.findRequiredViewAsType(source, R.id.et_quyu_sheng, "field 'et_quyu_sheng'", TextView.class);
    target.btn_shengqing = Utils.findRequiredViewAsType(source, R.id.btn_shengqing, "field 'btn_shengqing'", TextView.class);
    target.tv_agree_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_agree_xieyi, "field 'tv_agree_xieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeDailiActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.et_userphone = null;
    target.et_username = null;
    target.image_circle = null;
    target.rl_daili_selectquyu = null;
    target.et_dailiquyu = null;
    target.et_quyu_sheng = null;
    target.btn_shengqing = null;
    target.tv_agree_xieyi = null;
  }
}
