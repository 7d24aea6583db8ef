/*
 * Connects NewTeamActivity's annotated view fields to views in a root view and releases them
 * later. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up every id: text and layout views are cast to their declared types, and the
 * three underline views are plain Views. unbind can run only once. It clears the target and then
 * nulls every bound field, so the activity no longer holds references to the views.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class NewTeamActivity_ViewBinding implements Unbinder {
  private NewTeamActivity target;

  @UiThread
  public NewTeamActivity_ViewBinding(NewTeamActivity target) {
    // getDecorView holds the inflated layout only after setContentView, so binding has to come
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTeamActivity_ViewBinding(NewTeamActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different view type; the quoted string names
    // the field in the error message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    // The field name differs from its id. Here cartback_head is filled from R.id.rl_back, and the
    // activity's onClick matches that same id.
    target.cartback_head = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'cartback_head'", RelativeLayout.class);
    target.rl_firstVip = Utils.findRequiredViewAsType(source, R.id.rl_firstVip, "field 'rl_firstVip'", RelativeLayout.class);
    target.rl_SecondVip = Utils.findRequiredViewAsType(source, R.id.rl_SecondVip, "field 'rl_SecondVip'", RelativeLayout.class);
    target.rl_ThreeVip = Utils.findRequiredViewAsType(source, R.id.rl_ThreeVip, "field 'rl_ThreeVip'", RelativeLayout.class);
    target.tv_yi1 = Utils.findRequiredViewAsType(source, R.id.tv_yi1, "field 'tv_yi1'", TextView.class);
    target.tv_yi2 = Utils.findRequiredViewAsType(source, R.id.tv_yi2, "field 'tv_yi2'", TextView.class);
    target.tv_yi3 = Utils.findRequiredViewAsType(source, R.id.tv_yi3, "field 'tv_yi3'", TextView.class);
    // These three views are bound even though the activity shown never reads them, so a layout
    // without these ids still fails at binding.
    target.tv_weijihuoyi1 = Utils.findRequiredViewAsType(source, R.id.tv_weijihuoyi1, "field 'tv_weijihuoyi1'", TextView.class);
    target.tv_weijihuoyi2 = Utils.findRequiredViewAsType(source, R.id.tv_weijihuoyi2, "field 'tv_weijihuoyi2'", TextView.class);
    target.tv_weijihuoyi3 = Utils.findRequiredViewAsType(source, R.id.tv_weijihuoyi3, "field 'tv_weijihuoyi3'", TextView.class);
    target.tv_newDengji = Utils.findRequiredViewAsType(source, R.id.tv_newDengji, "field 'tv_newDengji'", TextView.class);
    target.tv_dange = Utils.findRequiredViewAsType(source, R.id.tv_dange, "field 'tv_dange'", TextView.class);
    target.tv_team = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tv_team'", TextView.class);
    // No cast is needed because v_w1 to v_w3 are declared as View. The lookup still fails if an id
    // is missing.
    target.v_w1 = Utils.findRequiredView(source, R.id.v_w1, "field 'v_w1'");
    target.v_w2 = Utils.findRequiredView(source, R.id.v_w2, "field 'v_w2'");
    target.v_w3 = Utils.findRequiredView(source, R.id.v_w3, "field 'v_w3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTeamActivity target = this.target;
    // Guards against a repeated unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object may still be
    // reachable.
    target.te_sendmessage_title = null;
    target.cartback_head = null;
    target.rl_firstVip = null;
    target.rl_SecondVip = null;
    target.rl_ThreeVip = null;
    target.tv_yi1 = null;
    target.tv_yi2 = null;
    target.tv_yi3 = null;
    target.tv_weijihuoyi1 = null;
    target.tv_weijihuoyi2 = null;
    target.tv_weijihuoyi3 = null;
    target.tv_newDengji = null;
    target.tv_dange = null;
    target.tv_team = null;
    target.v_w1 = null;
    target.v_w2 = null;
    target.v_w3 = null;
  }
}
