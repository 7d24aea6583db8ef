/*
 * Connects three views of a JiankangBaoActivity screen to the activity's fields, and later clears
 * them. The constructor looks up each view by resource id under a root view and assigns it, and
 * unbind sets the same fields back to null once.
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

public class JiankangBaoActivity_ViewBinding implements Unbinder {
  private JiankangBaoActivity target;

  @UiThread
  public JiankangBaoActivity_ViewBinding(JiankangBaoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiankangBaoActivity_ViewBinding(JiankangBaoActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_wenzi2 = Utils.findRequiredViewAsType(source, R.id.tv_wenzi2, "field 'tv_wenzi2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiankangBaoActivity target = this.target;
    // Because target is cleared on the first call, a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.tv_wenzi2 = null;
  }
}
