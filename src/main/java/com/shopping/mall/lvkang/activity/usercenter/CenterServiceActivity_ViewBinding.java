/*
 * Finds the support screen's views by resource id and assigns them to the activity's fields, and
 * nulls those fields in unbind. The one-argument constructor passes the window's decor view as the
 * search root to the two-argument constructor, which does the lookups. All eight fields are bound
 * at construction, whether or not the activity later attaches listeners to them.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class CenterServiceActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, and its null state marks the binding as released.
   */
  private CenterServiceActivity target;

  @UiThread
  public CenterServiceActivity_ViewBinding(CenterServiceActivity target) {
    // The decor view covers the whole window, including the title bar views bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterServiceActivity_ViewBinding(CenterServiceActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view is not the
    // requested class, naming the quoted field in the message.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.re_kuayuu_servicde = Utils.findRequiredViewAsType(source, R.id.re_kuayuu_servicde, "field 're_kuayuu_servicde'", RelativeLayout.class);
    target.te_service_1 = Utils.findRequiredViewAsType(source, R.id.te_service_1, "field 'te_service_1'", TextView.class);
    target.te_service_2 = Utils.findRequiredViewAsType(source, R.id.te_service_2, "field 'te_service_2'", TextView.class);
    target.te_service_3 = Utils.findRequiredViewAsType(source, R.id.te_service_3, "field 'te_service_3'", TextView.class);
    target.tv_neirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tv_neirong'", TextView.class);
    target.rl_bodaphone = Utils.findRequiredViewAsType(source, R.id.rl_bodaphone, "field 'rl_bodaphone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterServiceActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.re_kuayuu_servicde = null;
    target.te_service_1 = null;
    target.te_service_2 = null;
    target.te_service_3 = null;
    target.tv_neirong = null;
    target.rl_bodaphone = null;
  }
}
