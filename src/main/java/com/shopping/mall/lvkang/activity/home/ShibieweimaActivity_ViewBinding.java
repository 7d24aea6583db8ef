/*
 * Assigns the title text, back area and WebView fields of ShibieweimaActivity from its layout by
 * id, and clears them on unbind.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ShibieweimaActivity_ViewBinding implements Unbinder {
  private ShibieweimaActivity target;

  @UiThread
  public ShibieweimaActivity_ViewBinding(ShibieweimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShibieweimaActivity_ViewBinding(ShibieweimaActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.wv_h5 = Utils.findRequiredViewAsType(source, R.id.wv_h5, "field 'wv_h5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShibieweimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.wv_h5 = null;
  }
}
