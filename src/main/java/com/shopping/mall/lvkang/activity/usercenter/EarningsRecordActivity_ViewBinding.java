/*
 * Finds the views of the earnings-record screen by resource id and assigns them to the activity's
 * fields, and nulls each of them in unbind. Besides plain text views and layouts, it binds a
 * pull-to-refresh scroll view and a ListViewExtend list, which must be declared with those classes
 * in the layout. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument constructor. The binding object can be unbound only once.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.ListViewExtend;

public class EarningsRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * already gone.
   */
  private EarningsRecordActivity target;

  @UiThread
  public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target) {
    // The decor view is the window's root, so both the content and the title bar ids are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsRecordActivity_ViewBinding(EarningsRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws at once, and the
    // fields after it stay unset.
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.btn_tixian = Utils.findRequiredViewAsType(source, R.id.btn_tixian, "field 'btn_tixian'", TextView.class);
    target.btn_wallet = Utils.findRequiredViewAsType(source, R.id.btn_wallet, "field 'btn_wallet'", TextView.class);
    target.btn_sell_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_sell_withdraw, "field 'btn_sell_withdraw'", TextView.class);
    target.btn_dailingqu = Utils.findRequiredViewAsType(source, R.id.btn_dailingqu, "field 'btn_dailingqu'", TextView.class);
    target.tv_record_level_name = Utils.findRequiredViewAsType(source, R.id.tv_record_level_name, "field 'tv_record_level_name'", TextView.class);
    target.tv_record_level_money = Utils.findRequiredViewAsType(source, R.id.tv_record_level_money, "field 'tv_record_level_money'", TextView.class);
    target.te_shouyi_num = Utils.findRequiredViewAsType(source, R.id.te_shouyi_num, "field 'te_shouyi_num'", TextView.class);
    target.te_dream_num = Utils.findRequiredViewAsType(source, R.id.te_dream_num, "field 'te_dream_num'", TextView.class);
    target.te_fenxiao_money = Utils.findRequiredViewAsType(source, R.id.te_fenxiao_money, "field 'te_fenxiao_money'", TextView.class);
    target.te_title_onr_vip_num = Utils.findRequiredViewAsType(source, R.id.te_title_onr_vip_num, "field 'te_title_onr_vip_num'", TextView.class);
    // The field name differs from the id pull_scrollview, and the quoted text uses the field name
    // so an error points at the Java field.
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_scrollview, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
    // The id recy_history must resolve to a ListViewExtend or a subclass, even though the id
    // suggests a RecyclerView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'mListView'", ListViewExtend.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.linner_vip_one = Utils.findRequiredViewAsType(source, R.id.linner_vip_one, "field 'linner_vip_one'", LinearLayout.class);
    target.tv_daiqueren = Utils.findRequiredViewAsType(source, R.id.tv_daiqueren, "field 'tv_daiqueren'", TextView.class);
    target.tv_shouyiDetail = Utils.findRequiredViewAsType(source, R.id.tv_shouyiDetail, "field 'tv_shouyiDetail'", TextView.class);
    target.te_fenxiao_detail = Utils.findRequiredViewAsType(source, R.id.te_fenxiao_detail, "field 'te_fenxiao_detail'", TextView.class);
    target.iv_vipcard = Utils.findRequiredViewAsType(source, R.id.iv_vipcard, "field 'iv_vipcard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsRecordActivity target = this.target;
    // Guards against a second unbind, which would otherwise just null fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard rejects any later call on this binding.
    this.target = null;

    target.te_sendmessage_title = null;
    target.rl_back = null;
    target.btn_tixian = null;
    target.btn_wallet = null;
    target.btn_sell_withdraw = null;
    target.btn_dailingqu = null;
    target.tv_record_level_name = null;
    target.tv_record_level_money = null;
    target.te_shouyi_num = null;
    target.te_dream_num = null;
    target.te_fenxiao_money = null;
    target.te_title_onr_vip_num = null;
    // The refresh view and the list are released along with the other fields, so the activity no
    // longer holds these bound views after unbind.
    target.mPullToRefreshScrollView = null;
    target.mListView = null;
    target.tv_money = null;
    target.linner_vip_one = null;
    target.tv_daiqueren = null;
    target.tv_shouyiDetail = null;
    target.te_fenxiao_detail = null;
    target.iv_vipcard = null;
  }
}
