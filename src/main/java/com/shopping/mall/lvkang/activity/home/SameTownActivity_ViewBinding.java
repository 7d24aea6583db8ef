/*
 * Binds three views of SameTownActivity: the constructor looks each up by id in a source view and
 * stores it in the activity's field, and unbind clears those fields again. Binding and unbinding
 * each happen once per instance.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class SameTownActivity_ViewBinding implements Unbinder {
  private SameTownActivity target;

  @UiThread
  public SameTownActivity_ViewBinding(SameTownActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SameTownActivity_ViewBinding(SameTownActivity target, View source) {
    this.target = target;

    target.iv_backhome = Utils.findRequiredViewAsType(source, R.id.iv_backhome, "field 'iv_backhome'", ImageView.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    // Field smartRefreshLayout is filled from id refreshLayout; the quoted text names the field in
    // the error a missing or wrongly typed view raises.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameTownActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_backhome = null;
    target.rv_home = null;
    target.smartRefreshLayout = null;
  }
}
