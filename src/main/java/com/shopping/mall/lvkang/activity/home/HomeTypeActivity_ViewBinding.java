/*
 * Binds HomeTypeActivity's view fields by id and releases them again through the ButterKnife
 * Unbinder interface. The constructors look up each view under a root view and store it in the
 * matching activity field. unbind drops the stored activity reference and then sets each of those
 * fields back to null.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class HomeTypeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; the guard in unbind checks it.
   */
  private HomeTypeActivity target;

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class; if the id is absent it throws, quoting
    // the field description in the message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.lin_search_default = Utils.findRequiredViewAsType(source, R.id.lin_search_default, "field 'lin_search_default'", LinearLayout.class);
    target.btn_sales_volume_up = Utils.findRequiredViewAsType(source, R.id.btn_sales_volume_up, "field 'btn_sales_volume_up'", Button.class);
    target.btn_sales_volume_down = Utils.findRequiredViewAsType(source, R.id.btn_sales_volume_down, "field 'btn_sales_volume_down'", Button.class);
    target.btn_type_evaluate_up = Utils.findRequiredViewAsType(source, R.id.btn_type_evaluate_up, "field 'btn_type_evaluate_up'", Button.class);
    target.btn_type_evaluate_down = Utils.findRequiredViewAsType(source, R.id.btn_type_evaluate_down, "field 'btn_type_evaluate_down'", Button.class);
    target.btn_type_price_up = Utils.findRequiredViewAsType(source, R.id.btn_type_price_up, "field 'btn_type_price_up'", Button.class);
    target.btn_type_price_down = Utils.findRequiredViewAsType(source, R.id.btn_type_price_down, "field 'btn_type_price_down'", Button.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.tv_emtityData = Utils.findRequiredViewAsType(source, R.id.tv_emtityData, "field 'tv_emtityData'", TextView.class);
    target.btn_sort = Utils.findRequiredViewAsType(source, R.id.btn_sort, "field 'btn_sort'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches these
    // fields afterwards will meet null.
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.lin_search_default = null;
    target.btn_sales_volume_up = null;
    target.btn_sales_volume_down = null;
    target.btn_type_evaluate_up = null;
    target.btn_type_evaluate_down = null;
    target.btn_type_price_up = null;
    target.btn_type_price_down = null;
    target.smartRefreshLayout = null;
    target.rv_home = null;
    target.tv_emtityData = null;
    target.btn_sort = null;
  }
}
