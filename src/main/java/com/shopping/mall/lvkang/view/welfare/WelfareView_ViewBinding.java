/*
 * Fills WelfareView's count and name text views, looping pager and container layout with views
 * looked up by id in a source view, and sets them back to null on unbind. The one-argument
 * constructor uses the target itself as the source, and unbind may be called only once.
 */
package com.shopping.mall.lvkang.view.welfare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.viewpager.LoopViewPager;

public class WelfareView_ViewBinding implements Unbinder {
  private WelfareView target;

  @UiThread
  public WelfareView_ViewBinding(WelfareView target) {
    this(target, target);
  }

  @UiThread
  public WelfareView_ViewBinding(WelfareView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view has another type; the quoted field
    // name appears in that error message.
    target.finefareCount = Utils.findRequiredViewAsType(source, R.id.finefare_count, "field 'finefareCount'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LoopViewPager.class);
    target.finefareName = Utils.findRequiredViewAsType(source, R.id.finefare_name, "field 'finefareName'", TextView.class);
    target.welfareView = Utils.findRequiredViewAsType(source, R.id.welfare_view, "field 'welfareView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind call fail at the check above.
    this.target = null;

    target.finefareCount = null;
    target.viewPager = null;
    target.finefareName = null;
    target.welfareView = null;
  }
}
