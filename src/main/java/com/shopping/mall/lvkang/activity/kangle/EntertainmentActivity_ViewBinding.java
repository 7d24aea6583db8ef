/*
 * Wires the views of EntertainmentActivity to its fields by looking each one up by resource id
 * inside a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity's window decor view as that root, so it must run after the layout has been set. unbind
 * may be called only once; a second call throws.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.banner.BannerView;

public class EntertainmentActivity_ViewBinding implements Unbinder {
  private EntertainmentActivity target;

  @UiThread
  public EntertainmentActivity_ViewBinding(EntertainmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntertainmentActivity_ViewBinding(EntertainmentActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view is not of the given class, so a layout change that renames or retypes one of these
    // views breaks construction.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_game_arera = Utils.findRequiredViewAsType(source, R.id.rl_game_arera, "field 'rl_game_arera'", RelativeLayout.class);
    target.rl_choujiang_arera = Utils.findRequiredViewAsType(source, R.id.rl_choujiang_arera, "field 'rl_choujiang_arera'", RelativeLayout.class);
    target.rl_lvyou_arera = Utils.findRequiredViewAsType(source, R.id.rl_lvyou_arera, "field 'rl_lvyou_arera'", RelativeLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.rv_game_tujian = Utils.findRequiredViewAsType(source, R.id.rv_game_tujian, "field 'rv_game_tujian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntertainmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.rl_game_arera = null;
    target.rl_choujiang_arera = null;
    target.rl_lvyou_arera = null;
    target.bannerView = null;
    target.rv_game_tujian = null;
  }
}
