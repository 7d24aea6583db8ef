/*
 * Copies nine views of a TieziDetailActivity layout into that activity's fields by resource id,
 * and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor searches any given root view. Every lookup is required,
 * so a missing id or a view of another type throws during construction. unbind nulls the same
 * fields and may run only once per binding.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class TieziDetailActivity_ViewBinding implements Unbinder {
  private TieziDetailActivity target;

  @UiThread
  public TieziDetailActivity_ViewBinding(TieziDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TieziDetailActivity_ViewBinding(TieziDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, and the quoted field name appears in the error
    // if either step fails.
    target.rv_imgview = Utils.findRequiredViewAsType(source, R.id.rv_imgview, "field 'rv_imgview'", RecyclerView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_fabutitle = Utils.findRequiredViewAsType(source, R.id.tv_fabutitle, "field 'tv_fabutitle'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_fabutype = Utils.findRequiredViewAsType(source, R.id.tv_fabutype, "field 'tv_fabutype'", TextView.class);
    target.tv_rightabout = Utils.findRequiredViewAsType(source, R.id.tv_rightabout, "field 'tv_rightabout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TieziDetailActivity target = this.target;
    // A second unbind call reaches here with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the activity is no longer held by this binding, even
    // before its fields are cleared.
    this.target = null;

    target.rv_imgview = null;
    target.rl_back = null;
    target.tv_fabutitle = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_context = null;
    target.tv_phone = null;
    target.tv_fabutype = null;
    target.tv_rightabout = null;
  }
}
