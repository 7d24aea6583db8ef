/*
 * Connects the nine views ServicePersonActivity reads and writes to its fields, by id and type,
 * and releases them on unbind. The one-argument constructor looks inside the window's decor view,
 * so setContentView must run first; onCreate does this before binding. Each lookup throws when its
 * id is absent or the view has another type.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ServicePersonActivity_ViewBinding implements Unbinder {
  private ServicePersonActivity target;

  @UiThread
  public ServicePersonActivity_ViewBinding(ServicePersonActivity target) {
    // Delegates to the two-argument form with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicePersonActivity_ViewBinding(ServicePersonActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.tv_servicePhone = Utils.findRequiredViewAsType(source, R.id.tv_servicePhone, "field 'tv_servicePhone'", TextView.class);
    target.tv_serviceStaus = Utils.findRequiredViewAsType(source, R.id.tv_serviceStaus, "field 'tv_serviceStaus'", TextView.class);
    target.tv_serviceTuijianID = Utils.findRequiredViewAsType(source, R.id.tv_serviceTuijianID, "field 'tv_serviceTuijianID'", TextView.class);
    target.tv_serviceTime = Utils.findRequiredViewAsType(source, R.id.tv_serviceTime, "field 'tv_serviceTime'", TextView.class);
    target.tv_serviceNum = Utils.findRequiredViewAsType(source, R.id.tv_serviceNum, "field 'tv_serviceNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePersonActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity holds none of these views after
    // unbind.
    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.iv_userImage = null;
    target.tv_serviceName = null;
    target.tv_servicePhone = null;
    target.tv_serviceStaus = null;
    target.tv_serviceTuijianID = null;
    target.tv_serviceTime = null;
    target.tv_serviceNum = null;
  }
}
