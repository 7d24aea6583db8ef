/*
 * Connects the twelve views MylvdouTeamActivity uses to its fields and sets them all back to null
 * on unbind. These are the title, back button, total count, two tab headers, four tab text views,
 * two underline views and the ViewPager. Each lookup fails at once if its id is missing from the
 * layout.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class MylvdouTeamActivity_ViewBinding implements Unbinder {
  private MylvdouTeamActivity target;

  @UiThread
  public MylvdouTeamActivity_ViewBinding(MylvdouTeamActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MylvdouTeamActivity_ViewBinding(MylvdouTeamActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.tv_jinglinumber = Utils.findRequiredViewAsType(source, R.id.tv_jinglinumber, "field 'tv_jinglinumber'", TextView.class);
    target.rl_firstVip = Utils.findRequiredViewAsType(source, R.id.rl_firstVip, "field 'rl_firstVip'", RelativeLayout.class);
    target.rl_SecondVip = Utils.findRequiredViewAsType(source, R.id.rl_SecondVip, "field 'rl_SecondVip'", RelativeLayout.class);
    target.tv_yi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi1, "field 'tv_yi1'", TextView.class);
    target.tv_yi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi2, "field 'tv_yi2'", TextView.class);
    target.tv_weijihuoyi1 = Utils.findRequiredViewAsType(source, R.id.tv_weijihuoyi1, "field 'tv_weijihuoyi1'", TextView.class);
    target.tv_weijihuoyi2 = Utils.findRequiredViewAsType(source, R.id.tv_weijihuoyi2, "field 'tv_weijihuoyi2'", TextView.class);
    // The underlines are bound as plain View with no cast, so any view type may carry these ids.
    target.v_w1 = Utils.findRequiredView(source, R.id.v_w1, "field 'v_w1'");
    target.v_w2 = Utils.findRequiredView(source, R.id.v_w2, "field 'v_w2'");
    // The field name viewPager differs from the layout id vp; the quoted string names the field in
    // error messages.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MylvdouTeamActivity target = this.target;
    // Throws if called twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
    target.tv_jinglinumber = null;
    target.rl_firstVip = null;
    target.rl_SecondVip = null;
    target.tv_yi1 = null;
    target.tv_yi2 = null;
    target.tv_weijihuoyi1 = null;
    target.tv_weijihuoyi2 = null;
    target.v_w1 = null;
    target.v_w2 = null;
    target.viewPager = null;
  }
}
