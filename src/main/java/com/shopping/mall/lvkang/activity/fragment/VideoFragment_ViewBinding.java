/*
 * Fills the eight view fields of a VideoFragment from their resource ids and sets them to null in
 * unbind. A second unbind throws. The tab containers and labels it fills are the views that
 * VideoFragment's click handling switches on and recolors.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target) {
    // Searches from the window's decor view, which holds the layout that setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // rl_back goes into cartback_head, the back button whose click finishes the activity.
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.rl_firstVip = Utils.findRequiredViewAsType(source, R.id.rl_firstVip, "field 'rl_firstVip'", RelativeLayout.class);
    target.rl_SecondVip = Utils.findRequiredViewAsType(source, R.id.rl_SecondVip, "field 'rl_SecondVip'", RelativeLayout.class);
    // rl_threeeVip and tv_yi3 are the third tab and its label.
    target.rl_threeeVip = Utils.findRequiredViewAsType(source, R.id.rl_threeeVip, "field 'rl_threeeVip'", RelativeLayout.class);
    target.tv_yi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi1, "field 'tv_yi1'", TextView.class);
    target.tv_yi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi2, "field 'tv_yi2'", TextView.class);
    target.tv_yi3 = Utils.findRequiredViewAsType(source, R.id.tv_yi3, "field 'tv_yi3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.cartback_head = null;
    target.rl_firstVip = null;
    target.rl_SecondVip = null;
    target.rl_threeeVip = null;
    target.tv_yi1 = null;
    target.tv_yi2 = null;
    target.tv_yi3 = null;
  }
}
