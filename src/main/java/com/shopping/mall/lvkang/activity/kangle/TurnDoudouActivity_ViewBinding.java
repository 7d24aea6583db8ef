/*
 * Binds six views of TurnDoudouActivity: back bar, title, a total text, two input fields and a
 * right-hand action text. The two-argument constructor does the lookups in the given source view;
 * unbind clears them.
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

public class TurnDoudouActivity_ViewBinding implements Unbinder {
  private TurnDoudouActivity target;

  @UiThread
  public TurnDoudouActivity_ViewBinding(TurnDoudouActivity target) {
    // Uses the decor view as the source, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnDoudouActivity_ViewBinding(TurnDoudouActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_leijiSum = Utils.findRequiredViewAsType(source, R.id.tv_leijiSum, "field 'tv_leijiSum'", TextView.class);
    // et_otheraccount and et_inputNumber are bound as EditText, so their layout views must have
    // that type or the lookup throws.
    target.et_otheraccount = Utils.findRequiredViewAsType(source, R.id.et_otheraccount, "field 'et_otheraccount'", EditText.class);
    target.et_inputNumber = Utils.findRequiredViewAsType(source, R.id.et_inputNumber, "field 'et_inputNumber'", EditText.class);
    // The quoted field name appears in the error message if id tv_right_tiqu is missing.
    target.tv_right_tiqu = Utils.findRequiredViewAsType(source, R.id.tv_right_tiqu, "field 'tv_right_tiqu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnDoudouActivity target = this.target;
    // Guards against a second unbind, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references after unbinding.
    target.rl_back = null;
    target.tv_title = null;
    target.tv_leijiSum = null;
    target.et_otheraccount = null;
    target.et_inputNumber = null;
    target.tv_right_tiqu = null;
  }
}
