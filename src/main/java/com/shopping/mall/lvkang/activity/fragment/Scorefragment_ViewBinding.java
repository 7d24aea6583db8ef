/*
 * Binding helper for Scorefragment: it looks up the refresh layout, the list and the two total
 * text views by id and assigns them to the fragment's fields. unbind clears all four and throws if
 * it is called a second time.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class Scorefragment_ViewBinding implements Unbinder {
  private Scorefragment target;

  @UiThread
  public Scorefragment_ViewBinding(Scorefragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, naming the
    // field in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_zonge1 = Utils.findRequiredViewAsType(source, R.id.tv_zonge1, "field 'tv_zonge1'", TextView.class);
    target.tv_zonge = Utils.findRequiredViewAsType(source, R.id.tv_zonge, "field 'tv_zonge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Scorefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any further unbind call fail at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_zonge1 = null;
    target.tv_zonge = null;
  }
}
