/*
 * Connects the five view fields of SellMoneyActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. Each lookup goes through findRequiredViewAsType,
 * which fails with an error naming the field when the id is missing or the view has another type.
 * unbind can succeed only once per binding.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shopping.mall.lvkang.R;

public class SellMoneyActivity_ViewBinding implements Unbinder {
  private SellMoneyActivity target;

  @UiThread
  public SellMoneyActivity_ViewBinding(SellMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellMoneyActivity_ViewBinding(SellMoneyActivity target, View source) {
    this.target = target;

    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.refreshListview = Utils.findRequiredViewAsType(source, R.id.refresh_listview, "field 'refreshListview'", PullToRefreshListView.class);
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.ll_yongjinceng = Utils.findRequiredViewAsType(source, R.id.ll_yongjinceng, "field 'll_yongjinceng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellMoneyActivity target = this.target;
    // A second unbind finds target already null and throws. This works because target is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.refreshListview = null;
    target.tv_yongjin = null;
    target.ll_yongjinceng = null;
  }
}
