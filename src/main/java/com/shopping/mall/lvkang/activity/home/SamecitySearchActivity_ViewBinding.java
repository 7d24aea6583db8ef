/*
 * Attaches each view field of SamecitySearchActivity to its view by id and later releases them.
 * The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup checks the view against the given class and fails, naming the quoted
 * field, when the id is absent. unbind clears the stored target first, so a second call throws,
 * and then nulls every field the constructor set.
 */
package com.shopping.mall.lvkang.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SamecitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind.
   */
  private SamecitySearchActivity target;

  @UiThread
  public SamecitySearchActivity_ViewBinding(SamecitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SamecitySearchActivity_ViewBinding(SamecitySearchActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised for a missing id, and the class is the
    // type the view must have.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_wantcontent = Utils.findRequiredViewAsType(source, R.id.et_wantcontent, "field 'et_wantcontent'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tv_go_sou = Utils.findRequiredViewAsType(source, R.id.tv_go_sou, "field 'tv_go_sou'", TextView.class);
    target.tag_flow_layout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", TagFlowLayout.class);
    target.rl_hotsousuo = Utils.findRequiredViewAsType(source, R.id.rl_hotsousuo, "field 'rl_hotsousuo'", RelativeLayout.class);
    target.rv_sousuorecycler = Utils.findRequiredViewAsType(source, R.id.rv_sousuorecycler, "field 'rv_sousuorecycler'", RecyclerView.class);
    // The field smartRefreshLayout is bound to the id refreshLayout, not to an id of the same
    // name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_hot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot3, "field 'tv_hot3'", TextView.class);
    target.tv_hot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot1, "field 'tv_hot1'", TextView.class);
    target.tv_hot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot2, "field 'tv_hot2'", TextView.class);
    target.tv_hot4 = Utils.findRequiredViewAsType(source, R.id.tv_hot4, "field 'tv_hot4'", TextView.class);
    target.tv_clearhistroy = Utils.findRequiredViewAsType(source, R.id.tv_clearhistroy, "field 'tv_clearhistroy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamecitySearchActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views, so any later use of these fields needs
    // a new binding.
    target.iv_back = null;
    target.et_wantcontent = null;
    target.iv_clear = null;
    target.tv_go_sou = null;
    target.tag_flow_layout = null;
    target.rl_hotsousuo = null;
    target.rv_sousuorecycler = null;
    target.smartRefreshLayout = null;
    target.tv_hot3 = null;
    target.tv_hot1 = null;
    target.tv_hot2 = null;
    target.tv_hot4 = null;
    target.tv_clearhistroy = null;
  }
}
