/*
 * Connects the seven views MySuperiorActivity uses (title, back button, two name texts, level,
 * phone and circular avatar) to its fields, and sets them all back to null on unbind. Binding
 * fails at once if any id is missing or has the wrong type.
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

public class MySuperiorActivity_ViewBinding implements Unbinder {
  private MySuperiorActivity target;

  @UiThread
  public MySuperiorActivity_ViewBinding(MySuperiorActivity target) {
    // The one-argument form looks up views under the activity's decor view, so it only works after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySuperiorActivity_ViewBinding(MySuperiorActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_topName = Utils.findRequiredViewAsType(source, R.id.tv_topName, "field 'tv_topName'", TextView.class);
    target.tv_topName2 = Utils.findRequiredViewAsType(source, R.id.tv_topName2, "field 'tv_topName2'", TextView.class);
    target.tv_topDengji = Utils.findRequiredViewAsType(source, R.id.tv_topDengji, "field 'tv_topDengji'", TextView.class);
    target.tv_topphone = Utils.findRequiredViewAsType(source, R.id.tv_topphone, "field 'tv_topphone'", TextView.class);
    // The avatar is cast to CircleImageView, so the layout element with this id must be that class
    // or a subclass of it.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySuperiorActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.tv_topName = null;
    target.tv_topName2 = null;
    target.tv_topDengji = null;
    target.tv_topphone = null;
    target.image_circle = null;
  }
}
