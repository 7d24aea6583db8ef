/*
 * Binds four views of NearbyFactoryActivity, the back bar, title, a top button and a
 * pull-to-refresh list, by id into its fields, and clears them on unbind.
 */
package com.shopping.mall.lvkang.activity.manufactor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shopping.mall.lvkang.R;

public class NearbyFactoryActivity_ViewBinding implements Unbinder {
  private NearbyFactoryActivity target;

  @UiThread
  public NearbyFactoryActivity_ViewBinding(NearbyFactoryActivity target) {
    // Uses the decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyFactoryActivity_ViewBinding(NearbyFactoryActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // Field imag_button_send is filled from id btn_view_top_send as a Button; the two names
    // differ, so renaming either one must keep this pairing.
    target.imag_button_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'imag_button_send'", Button.class);
    // refreshListview comes from id refresh_listview and must be a PullToRefreshListView in the
    // layout, or the lookup throws.
    target.refreshListview = Utils.findRequiredViewAsType(source, R.id.refresh_listview, "field 'refreshListview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFactoryActivity target = this.target;
    // Only the first unbind succeeds; target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.te_sendmessage_title = null;
    target.imag_button_send = null;
    target.refreshListview = null;
  }
}
