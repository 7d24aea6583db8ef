/*
 * Connects the eight views ConvertibleDoudouActivity reads to its fields: the constructor finds
 * each one by id under a root view and stores it on the activity, and unbind clears them so the
 * activity no longer holds them.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class ConvertibleDoudouActivity_ViewBinding implements Unbinder {
  private ConvertibleDoudouActivity target;

  @UiThread
  public ConvertibleDoudouActivity_ViewBinding(ConvertibleDoudouActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set, as it is in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertibleDoudouActivity_ViewBinding(ConvertibleDoudouActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the text names the field in that message; the refresh layout is found by the id
    // refreshLayout but stored in smartRefreshLayout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_jihuo = Utils.findRequiredViewAsType(source, R.id.tv_jihuo, "field 'tv_jihuo'", TextView.class);
    target.tv_Rollout = Utils.findRequiredViewAsType(source, R.id.tv_Rollout, "field 'tv_Rollout'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_listdata = Utils.findRequiredViewAsType(source, R.id.rv_listdata, "field 'rv_listdata'", RecyclerView.class);
    target.iv_emity = Utils.findRequiredViewAsType(source, R.id.iv_emity, "field 'iv_emity'", ImageView.class);
    target.tv_sumShouyi = Utils.findRequiredViewAsType(source, R.id.tv_sumShouyi, "field 'tv_sumShouyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertibleDoudouActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails at once instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.tv_jihuo = null;
    target.tv_Rollout = null;
    target.smartRefreshLayout = null;
    target.rv_listdata = null;
    target.iv_emity = null;
    target.tv_sumShouyi = null;
  }
}
