/*
 * Connects ShopSereachActivity's annotated view fields to the views in a layout tree and later
 * releases them. The constructor looks up each id in the source view, checks its type, and stores
 * it in the matching field of the target. The one-argument constructor uses the activity window's
 * decor view as the source. unbind sets every field back to null and may run only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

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

public class ShopSereachActivity_ViewBinding implements Unbinder {
  private ShopSereachActivity target;

  @UiThread
  public ShopSereachActivity_ViewBinding(ShopSereachActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSereachActivity_ViewBinding(ShopSereachActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_wantcontent = Utils.findRequiredViewAsType(source, R.id.et_wantcontent, "field 'et_wantcontent'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.tv_go_sou = Utils.findRequiredViewAsType(source, R.id.tv_go_sou, "field 'tv_go_sou'", TextView.class);
    target.tag_flow_layout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", TagFlowLayout.class);
    target.rl_hotsousuo = Utils.findRequiredViewAsType(source, R.id.rl_hotsousuo, "field 'rl_hotsousuo'", RelativeLayout.class);
    target.rv_sousuorecycler = Utils.findRequiredViewAsType(source, R.id.rv_sousuorecycler, "field 'rv_sousuorecycler'", RecyclerView.class);
    // The field name and the id differ here: smartRefreshLayout is bound to R.id.refreshLayout.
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
    ShopSereachActivity target = this.target;
    // target is cleared below, so a second call to unbind fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer holds the activity even before the fields
    // are reset.
    this.target = null;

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
