/*
 * Looks up the five views of ExtractDoudouActivity by id in a root view, assigns each to the
 * activity field of the same name, and clears them on unbind. The single-argument constructor uses
 * the window decor view as root, so setContentView must come first.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ExtractDoudouActivity_ViewBinding implements Unbinder {
  private ExtractDoudouActivity target;

  @UiThread
  public ExtractDoudouActivity_ViewBinding(ExtractDoudouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractDoudouActivity_ViewBinding(ExtractDoudouActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The input must be an EditText; a missing id or a view of another class fails binding with an
    // exception naming the field.
    target.et_inputNumber = Utils.findRequiredViewAsType(source, R.id.et_inputNumber, "field 'et_inputNumber'", EditText.class);
    target.tv_right_tiqu = Utils.findRequiredViewAsType(source, R.id.tv_right_tiqu, "field 'tv_right_tiqu'", TextView.class);
    target.tv_leijiSum = Utils.findRequiredViewAsType(source, R.id.tv_leijiSum, "field 'tv_leijiSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractDoudouActivity target = this.target;
    // A second unbind throws instead of clearing again. target is nulled before the fields, so the
    // binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.et_inputNumber = null;
    target.tv_right_tiqu = null;
    target.tv_leijiSum = null;
  }
}
