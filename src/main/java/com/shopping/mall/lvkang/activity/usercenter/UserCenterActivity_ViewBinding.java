/*
 * Binds the views of the user center screen to fields of a UserCenterActivity and later releases
 * them. The constructors look up each view by resource id under a root view, cast it to the
 * declared widget type and store it in the matching activity field. unbind() clears the saved
 * activity reference and sets every one of those fields back to null. The binding must be built
 * after the activity's layout has been inflated, and unbind() may be called only once per binding.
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

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

/**
 * Implements Butter Knife's Unbinder so the owning activity can hold the returned object and call
 * unbind() when its views should no longer be referenced.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks a binding that has already
   * been released.
   */
  private UserCenterActivity target;

  /**
   * Searches from the window's decor view, the root of the whole window. Any view added with
   * setContentView is therefore reachable, but only if this runs after setContentView. Otherwise
   * the first required lookup fails.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root to search. A source that does not contain every listed id
   * makes construction fail part way, with earlier fields already assigned.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // Each line finds the view with the given id under source and casts it to the given class, and
    // every lookup is required. For example, if R.id.btn_setting is missing from the layout, or is
    // there but is not an ImageView, an exception is thrown. The quoted text such as "field
    // 'btn_setting'" names the field in that error.
    target.btn_setting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btn_setting'", ImageView.class);
    target.text_user_name = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'text_user_name'", TextView.class);
    // The cast here targets the project's own CircleImageView, so the layout element with this id
    // must be that class or a subclass of it.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.ivUserStar = Utils.findRequiredViewAsType(source, R.id.iv_user_star, "field 'ivUserStar'", ImageView.class);
    target.text_user_nicheng = Utils.findRequiredViewAsType(source, R.id.text_user_nicheng, "field 'text_user_nicheng'", TextView.class);
    target.text_user_vipval = Utils.findRequiredViewAsType(source, R.id.text_user_vipval, "field 'text_user_vipval'", TextView.class);
    target.tv_qiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tv_qiandao'", TextView.class);
    target.tv_order1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'tv_order1'", TextView.class);
    target.tv_order2 = Utils.findRequiredViewAsType(source, R.id.tv_order2, "field 'tv_order2'", TextView.class);
    target.tv_order3 = Utils.findRequiredViewAsType(source, R.id.tv_order3, "field 'tv_order3'", TextView.class);
    target.tv_order4 = Utils.findRequiredViewAsType(source, R.id.tv_order4, "field 'tv_order4'", TextView.class);
    target.tv_order5 = Utils.findRequiredViewAsType(source, R.id.tv_order5, "field 'tv_order5'", TextView.class);
    target.tv_my2 = Utils.findRequiredViewAsType(source, R.id.tv_my2, "field 'tv_my2'", TextView.class);
    target.tv_my3 = Utils.findRequiredViewAsType(source, R.id.tv_my3, "field 'tv_my3'", TextView.class);
    target.tv_my4 = Utils.findRequiredViewAsType(source, R.id.tv_my4, "field 'tv_my4'", TextView.class);
    target.tv_my5 = Utils.findRequiredViewAsType(source, R.id.tv_my5, "field 'tv_my5'", TextView.class);
    target.tv_my6 = Utils.findRequiredViewAsType(source, R.id.tv_my6, "field 'tv_my6'", TextView.class);
    target.tv_my7 = Utils.findRequiredViewAsType(source, R.id.tv_my7, "field 'tv_my7'", TextView.class);
    target.tv_my8 = Utils.findRequiredViewAsType(source, R.id.tv_my8, "field 'tv_my8'", TextView.class);
    target.tv_my9 = Utils.findRequiredViewAsType(source, R.id.tv_my9, "field 'tv_my9'", TextView.class);
    target.tv_my10 = Utils.findRequiredViewAsType(source, R.id.tv_my10, "field 'tv_my10'", TextView.class);
    // This id must be a RelativeLayout rather than a TextView. Changing the container type in the
    // layout requires changing this class argument and the field's type together.
    target.rl_tv_myguo = Utils.findRequiredViewAsType(source, R.id.rl_tv_myguo, "field 'rl_tv_myguo'", RelativeLayout.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    target.tv_daili_money = Utils.findRequiredViewAsType(source, R.id.tv_daili_money, "field 'tv_daili_money'", TextView.class);
    target.text_user_daili = Utils.findRequiredViewAsType(source, R.id.text_user_daili, "field 'text_user_daili'", TextView.class);
    // The ll_ containers are bound as LinearLayout. Each one pairs with a text field bound nearby,
    // such as ll_bonus with tv_bonus, so a layout edit to one usually affects both.
    target.ll_bonus = Utils.findRequiredViewAsType(source, R.id.ll_bonus, "field 'll_bonus'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.ll_dali_money = Utils.findRequiredViewAsType(source, R.id.ll_dali_money, "field 'll_dali_money'", LinearLayout.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.tv_dikouquan = Utils.findRequiredViewAsType(source, R.id.tv_dikouquan, "field 'tv_dikouquan'", TextView.class);
    // The order-count views are bound like any other required view. A layout variant that leaves
    // one out cannot use this binding without editing these lines.
    target.tv_orderNum1 = Utils.findRequiredViewAsType(source, R.id.tv_orderNum1, "field 'tv_orderNum1'", TextView.class);
    target.tv_orderNum2 = Utils.findRequiredViewAsType(source, R.id.tv_orderNum2, "field 'tv_orderNum2'", TextView.class);
    target.tv_orderNum3 = Utils.findRequiredViewAsType(source, R.id.tv_orderNum3, "field 'tv_orderNum3'", TextView.class);
    target.tv_orderNumAll = Utils.findRequiredViewAsType(source, R.id.tv_orderNumAll, "field 'tv_orderNumAll'", TextView.class);
    target.tv_fabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tv_fabu'", TextView.class);
    target.tv_ScoreManger = Utils.findRequiredViewAsType(source, R.id.tv_ScoreManger, "field 'tv_ScoreManger'", TextView.class);
    target.tv_shopManger = Utils.findRequiredViewAsType(source, R.id.tv_shopManger, "field 'tv_shopManger'", TextView.class);
    target.tv_neworder = Utils.findRequiredViewAsType(source, R.id.tv_neworder, "field 'tv_neworder'", TextView.class);
    target.ll_today_getShouyi = Utils.findRequiredViewAsType(source, R.id.ll_today_getShouyi, "field 'll_today_getShouyi'", LinearLayout.class);
    target.tv_today_getShouyi = Utils.findRequiredViewAsType(source, R.id.tv_today_getShouyi, "field 'tv_today_getShouyi'", TextView.class);
    target.ll_sum_getShouyi = Utils.findRequiredViewAsType(source, R.id.ll_sum_getShouyi, "field 'll_sum_getShouyi'", LinearLayout.class);
    target.tv_sum_getShouyi = Utils.findRequiredViewAsType(source, R.id.tv_sum_getShouyi, "field 'tv_sum_getShouyi'", TextView.class);
    target.ll_kezhuan_balance = Utils.findRequiredViewAsType(source, R.id.ll_kezhuan_balance, "field 'll_kezhuan_balance'", LinearLayout.class);
    target.tv_kezhuan_balance = Utils.findRequiredViewAsType(source, R.id.tv_kezhuan_balance, "field 'tv_kezhuan_balance'", TextView.class);
    target.ll_leiji_xiaofei = Utils.findRequiredViewAsType(source, R.id.ll_leiji_xiaofei, "field 'll_leiji_xiaofei'", LinearLayout.class);
    target.tv_leiji_xiaofei = Utils.findRequiredViewAsType(source, R.id.tv_leiji_xiaofei, "field 'tv_leiji_xiaofei'", TextView.class);
    target.tv_mytop = Utils.findRequiredViewAsType(source, R.id.tv_mytop, "field 'tv_mytop'", TextView.class);
    target.tv_mynewtop = Utils.findRequiredViewAsType(source, R.id.tv_mynewtop, "field 'tv_mynewtop'", TextView.class);
    target.tv_lvdouteam = Utils.findRequiredViewAsType(source, R.id.tv_lvdouteam, "field 'tv_lvdouteam'", TextView.class);
    target.tv_bing_top = Utils.findRequiredViewAsType(source, R.id.tv_bing_top, "field 'tv_bing_top'", TextView.class);
    target.tv_shenqing_daili = Utils.findRequiredViewAsType(source, R.id.tv_shenqing_daili, "field 'tv_shenqing_daili'", TextView.class);
    target.tv_new_team = Utils.findRequiredViewAsType(source, R.id.tv_new_team, "field 'tv_new_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the reference can be cleared first and the local used for the
    // rest of the method.
    UserCenterActivity target = this.target;
    // A second call sees null here and throws, so callers must keep the unbind to a single call,
    // for example once per destroy of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields means a failure part way still leaves the binding marked as
    // released.
    this.target = null;

    // Drops each view reference so the activity no longer holds views that belong to a window
    // being torn down. Any code that reads these fields after unbind() gets null and must check
    // for it.
    target.btn_setting = null;
    target.text_user_name = null;
    target.image_circle = null;
    target.ivUserStar = null;
    target.text_user_nicheng = null;
    target.text_user_vipval = null;
    target.tv_qiandao = null;
    target.tv_order1 = null;
    target.tv_order2 = null;
    target.tv_order3 = null;
    target.tv_order4 = null;
    target.tv_order5 = null;
    target.tv_my2 = null;
    target.tv_my3 = null;
    target.tv_my4 = null;
    target.tv_my5 = null;
    target.tv_my6 = null;
    target.tv_my7 = null;
    target.tv_my8 = null;
    target.tv_my9 = null;
    target.tv_my10 = null;
    target.rl_tv_myguo = null;
    target.tv_bonus = null;
    target.tv_balance = null;
    target.tv_voucher = null;
    target.tv_daili_money = null;
    target.text_user_daili = null;
    target.ll_bonus = null;
    target.ll_balance = null;
    target.ll_dali_money = null;
    target.ll_voucher = null;
    target.tv_dikouquan = null;
    target.tv_orderNum1 = null;
    target.tv_orderNum2 = null;
    target.tv_orderNum3 = null;
    target.tv_orderNumAll = null;
    target.tv_fabu = null;
    target.tv_ScoreManger = null;
    target.tv_shopManger = null;
    target.tv_neworder = null;
    target.ll_today_getShouyi = null;
    target.tv_today_getShouyi = null;
    target.ll_sum_getShouyi = null;
    target.tv_sum_getShouyi = null;
    target.ll_kezhuan_balance = null;
    target.tv_kezhuan_balance = null;
    target.ll_leiji_xiaofei = null;
    target.tv_leiji_xiaofei = null;
    target.tv_mytop = null;
    target.tv_mynewtop = null;
    target.tv_lvdouteam = null;
    target.tv_bing_top = null;
    target.tv_shenqing_daili = null;
    // The fields cleared here should match the fields assigned in the constructor. When a binding
    // is added or removed there, the matching line here must change too, or a view reference would
    // outlive unbind().
    target.tv_new_team = null;
  }
}
