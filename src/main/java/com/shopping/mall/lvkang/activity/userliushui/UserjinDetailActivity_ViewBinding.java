/*
 * Binds the seven @BindView fields of UserjinDetailActivity to their views by id and clears them
 * again. The one-argument constructor uses the window's decor view as the search root. Each lookup
 * goes through findRequiredViewAsType, which fails when the view is absent or of another type.
 * unbind nulls every bound field and may be called only once.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class UserjinDetailActivity_ViewBinding implements Unbinder {
  private UserjinDetailActivity target;

  @UiThread
  public UserjinDetailActivity_ViewBinding(UserjinDetailActivity target) {
    // Must run after setContentView, or the decor view holds none of the ids looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserjinDetailActivity_ViewBinding(UserjinDetailActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
    target.tv_jiangjin = Utils.findRequiredViewAsType(source, R.id.tv_jiangjin, "field 'tv_jiangjin'", TextView.class);
    target.text_user_tixian = Utils.findRequiredViewAsType(source, R.id.text_user_tixian, "field 'text_user_tixian'", TextView.class);
    target.tv_zonge2 = Utils.findRequiredViewAsType(source, R.id.tv_zonge2, "field 'tv_zonge2'", TextView.class);
    target.tv_yongjinsum1 = Utils.findRequiredViewAsType(source, R.id.tv_yongjinsum1, "field 'tv_yongjinsum1'", TextView.class);
    target.tv_yongjinzonge = Utils.findRequiredViewAsType(source, R.id.tv_yongjinzonge, "field 'tv_yongjinzonge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserjinDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.tv_jiangjin = null;
    target.text_user_tixian = null;
    target.tv_zonge2 = null;
    target.tv_yongjinsum1 = null;
    target.tv_yongjinzonge = null;
  }
}
