/*
 * Binds the four views QianDaoActivity uses (a title text, a back row, a top button and a web
 * view) into the activity's fields, and sets them back to null on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set first.
 * A missing or wrongly typed view makes the lookup throw.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  @UiThread
  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianDaoActivity_ViewBinding(QianDaoActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.btn_view_top_send = Utils.findRequiredViewAsType(source, R.id.btn_view_top_send, "field 'btn_view_top_send'", Button.class);
    target.wv_qiandaoh5 = Utils.findRequiredViewAsType(source, R.id.wv_qiandaoh5, "field 'wv_qiandaoh5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianDaoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.btn_view_top_send = null;
    target.wv_qiandaoh5 = null;
  }
}
