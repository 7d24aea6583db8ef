/*
 * Looks up the two back TextViews of EvaluationSuccessActivity by id in a root view and stores
 * them in its fields; unbind nulls them and drops the activity reference. The default root is the
 * window decor view, so the layout must already be set, and a second unbind throws.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here with an exception naming the field.
    target.tv_back1 = Utils.findRequiredViewAsType(source, R.id.tv_back1, "field 'tv_back1'", TextView.class);
    target.tv_back2 = Utils.findRequiredViewAsType(source, R.id.tv_back2, "field 'tv_back2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back1 = null;
    target.tv_back2 = null;
  }
}
