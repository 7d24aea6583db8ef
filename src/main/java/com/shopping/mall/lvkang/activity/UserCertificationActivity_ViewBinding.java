/*
 * Binds the six view fields of UserCertificationActivity by id from a root view, and clears them
 * again. findRequiredViewAsType looks up each id and casts the view, throwing if it is missing or
 * of another type. unbind clears the target reference before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.shopping.mall.lvkang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class UserCertificationActivity_ViewBinding implements Unbinder {
  private UserCertificationActivity target;

  @UiThread
  public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
    // The decor view is the root of the whole window, so every id in the layout that onCreate sets
    // with setContentView before ButterKnife.bind can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificationActivity_ViewBinding(UserCertificationActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
    target.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btnAuth'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.etRealname = null;
    target.etIdcard = null;
    target.ivIdcard = null;
    target.btnAuth = null;
  }
}
