/*
 * Binds the five views of SpecialProductActivity to its annotated fields, looking them up either
 * in the activity's decor view or in a given root view. unbind clears those fields again and
 * detaches the target.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class SpecialProductActivity_ViewBinding implements Unbinder {
  private SpecialProductActivity target;

  @UiThread
  public SpecialProductActivity_ViewBinding(SpecialProductActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialProductActivity_ViewBinding(SpecialProductActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and of the named type; the string names the field
    // in the error raised otherwise.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rv_leftclass = Utils.findRequiredViewAsType(source, R.id.rv_leftclass, "field 'rv_leftclass'", RecyclerView.class);
    target.rv_right_productclass = Utils.findRequiredViewAsType(source, R.id.rv_right_productclass, "field 'rv_right_productclass'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialProductActivity target = this.target;
    // Only one unbind is allowed: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.rv_leftclass = null;
    target.rv_right_productclass = null;
    target.refreshLayout = null;
  }
}
