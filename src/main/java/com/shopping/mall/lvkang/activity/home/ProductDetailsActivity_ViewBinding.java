/*
 * ButterKnife binder for ProductDetailsActivity. The constructor looks up every product-detail
 * view by id under a root view, covering the banner, price and sales texts, the quantity stepper,
 * buy, cart and favourite controls, the spec list, the web view, shop info and the first comment,
 * and assigns each to the activity's package-visible field. unbind sets every one of those fields
 * back to null. The one-argument constructor uses the window's decor view, so the layout must be
 * set first.
 */
package com.shopping.mall.lvkang.activity.home;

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
import com.shopping.mall.lvkang.view.icon.CircleImageView;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. It is used to detect a second unbind.
   */
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Binding from the decor view needs the activity's layout to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field if the id is missing from the
    // layout or the view is not the stated class, so a layout change must keep both the id and the
    // widget type.
    target.btn_bottomm_1 = Utils.findRequiredViewAsType(source, R.id.btn_bottomm_1, "field 'btn_bottomm_1'", Button.class);
    // The field is mBanner but the id is banner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.te_produce_name = Utils.findRequiredViewAsType(source, R.id.te_produce_name, "field 'te_produce_name'", TextView.class);
    target.te_produce_news_ptice = Utils.findRequiredViewAsType(source, R.id.te_produce_news_ptice, "field 'te_produce_news_ptice'", TextView.class);
    target.te_produce_vip_ptice3 = Utils.findRequiredViewAsType(source, R.id.te_produce_vip_ptice3, "field 'te_produce_vip_ptice3'", TextView.class);
    target.te_produce_dream_num = Utils.findRequiredViewAsType(source, R.id.te_produce_dream_num, "field 'te_produce_dream_num'", TextView.class);
    target.te_produce_vip_ptice2 = Utils.findRequiredViewAsType(source, R.id.te_produce_vip_ptice2, "field 'te_produce_vip_ptice2'", TextView.class);
    target.te_produce_old_ptice = Utils.findRequiredViewAsType(source, R.id.te_produce_old_ptice, "field 'te_produce_old_ptice'", TextView.class);
    target.te_sale_num = Utils.findRequiredViewAsType(source, R.id.te_sale_num, "field 'te_sale_num'", TextView.class);
    target.te_shop_name = Utils.findRequiredViewAsType(source, R.id.te_shop_name, "field 'te_shop_name'", TextView.class);
    target.te_yunfei_price = Utils.findRequiredViewAsType(source, R.id.te_yunfei_price, "field 'te_yunfei_price'", TextView.class);
    target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_jia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tv_jia'", TextView.class);
    // The reduce and add controls are Button and the count between them is an EditText, despite
    // their iv_ and tv_ prefixes.
    target.iv_goods_fits_reduce = Utils.findRequiredViewAsType(source, R.id.iv_goods_fits_reduce, "field 'iv_goods_fits_reduce'", Button.class);
    target.tv_goods_fits_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_fits_num, "field 'tv_goods_fits_num'", EditText.class);
    target.iv_goods_fits_add = Utils.findRequiredViewAsType(source, R.id.iv_goods_fits_add, "field 'iv_goods_fits_add'", Button.class);
    // btn_shou_cang is the RelativeLayout with id re_shou_cang, not a Button.
    target.btn_shou_cang = Utils.findRequiredViewAsType(source, R.id.re_shou_cang, "field 'btn_shou_cang'", RelativeLayout.class);
    target.btn_user_buy = Utils.findRequiredViewAsType(source, R.id.btn_user_buy, "field 'btn_user_buy'", Button.class);
    target.btn_user_shop_car = Utils.findRequiredViewAsType(source, R.id.btn_user_shop_car, "field 'btn_user_shop_car'", Button.class);
    target.tv_goshop = Utils.findRequiredViewAsType(source, R.id.tv_goshop, "field 'tv_goshop'", TextView.class);
    // The spec list must be a SwipeMenuRecyclerView, not a plain RecyclerView.
    target.recy_type_name = Utils.findRequiredViewAsType(source, R.id.recy_type_name, "field 'recy_type_name'", SwipeMenuRecyclerView.class);
    target.rl_guige = Utils.findRequiredViewAsType(source, R.id.rl_guige, "field 'rl_guige'", RelativeLayout.class);
    target.tv_guigeContent = Utils.findRequiredViewAsType(source, R.id.tv_guigeContent, "field 'tv_guigeContent'", TextView.class);
    // Bound as plain View, so only its presence is checked.
    target.vv_guige1 = Utils.findRequiredView(source, R.id.vv_guige1, "field 'vv_guige1'");
    target.rl_commentNeirong = Utils.findRequiredViewAsType(source, R.id.rl_commentNeirong, "field 'rl_commentNeirong'", RelativeLayout.class);
    // The field is the WebView class from com.tencent.smtt.sdk, not android.webkit, so the layout
    // must declare that class.
    target.recharge_rul_web_view = Utils.findRequiredViewAsType(source, R.id.recharge_rul_web_view, "field 'recharge_rul_web_view'", WebView.class);
    target.image_shop_icon = Utils.findRequiredViewAsType(source, R.id.image_shop_icon, "field 'image_shop_icon'", ImageView.class);
    target.re_content_shop = Utils.findRequiredViewAsType(source, R.id.re_content_shop, "field 're_content_shop'", RelativeLayout.class);
    target.re_dddd = Utils.findRequiredViewAsType(source, R.id.re_dddd, "field 're_dddd'", RelativeLayout.class);
    target.tv_EmityComment = Utils.findRequiredViewAsType(source, R.id.tv_EmityComment, "field 'tv_EmityComment'", TextView.class);
    target.tv_comNumber = Utils.findRequiredViewAsType(source, R.id.tv_comNumber, "field 'tv_comNumber'", TextView.class);
    target.tv_seeCommentAll = Utils.findRequiredViewAsType(source, R.id.tv_seeCommentAll, "field 'tv_seeCommentAll'", TextView.class);
    target.tv_rightComment = Utils.findRequiredViewAsType(source, R.id.tv_rightComment, "field 'tv_rightComment'", TextView.class);
    target.re_user_index = Utils.findRequiredViewAsType(source, R.id.re_user_index, "field 're_user_index'", RelativeLayout.class);
    target.re_kefu = Utils.findRequiredViewAsType(source, R.id.re_kefu, "field 're_kefu'", RelativeLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The avatar must be the project's CircleImageView.
    target.image_circle = Utils.findRequiredViewAsType(source, R.id.image_circle, "field 'image_circle'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_firstComment = Utils.findRequiredViewAsType(source, R.id.tv_firstComment, "field 'tv_firstComment'", TextView.class);
    target.rl_activity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rl_activity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of nulling
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_bottomm_1 = null;
    target.mBanner = null;
    target.te_produce_name = null;
    target.te_produce_news_ptice = null;
    target.te_produce_vip_ptice3 = null;
    target.te_produce_dream_num = null;
    target.te_produce_vip_ptice2 = null;
    target.te_produce_old_ptice = null;
    target.te_sale_num = null;
    target.te_shop_name = null;
    target.te_yunfei_price = null;
    target.te_sendmessage_title = null;
    target.tv_jifen = null;
    target.tv_jia = null;
    target.iv_goods_fits_reduce = null;
    target.tv_goods_fits_num = null;
    target.iv_goods_fits_add = null;
    target.btn_shou_cang = null;
    target.btn_user_buy = null;
    target.btn_user_shop_car = null;
    target.tv_goshop = null;
    target.recy_type_name = null;
    target.rl_guige = null;
    target.tv_guigeContent = null;
    target.vv_guige1 = null;
    target.rl_commentNeirong = null;
    target.recharge_rul_web_view = null;
    target.image_shop_icon = null;
    target.re_content_shop = null;
    target.re_dddd = null;
    target.tv_EmityComment = null;
    target.tv_comNumber = null;
    target.tv_seeCommentAll = null;
    target.tv_rightComment = null;
    target.re_user_index = null;
    target.re_kefu = null;
    target.rl_back = null;
    target.image_circle = null;
    target.tv_username = null;
    target.tv_time = null;
    target.tv_firstComment = null;
    target.rl_activity = null;
  }
}
