/*
 * Fills PostEvaluationActivity's five view fields by id from a root view and clears them again on
 * unbind. Each lookup throws if the id is missing or its view has another type, so the layout must
 * contain all five views. unbind works only once, and a second call throws.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class PostEvaluationActivity_ViewBinding implements Unbinder {
  private PostEvaluationActivity target;

  @UiThread
  public PostEvaluationActivity_ViewBinding(PostEvaluationActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostEvaluationActivity_ViewBinding(PostEvaluationActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.iv_productImg = Utils.findRequiredViewAsType(source, R.id.iv_productImg, "field 'iv_productImg'", ImageView.class);
    target.et_inputContent = Utils.findRequiredViewAsType(source, R.id.et_inputContent, "field 'et_inputContent'", EditText.class);
    target.tv_right_tiqu = Utils.findRequiredViewAsType(source, R.id.tv_right_tiqu, "field 'tv_right_tiqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostEvaluationActivity target = this.target;
    // A cleared target marks bindings as already released, so a repeated unbind fails fast instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the guard
    // above.
    this.target = null;

    target.rl_back = null;
    target.tv_productName = null;
    target.iv_productImg = null;
    target.et_inputContent = null;
    target.tv_right_tiqu = null;
  }
}
