/*
 * Connects MynewSuperiorActivity's annotated view fields to views in a root view and later
 * releases them. The one-argument constructor passes the window's decor view to the two-argument
 * one. That constructor looks up each id and casts it to the field's type. unbind clears every
 * field once and refuses to run a second time.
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

public class MynewSuperiorActivity_ViewBinding implements Unbinder {
  private MynewSuperiorActivity target;

  @UiThread
  public MynewSuperiorActivity_ViewBinding(MynewSuperiorActivity target) {
    // The decor view holds the content set by setContentView, so binding must happen after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MynewSuperiorActivity_ViewBinding(MynewSuperiorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the quoted string
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_topName = Utils.findRequiredViewAsType(source, R.id.tv_topName, "field 'tv_topName'", TextView.class);
    target.tv_topName2 = Utils.findRequiredViewAsType(source, R.id.tv_topName2, "field 'tv_topName2'", TextView.class);
    target.tv_topDengji = Utils.findRequiredViewAsType(source, R.id.tv_topDengji, "field 'tv_topDengji'", TextView.class);
    target.tv_topphone = Utils.findRequiredViewAsType(source, R.id.tv_topphone, "field 'tv_topphone'", TextView.class);
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.tv_notop = Utils.findRequiredViewAsType(source, R.id.tv_notop, "field 'tv_notop'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MynewSuperiorActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.tv_topName = null;
    target.tv_topName2 = null;
    target.tv_topDengji = null;
    target.tv_topphone = null;
    target.image_circle = null;
    target.tv_notop = null;
    target.rl_top = null;
  }
}
