/*
 * Shows one product's detail page and lets the user pick a spec variant and a quantity, then buy
 * at once or add the item to the cart. The goods id comes from the launching intent's "id" extra.
 * All NoHttp requests share one response listener that dispatches on the what code (17 details, 18
 * collect, 20 add to cart, 29 cart count, 101 buy now), while Retrofit calls load the first
 * review, the user's activity flag and the address list. The detail response fills
 * getGoodsinfoAndroid, bannerList, shopprice, cat_id and filter_spec, and the banner viewer, spec
 * tags, quantity buttons and buy paths all read that shared state, so they only work on real data
 * after it arrives. Buying runs a login check, then the address check, then the buy-now request,
 * and opens the checkout screen when the server returns code 0.
 */
package com.shopping.mall.lvkang.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meiqia.meiqiasdk.third.photoview.PhotoView;
import com.meiqia.meiqiasdk.third.photoview.PhotoViewAttacher;
import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.kangle.AllEvaluationActivity;
import com.shopping.mall.lvkang.activity.kangle.PostEvaluationActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopDetailProductActivity;
import com.shopping.mall.lvkang.activity.shopcar.ShopCarActivity;
import com.shopping.mall.lvkang.activity.shopcar.ShopCarBuyActivity;
import com.shopping.mall.lvkang.activity.usercenter.CenterServiceActivity;
import com.shopping.mall.lvkang.activity.usercenter.GoodsReceiptActivity;
import com.shopping.mall.lvkang.adapter.GliHomePicHAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.CheboxModel;
import com.shopping.mall.lvkang.model.ComfirmCart;
import com.shopping.mall.lvkang.model.GetAddresses;
import com.shopping.mall.lvkang.model.GetCartNum;
import com.shopping.mall.lvkang.model.GetGoodsinfoAndroid;
import com.shopping.mall.lvkang.model.bean.ActivityKaiqiBeen;
import com.shopping.mall.lvkang.model.bean.MyaddressBeen;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.data.GetAddressesData;
import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidDataGoodsGoodsImagesList;
import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidDataSpecGoodsPrice;
import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidDatafilterSpec;
import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidDatafilterSpecList;
import com.shopping.mall.lvkang.model.newbeen.CommentListBeen;
import com.shopping.mall.lvkang.model.newbeen.LvkanguserInfo;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.icon.CircleImageView;
import com.shopping.mall.lvkang.view.viewpager.BadgeView;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.ProtocolException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Views are bound by ButterKnife in onCreate, so no bound field may be touched before
 * ButterKnife.bind runs. The activity itself is the click listener for the views registered in
 * initEvents.
 */
public class ProductDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_bottomm_1)
    Button btn_bottomm_1;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.te_produce_name)
    TextView te_produce_name;
    @BindView(R.id.te_produce_news_ptice)
    TextView te_produce_news_ptice;
    @BindView(R.id.te_produce_vip_ptice3)
    TextView te_produce_vip_ptice3;
    @BindView(R.id.te_produce_dream_num)
    TextView te_produce_dream_num;
    @BindView(R.id.te_produce_vip_ptice2)
    TextView te_produce_vip_ptice2;
    @BindView(R.id.te_produce_old_ptice)
    TextView te_produce_old_ptice;
    @BindView(R.id.te_sale_num)
    TextView te_sale_num;
    @BindView(R.id.te_shop_name)
    TextView te_shop_name;
    @BindView(R.id.te_yunfei_price)
    TextView te_yunfei_price;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_jia)
    TextView tv_jia;
    @BindView(R.id.iv_goods_fits_reduce)
    Button iv_goods_fits_reduce;
    @BindView(R.id.tv_goods_fits_num)
    EditText tv_goods_fits_num;
    @BindView(R.id.iv_goods_fits_add)
    Button iv_goods_fits_add;
    @BindView(R.id.re_shou_cang)
    RelativeLayout btn_shou_cang;
    @BindView(R.id.btn_user_buy)
    Button btn_user_buy;
    @BindView(R.id.btn_user_shop_car)
    Button btn_user_shop_car;
    @BindView(R.id.tv_goshop)
    TextView tv_goshop;
    @BindView(R.id.recy_type_name)
    SwipeMenuRecyclerView recy_type_name;
    private GridLayoutManager mLayoutManager;
    /**
     * Holds only the most recent goods-detail request (what 17) built in get_goodsinfo_android.
     * Every other request is a local variable, so onDestroy can reach only this one.
     */
    Request<String> request;  // 请求对象
    @BindView(R.id.rl_guige)
    RelativeLayout rl_guige;
    @BindView(R.id.tv_guigeContent)
    TextView tv_guigeContent;
    @BindView(R.id.vv_guige1)
    View vv_guige1;
    @BindView(R.id.rl_commentNeirong)
    RelativeLayout rl_commentNeirong;
    @BindView(R.id.recharge_rul_web_view)
    WebView recharge_rul_web_view;
    CheboxModel cheboxModel;
    @BindView(R.id.image_shop_icon)
    ImageView image_shop_icon;
    ComfirmCart comfirmCart;
    Intent intentp;
    /**
     * Maps a spec row position to the item id chosen in that row. Because it is a TreeMap,
     * values() iterates in ascending row order, and the joined variant key follows the row order.
     * For example, row 0 → "11" and row 1 → "25" gives "11_25". Picking again in the same row
     * replaces that row's entry. onNewIntent clears it.
     */
    private Map<Integer, String> selectFilterMap;
    /**
     * The spec_goods_price entry whose key matched the joined selection, or null while no full
     * match has been found. add_cart and right_buy send its key as goods_spec only when it is
     * non-null. The cart button refuses to proceed while it is null and the goods have spec rows.
     */
    private GetGoodsinfoAndroidDataSpecGoodsPrice selectGoodPrice;
    FilterSpecAdapter filterSpecAdapter;
    @BindView(R.id.re_content_shop)
    RelativeLayout re_content_shop;
    @BindView(R.id.re_dddd)
    RelativeLayout re_dddd;
    @BindView(R.id.tv_EmityComment)
    TextView tv_EmityComment;
    @BindView(R.id.tv_comNumber)
    TextView tv_comNumber;
    @BindView(R.id.tv_seeCommentAll)
    TextView tv_seeCommentAll;
    @BindView(R.id.tv_rightComment)
    TextView tv_rightComment;
    @BindView(R.id.re_user_index)
    RelativeLayout re_user_index;
    @BindView(R.id.re_kefu)
    RelativeLayout re_kefu;
    public String huoodng_suo;
    /**
     * Parsed detail response. It stays null until a what-17 response with HTTP 200 arrives. The
     * banner click handler and the spec tag handler dereference it without a null check.
     */
    public GetGoodsinfoAndroid getGoodsinfoAndroid;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Read once in onCreate from the "typi_id" extra and null if that extra is absent. The detail
     * response compares it with "617", "564", "673" and "674" to disable the cart button, and
     * buy-now forwards it as "typeid". There, typi_id + "" becomes the text "null" when the extra
     * was absent.
     */
    public String typi_id="";

    List<GetGoodsinfoAndroidDataGoodsGoodsImagesList> goods_images_list;
    /**
     * Holds "" + getIs_vip_user(), so "1" marks a vip product. It stays null before details load,
     * so the add button then takes the non-vip branch.
     */
    private String is_vip_product;
    /**
     * Unit price used for the bottom total. It is set from shop_price when details load and
     * replaced by the chosen variant's price on a matching tag click.
     */
    public double shopprice;
    /**
     * Mirrors the quantity box. Both quantity buttons re-read it from the box text first, so typed
     * values are respected.
     */
    private int index = 1;
    List<CheboxModel> cheboxModels = new ArrayList<>();
    int tagData = 0;
    /**
     * Defaults used until details load: goodid stays "" and goodName stays "宝贝". The review
     * buttons pass whatever values are current at the time of the tap.
     */
    String goodid = "";
    String goodImg = "";
    String goodName = "宝贝";
    /**
     * Quantity sent by setactivity_numBody. The reduce button always updates it. The add button
     * updates it only in the vip branch and only while the count stays below 30.
     */
    int buyNum = 1;

    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_firstComment)
    TextView tv_firstComment;
    @BindView(R.id.rl_activity)
    RelativeLayout rl_activity;

    /**
     * Returns true only for a string of digits with no leading zero: "12" → true, "012" → false,
     * "" → false. Because the pattern is anchored at both ends, find() behaves like a full match.
     */
    private boolean isPhoneNumber(String phoneStr) {
        String regex2 = "^[1-9]\\d*$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
        return m2.find();
    }

    BadgeView cartBadge;

    /**
     * Created lazily by showmyaddress the first time no address is found, then reused on later
     * taps.
     */
    private AlertDialog comfirmDialog;

    /**
     * The order matters. Views must be bound before initViews touches them, and selectFilterMap
     * must exist before any spec tag can be clicked. initViews starts the detail and review loads,
     * and after that the cart count and user info are requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        intentp = getIntent();
        // Makes the description web view skip its cache, so every load uses fresh content.
        recharge_rul_web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        selectFilterMap = new TreeMap<>();
        // typi_id is taken only here. onNewIntent does not read it again, so it keeps the first
        // intent's value.
        typi_id=getIntent().getStringExtra("typi_id");
        index=1;
        initViews();
        initEvents();
        get_cart_num();
        showPersonInfo();

        //回到首页
        re_user_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        re_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailsActivity.this, CenterServiceActivity.class);
                startActivity(intent);
            }
        });
        // This listener guards buying with the login and quantity checks. The detail response
        // replaces it with a plain showmyaddress call for vip products.
        btn_user_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing or empty stored USER_ID counts as logged out and sends the user to the
                // login screen.
                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(ProductDetailsActivity.this, "USER_ID"))) {
                    // trim() never returns null, so only the empty case applies. Empty text is
                    // rewritten to "0", which makes the next check show the quantity toast instead
                    // of Double.parseDouble("") throwing.
                    if (tv_goods_fits_num.getText().toString().trim() == null || "".equals(tv_goods_fits_num.getText().toString().trim())) {
                        tv_goods_fits_num.setText("0");
                    }
                    // Text that is non-empty and non-numeric still throws NumberFormatException
                    // here. A value of zero or less shows the toast. Anything positive moves on to
                    // the address check.
                    if (Double.parseDouble(tv_goods_fits_num.getText().toString().trim()) <= 0) {
                        ToastUtil.makeText(ProductDetailsActivity.this, "请选择商品数量额");
                    } else {
                        showmyaddress();
                    }
                } else {
                    ToastUtil.makeText(ProductDetailsActivity.this, "亲，你还没登录呢！");
                    Intent intent = new Intent(ProductDetailsActivity.this, LogActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Replaces the stored intent, so every later getIntent().getStringExtra("id") sees the new
     * goods id. It also drops the variant choice, resets the total label and the quantity box,
     * then reloads details, user info and reviews. shopprice keeps its old value until the new
     * details arrive.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectFilterMap.clear();
        selectGoodPrice = null;
        btn_bottomm_1.setText("0元");
        tv_goods_fits_num.setText("1");
        get_goodsinfo_android();
        showPersonInfo();
        query_comment();
    }


    /**
     * Adds a "Connection: close" header to the last detail request when SDK_INT is above 13. The
     * other requests are not touched.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null && Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
            request.addHeader("Connection", "close");
        }
    }

    /**
     * Starts the detail and review requests, then wires the spec list and banner. The adapter is
     * backed by the filter_spec list object itself, which the detail response clears and refills
     * in place before calling notifyDataSetChanged.
     */
    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_produce_title));
        get_goodsinfo_android();
        query_comment();
        rl_back.setVisibility(View.VISIBLE);
        //商品详情规格属性
        mLayoutManager = new GridLayoutManager(ProductDetailsActivity.this, 1, GridLayoutManager.VERTICAL, false);
        recy_type_name.setLayoutManager(mLayoutManager); // 布局管理器
        goods_images_list = new ArrayList<>();
        filter_spec = new ArrayList<>();
        filterSpecAdapter = new FilterSpecAdapter(filter_spec, context);
        recy_type_name.setAdapter(filterSpecAdapter); // 适配器
        // index was reset to 1 in onCreate, so the box starts at "1".
        tv_goods_fits_num.setText(String.valueOf(index));
        //商品轮播
        //设置样式，里面有很多种样式可以自己都看看效果
        mBanner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path instanceof String) {
                    Glide.with(ProductDetailsActivity.this).load((String) path).into(imageView);
                }
            }
        });
        //设置轮播间隔时间
        mBanner.setDelayTime(5000);
    }


    /**
     * re_content_shop is registered here, but onClick has no case for its id, so tapping it does
     * nothing. It only responds after the detail response installs its own listener, which happens
     * when a supplier name is present. The cart button listener may also be replaced by the detail
     * response.
     */
    @Override
    protected void initEvents() {

        rl_back.setOnClickListener(this);
        iv_goods_fits_reduce.setOnClickListener(this);
        iv_goods_fits_add.setOnClickListener(this);
        btn_shou_cang.setOnClickListener(this);
        btn_user_shop_car.setOnClickListener(this);
        re_content_shop.setOnClickListener(this);
        tv_seeCommentAll.setOnClickListener(this);
        tv_rightComment.setOnClickListener(this);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(final int position) {
                // Opens a full-screen zoomable viewer only when the loaded goods have images. This
                // reads getGoodsinfoAndroid directly, so it relies on details having loaded.
                if (getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().size() > 0) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_image, null);
                    final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(
                            context, 0, 0, view, R.style.DialogTheme);
                    mMyDialog.setCancelable(true);
                    mMyDialog.show();

                    ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
                    // Stored in fields so that SamplePagerAdapter's image callbacks can update the
                    // counter of the dialog currently open.
                    tv_numss6 = (TextView) view.findViewById(R.id.tv_numss);
                    mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);

                    // A new adapter is created on every open, so it takes a fresh snapshot of
                    // imagelist.
                    mViewPager.setAdapter(new SamplePagerAdapter());

                    // Jumps to the tapped page. The counter is zero-based: tapping the first of 3
                    // images shows "0/3".
                    for (int i = 0; i < getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().size(); i++) {

                        if (position == i) {
                            mViewPager.setCurrentItem(i);
                            tv_numss6.setText(position + "/" + getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().size());

                        }
                    }
                    iv_close.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            mMyDialog.dismiss();

                        }
                    });
                }
            }
        });
    }

    TextView tv_numss6;

    private ViewPager mViewPager;

    /**
     * Pager for the full-screen viewer. Each page is a PhotoView that Picasso loads from the URL
     * array.
     */
    private class SamplePagerAdapter extends PagerAdapter {
        /**
         * Copies imagelist into an array once, when the adapter is constructed. Later changes to
         * the list are not seen by an already-created pager.
         */
        private String[] url = (String[]) imagelist.toArray(new String[imagesize]);

        @Override
        public int getCount() {
            return url.length;
        }

        @Override
        public View instantiateItem(final ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            // On success the attacher is refreshed so zoom works on the loaded bitmap, and the
            // counter is set to this page's zero-based position. On error a toast is shown.
            Picasso.with(container.getContext()).load(url[position]).into(photoView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    attacher.update();
                    tv_numss6.setText(position + "/" + imagesize);
                }

                @Override
                public void onError() {
                    ToastUtil.makeText(MyApplication.getContext(), "没图了");
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, keeping the pager's child count in
            // step with its caching.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    int imagesize;
    /**
     * Assigned the same list object as bannerList, not a copy. Clearing bannerList on a reload
     * therefore empties this too.
     */
    List imagelist;

    /**
     * Handles the views registered in initEvents by id. The shop row has no case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_shop_car:
                // Adding to the cart needs a stored USER_ID. When the goods list spec rows, a full
                // variant must already be matched. Goods without spec rows go straight to
                // add_cart.
                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(this, "USER_ID"))) {
                    if (getGoodsinfoAndroid != null && getGoodsinfoAndroid.getData() != null
                            && getGoodsinfoAndroid.getData().getFilter_spec() != null && getGoodsinfoAndroid.getData().getFilter_spec().size() > 0)
                    {
                        if (selectGoodPrice == null) {
                            toast("请选择商品的规格属性");
                            return;
                        }
                        add_cart();
                    }else{
                        add_cart();
                    }

                } else {
                    ToastUtil.makeText(this, "亲，你还没登录呢！");
                    Intent intent = new Intent(this, LogActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_rightComment:
                Intent intent_com = new Intent(this, PostEvaluationActivity.class);
                intent_com.putExtra("good_id", goodid);
                intent_com.putExtra("goodImg", goodImg);
                intent_com.putExtra("goodName", goodName);
                startActivity(intent_com);
                break;
            case R.id.tv_seeCommentAll:
                Intent intentShop = new Intent(this, AllEvaluationActivity.class);
                intentShop.putExtra("id", goodid);
                startActivity(intentShop);
                break;
            case R.id.iv_goods_fits_add:
                // Reads the count back from the edit box. Empty text counts as 0; non-numeric
                // text throws NumberFormatException.
                String addNumText = tv_goods_fits_num.getText().toString().trim();
                index = TextUtils.isEmpty(addNumText) ? 0 : Integer.parseInt(addNumText);
                // Vip goods are capped at 30 per press. For example, text "29" becomes 30, which
                // is clamped to 30 with a toast, and buyNum keeps its earlier value. Text "5"
                // becomes 6, and buyNum is set to 6.
                if ("1".equals(is_vip_product)) {
                    index++;
                    if (index >= 30) {
                        index = 30;
                        ToastUtil.makeText(ProductDetailsActivity.this, "已经达到当月购买数量上限！");
                    } else {
                        buyNum=index;
                    }
                }else{
                    // For category "564", a user whose isfirstbuy is 0 or less is held at 1 with a
                    // toast. A positive isfirstbuy, taken from showPersonInfo, lets the count
                    // grow. Other categories always increment.
                    if("564".equals(cat_id)){
                        if(isfirstbuy<=0){
                            index++;
                            index=1;
                            ToastUtil.makeText(ProductDetailsActivity.this, "活动区的产品每次只能买一件额");
                        }else{
                            index++;
                        }
                    }else{
                        index++;
                    }
                }
                checkNum(index);

                // String.valueOf on a double never gives empty text, so the total is always
                // refreshed. For example, index 3 and shopprice 12.5 give "￥37.50".
                if (!TextUtils.isEmpty(String.valueOf(shopprice))) {
                    btn_bottomm_1.setText("￥" + new DecimalFormat("0.00").format(index * shopprice));
                }

                break;
            case R.id.iv_goods_fits_reduce:
                String reduceNumText = tv_goods_fits_num.getText().toString().trim();
                // Empty text counts as 0, so one press lands on the clamp below and shows 1.
                // Non-numeric text throws NumberFormatException.
                index = TextUtils.isEmpty(reduceNumText) ? 0 : Integer.parseInt(reduceNumText);

                index--;
                // When clamped, the box is reset to 1 but the total label keeps its previous text.
                // Otherwise the total and the box both show the new count.
                if (index < 1) {
                    index = 1;
                    tv_goods_fits_num.setText(String.valueOf(index));
                    ToastUtil.makeText(ProductDetailsActivity.this, "不能再少了！");
                } else {
                    if (!TextUtils.isEmpty(String.valueOf(shopprice))) {
                        btn_bottomm_1.setText("￥" + new DecimalFormat("0.00").format(index * shopprice));
                    }
                    tv_goods_fits_num.setText(String.valueOf(index));
                }

                buyNum=index;
                break;
            case R.id.re_shou_cang:
                collect_goods();
                break;
        }
    }


    /**
     * Asks only for the first page of reviews of the goods whose id came from the intent. Only the
     * first entry and the total count are shown.
     */
    private HashMap<String, Object> setactivityBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("goods_id", getIntent().getStringExtra("id"));
        body.put("page", "1");
        return body;
    }

    Gson gson = new Gson();

    /**
     * Fills the review summary. With code 0 and at least one review, the total and the first
     * reviewer's avatar, mobile, time and content are shown. With code 0 and no reviews, the empty
     * state is shown. Any exception while binding, such as a null body or null data, also falls
     * back to the empty state. A non-zero code or a network failure leaves the views as they were.
     */
    public void query_comment() {
        RetrofitFactory.getInstance().post_comment_list(setactivityBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                try {
                    if (response.isSuccessful()) {
                        // Retrofit hands back an untyped body here, so Gson serializes it back to
                        // JSON and parses that into CommentListBeen.
                        CommentListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<CommentListBeen>() {
                        }.getType());
                        if (data.getCode() == 0) {
                            if (data.getData().size() > 0) {
                                tv_comNumber.setText("宝贝评价（" + data.getTotal() + "）");
                                rl_commentNeirong.setVisibility(View.VISIBLE);
                                tv_EmityComment.setVisibility(View.GONE);
                                Glide.with(context).load(data.getData().get(0).getHead_pic())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(image_circle);
                                Glide.with(context).load(data.getData().get(0).getHead_pic())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.kl_logo)
                                        .into(image_circle);
                                Glide.with(context).load(data.getData().get(0).getHead_pic())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.kl_logo)
                                        .into(image_circle);
                                tv_username.setText(data.getData().get(0).getMobile());
                                tv_time.setText(data.getData().get(0).getAdd_time());
                                tv_firstComment.setText(data.getData().get(0).getContent());
                            } else {
                                tv_comNumber.setText("宝贝评价（0）");
                                rl_commentNeirong.setVisibility(View.GONE);
                                tv_EmityComment.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    tv_comNumber.setText("宝贝评价（0）");
                    rl_commentNeirong.setVisibility(View.GONE);
                    tv_EmityComment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });

    }

    /**
     * Identifies the user by the stored USER_ID and TOKEN. If none is stored, the values sent are
     * whatever SharePreferencesUtil returns for a missing key.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return body;
    }

    //判断用户当前状态
    private void showPersonInfo() {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                try {

                    LvkanguserInfo data = gson.fromJson(gson.toJson(response.body()), new TypeToken<LvkanguserInfo>() {
                    }.getType());
                    if (data.getCode() == 0) {
                        isfirstbuy = data.getData().getIs_activity();
                    }

                } catch (Exception e) {
                    isfirstbuy = 0;
                    Log.e("error",e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络请求失败,请稍后再试");
            }
        });
    }

    /**
     * Defaults to 0, which makes category "564" goods limited to one piece until showPersonInfo
     * reports a positive value.
     */
    private int isfirstbuy = 0;

    /**
     * Category id from the detail response, null until then. The add button compares it with
     * "564".
     */
    String cat_id=null;
    /**
     * Unlike the NoHttp requests, this sends goodid as filled by the detail response, not the
     * intent's id, and buyNum as the quantity.
     */
    private HashMap<String, Object> setactivity_numBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        body.put("goods_id", goodid);
        body.put("goods_num", buyNum);
        return body;
    }


    public String vip_buy_num;

    /**
     * Asks how many vip packs the user may still buy this month. With code 0 and a remaining count
     * of 0 or more, a dialog shows 30 minus that count as already reached. For example, data "12"
     * gives "18.0" reached and "12" remaining, and its buy button repeats the login and quantity
     * checks. A non-zero code shows a limit dialog whose buttons only dismiss.
     */
    public void query_num_activity() {
        RetrofitFactory.getInstance().post_query_buyvipNum(setactivity_numBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.isSuccessful()) {
                    ActivityKaiqiBeen ak = gson.fromJson(gson.toJson(response.body()), new TypeToken<ActivityKaiqiBeen>() {
                    }.getType());
                    // Stored before the code check, so it holds the server's data field whatever
                    // the outcome.
                    vip_buy_num = ak.getData();
                    if (ak.getCode() == 0) {
                        // Non-numeric data throws NumberFormatException inside the callback.
                        if (Double.parseDouble(ak.getData()) >= 0) {
                            new AlertDialog.Builder(context)
                                    .setIcon(R.drawable.kl_logo)
                                    .setTitle("示例商店")
                                    .setMessage("本次购买后，你当月的会员产品购买的数量已达到" + (30 - Double.parseDouble(ak.getData())) + "包,"
                                            + "本月还剩下" + ak.getData() + "包可购买！")
                                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() { //设置取消按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(ProductDetailsActivity.this, "USER_ID"))) {
                                                // Unlike the main buy button, empty quantity text is
                                                // not rewritten to "0" here, so Double.parseDouble
                                                // throws on it.
                                                if (Double.parseDouble(tv_goods_fits_num.getText().toString()) <= 0) {
                                                    ToastUtil.makeText(ProductDetailsActivity.this, "请选择商品数量额");
                                                } else {
                                                    showmyaddress();
                                                }
                                            } else {
                                                ToastUtil.makeText(ProductDetailsActivity.this, "亲，你还没登录呢！");
                                                Intent intent = new Intent(ProductDetailsActivity.this, LogActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                    }).show();
                        } else {
                            if (Double.parseDouble(vip_buy_num) == 1) {
                                new AlertDialog.Builder(context)
                                        .setIcon(R.drawable.kl_logo)
                                        .setTitle("示例商店")
                                        .setMessage("这是你这个月的最后一包会员产品，继续购买后本月就达到上限30包，就只能下个月才能购买了额")
                                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() { //设置取消按钮
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("继续购买", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(ProductDetailsActivity.this, "USER_ID"))) {
                                                    if (Double.parseDouble(tv_goods_fits_num.getText().toString()) <= 0) {
                                                        ToastUtil.makeText(ProductDetailsActivity.this, "请选择商品数量额");
                                                    } else {
                                                        showmyaddress();
                                                    }
                                                } else {
                                                    ToastUtil.makeText(ProductDetailsActivity.this, "亲，你还没登录呢！");
                                                    Intent intent = new Intent(ProductDetailsActivity.this, LogActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        }).show();
                            }
                        }
                    } else {
                        // A non-zero code means the monthly vip limit was reached. Both buttons
                        // only dismiss.
                        new AlertDialog.Builder(context)
                                .setIcon(R.drawable.kl_logo)
                                .setTitle("示例商店")
                                .setMessage("你当月的会员产品购买的数量总和已达到上限30包，已不能再继续购买，请调整购买数量或者请在下个月继续购买，不便之处还请见谅！")
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() { //设置取消按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));

        return body;
    }

    /**
     * Buying is only allowed once an address exists. If the list has at least one entry, right_buy
     * runs. If it is empty, a dialog offers to open the address screen. An unsuccessful response
     * or a network failure does nothing, and no wait dialog is shown for this call.
     */
    public void showmyaddress() {
        RetrofitFactory.getInstance().post_showMyaddress(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.isSuccessful()) {

                    MyaddressBeen tixian = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyaddressBeen>() {
                    }.getType());
                    if (tixian.data.size() > 0) {
                        right_buy();
                    } else {
                        // The dialog is built once and kept, so later taps show the same instance.
                        // The "取消" button has no listener and only closes the dialog.
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(ProductDetailsActivity.this).setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
                                    .setMessage("你还没填写收货地址呢，请立即去填写！").setNegativeButton("取消", null).
                                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(ProductDetailsActivity.this, GoodsReceiptActivity.class);
                                                    startActivity(intent);
                                                }
                                            }).create();
                        }

                        comfirmDialog.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });

    }

    /**
     * 立即购买
     */
    private void right_buy() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh wait dialog replaces the previous one. The shared listener's onStart shows
            // it and onFinish or onFailed dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.RIGHTBUY2, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.goods_id, getIntent().getStringExtra("id"));
            request.add(PostData.goods_num, tv_goods_fits_num.getText().toString().trim());
            if (selectGoodPrice != null) {
                request.add(PostData.goods_spec, selectGoodPrice.getKey());
                Log.e("request1", "" + selectGoodPrice.getKey());

            }

            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The what code 101 routes the result to the checkout branch of onResponseListener.
            requestQueue.add(101, request, onResponseListener);
        }
    }

    /**
     * 添加至购物车
     */
    private void add_cart() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.ADD_CART, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.goods_id, getIntent().getStringExtra("id"));
                request.add(PostData.goods_num, tv_goods_fits_num.getText().toString().trim());
            if (selectGoodPrice != null) {
                request.add(PostData.goods_spec, selectGoodPrice.getKey());
                Log.e("request1", "" + selectGoodPrice.getKey());
            }
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(20, request, onResponseListener);
        }
    }

    /**
     * 选择数量
     *
     * @param indexCh
     */
    private void checkNum(int indexCh) {
        tv_goods_fits_num.setText(String.valueOf(indexCh));
    }


    /**
     * 获取商品详情
     */
    private void get_goodsinfo_android() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {

            mWaitDialog = new WaitDialog(this);
            request = NoHttp.createStringRequest(NetWorkAddress.GET_GOODS_INFO_ANDROID, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.goods_id, getIntent().getStringExtra("id"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(17, request, onResponseListener);
            Log.e("goodid", "" + getIntent().getStringExtra("id"));
        }
    }

    /**
     * Sends a collect request for the intent's goods id under what 18. Its result is shown as a
     * toast.
     */
    private void collect_goods() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.COLLECT_GOODS, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.goods_id, getIntent().getStringExtra("id"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(18, request, onResponseListener);
        }
    }

    /**
     * 获取购物车数量
     */
    private void get_cart_num() {
        if (!ConsUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
        } else {
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CART_NUM, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(29, request, onResponseListener);
        }
    }


    GetAddresses getAddresses;
    List<GetAddressesData> getAddressesDatas;
    /**
     * URLs of the goods images. The list is reused across reloads and cleared at the start of
     * every detail response.
     */
    List<String> bannerList = new ArrayList<>();


    /**
     * One listener serves every NoHttp request in this activity and branches on the what code.
     * onStart shows the current wait dialog only if it is not already visible and the activity is
     * not finishing. onFinish and every failure branch only dismiss it.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            if (mWaitDialog != null) {
                if (!mWaitDialog.isShowing() && !isFinishing()) {
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            // Only HTTP 200 is handled. Other status codes leave the page unchanged.
            if (what == 17) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    getGoodsinfoAndroid = json.fromJson(response.get().toString(), GetGoodsinfoAndroid.class);
                    bannerList.clear();
                    // The banner is refreshed only for code "0". The binding below runs for any
                    // code and reads getData() unguarded.
                    if ("0".equals(getGoodsinfoAndroid.getCode())) {
                        for (int i = 0; i < getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().size(); i++) {
                            bannerList.add(getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().get(i).getImage_url());

                        }
                        mBanner.update(bannerList);

                    }
                    // Both values come from this response, and SamplePagerAdapter reads them when
                    // the viewer opens.
                    imagelist = bannerList;
                    imagesize = getGoodsinfoAndroid.getData().getGoods().getGoods_images_list().size();
                    // Reads the first character of the release string as the major version. "8.1"
                    // gives 8, so the custom fonts apply. "10" gives 1, so they do not. A
                    // non-digit first character throws NumberFormatException.
                    if (Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1)) > 6) {
                        te_produce_name.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                        te_produce_news_ptice.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
                        te_produce_old_ptice.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
                        te_sale_num.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
                        te_produce_vip_ptice2.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
                        te_produce_vip_ptice3.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
                    }
                    te_produce_name.setText("" + getGoodsinfoAndroid.getData().getGoods().getGoods_name());
                    te_produce_news_ptice.setText("" + getGoodsinfoAndroid.getData().getGoods().getShop_price());
                    //分类ID
                    cat_id = getGoodsinfoAndroid.getData().getGoods().getCat_id();
                    goodprice = "" + getGoodsinfoAndroid.getData().getGoods().getShop_price();
                    goodNmaes = "" + getGoodsinfoAndroid.getData().getGoods().getGoods_name();
                    Log.e("ggoid", "" + getGoodsinfoAndroid.getData().getGoods().getGoods_id());
                    goodid = "" + getGoodsinfoAndroid.getData().getGoods().getGoods_id();
                    goodImg = "" + getGoodsinfoAndroid.getData().getGoods().getOriginal_img();
                    goodName = "" + getGoodsinfoAndroid.getData().getGoods().getGoods_name();
                    // The cash part is shop price minus the maximum exchange integral. For
                    // example, "100" - "30" = 70, formatted "70.0". An empty integral counts as 0,
                    // and other non-numeric text throws NumberFormatException.
                    double xianjin = Double.parseDouble(getGoodsinfoAndroid.getData().getGoods().getShop_price())
                            - (TextUtils.isEmpty(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral()) ? 0
                            : Double.parseDouble(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral()));
                    final DecimalFormat df = new DecimalFormat("0.0");
                    String xianjin3 = df.format(xianjin);

                    // The stock line is only written when an exchange integral is present.
                    if (!TextUtils.isEmpty(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral())) {
                        te_produce_dream_num.setText("商品库存：" + getGoodsinfoAndroid.getData().getGoods().getStore_count() + "件");
                    }
                    // shopprice is set here so that quantity totals can be computed before any
                    // variant is picked.
                    shopprice = Double.valueOf(getGoodsinfoAndroid.getData().getGoods().getShop_price());

                    te_produce_old_ptice.setText("￥" + getGoodsinfoAndroid.getData().getGoods().getMarket_price()); // 原价
                    te_produce_old_ptice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    te_sale_num.setText("已有" + getGoodsinfoAndroid.getData().getGoods().getSales_sum() + "人付款");
                    //运费
                    te_yunfei_price.setText("运费：￥" + getGoodsinfoAndroid.getData().getGoods().getPostage() + "元");
                    is_vip_product = "" + getGoodsinfoAndroid.getData().getGoods().getIs_vip_user();
                    //是否为vip产品
                    if (getGoodsinfoAndroid.getData().getGoods().getIs_vip_user() == 1) {
                        btn_user_shop_car.setText("暂不支持");
                        btn_user_shop_car.setBackgroundResource(R.drawable.background_gray_addcar);
                        te_produce_vip_ptice3.setVisibility(View.VISIBLE);
                        te_produce_vip_ptice3.setText(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral());
                        tv_jia.setText(" + 抵扣券");
                        tv_jia.setTextColor(Color.rgb(234, 31, 8));
                        te_produce_vip_ptice2.setText("" + xianjin3);
                        btn_user_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showmyaddress();
                            }
                        });

                        btn_user_shop_car.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.makeText(ProductDetailsActivity.this, "会员商品暂不支持加入购物车额");
                                btn_user_shop_car.setEnabled(false);

                            }
                        });

                    } else {
                        te_produce_vip_ptice3.setText(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral());
                        // Non-vip goods whose typi_id is one of the four listed values get the
                        // same cart lock and red label color. Other goods keep the cart button
                        // from initEvents.
                        if (!"617".equals(typi_id)  &&
                                !"564".equals(typi_id) &&
                                !"673".equals(typi_id) &&
                                !"674".equals(typi_id)) {
                            tv_jia.setText(" + 抵扣券");
                        } else {
                            tv_jia.setText(" + 抵扣券");
                            tv_jia.setTextColor(Color.rgb(234, 31, 8));
                            btn_user_shop_car.setText("暂不支持");
                            btn_user_shop_car.setBackgroundResource(R.drawable.background_gray_addcar);
                            btn_user_shop_car.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtil.makeText(ProductDetailsActivity.this, "该商品暂不支持加入购物车！");
                                    btn_user_shop_car.setEnabled(false);

                                }
                            });
                        }

                        te_produce_vip_ptice2.setText("" + xianjin3);
                    }
                    "1".equals(getGoodsinfoAndroid.getData().getGoods().getIs_collect());

                    // Clears and refills the list object the adapter holds, then shows the spec
                    // area when there is at least one group.
                    filter_spec.clear();

                    if (getGoodsinfoAndroid.getData().getFilter_spec().size() > 0) {
                        filter_spec.addAll(getGoodsinfoAndroid.getData().getFilter_spec());
                        vv_guige1.setVisibility(View.VISIBLE);
                        rl_guige.setVisibility(View.VISIBLE);

                        filterSpecAdapter.notifyDataSetChanged();
                    }

                    // "".equals(null) is false, so a null name still reaches the null check. A
                    // real name shows the shop row and makes it open the supplier's page with the
                    // supplier id and name.
                    if (!"".equals(getGoodsinfoAndroid.getData().getGoods().getSupplier_name())
                            && getGoodsinfoAndroid.getData().getGoods().getSupplier_name() != null) {
                        te_shop_name.setText(getGoodsinfoAndroid.getData().getGoods().getSupplier_name());
                        tv_goshop.setVisibility(View.VISIBLE);
                        image_shop_icon.setVisibility(View.VISIBLE);
                        re_content_shop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ProductDetailsActivity.this, ShopDetailProductActivity.class);
                                intent.putExtra("Supplier_id", "" + getGoodsinfoAndroid.getData().getGoods().getSupplier_id());
                                intent.putExtra("Supplier_name", "" + getGoodsinfoAndroid.getData().getGoods().getSupplier_name());
                                startActivity(intent);
                            }
                        });
                    } else {
                        te_shop_name.setText("示例商店");
                    }
                    // The goods description is HTML, and its charset is given inside the MIME
                    // type, so the null encoding argument is ignored.
                    recharge_rul_web_view.loadData(getGoodsinfoAndroid.getData().getGoods().getGoods_content(), "text/html;charset=UTF-8", null);
                    Log.e("url", getGoodsinfoAndroid.getData().getGoods().getGoods_content());

                    // Adds the number of items across all spec groups to datasize, on top of any
                    // previous value.
                    for (int i = 0; i < getGoodsinfoAndroid.getData().getFilter_spec().size(); i++) {
                        for (int j = 0; j < getGoodsinfoAndroid.getData().getFilter_spec().get(i).getList().size(); j++) {
                            datasize++;
                        }
                    }
                }
            } else if (what == 18) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // Code "0" shows the server message and calls onResume directly. Any other
                    // code shows the message only.
                    if ("0".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        onResume();
                    } else {
                        toast(chanModel.getMsg());
                    }
                }
            } else if (what == 101) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {

                    ScoreBeen scoreBeen = json.fromJson(response.get().toString(), ScoreBeen.class);
                    // Code 0 opens checkout with types "10", the typeid from typi_id and the vip
                    // flag. Any other code shows the server message.
                    if (scoreBeen.getCode() == 0) {
                        Intent intent_lijigoumai = new Intent(ProductDetailsActivity.this, ShopCarBuyActivity.class);
                        intent_lijigoumai.putExtra("types", "10");
                        intent_lijigoumai.putExtra("typeid", typi_id + "");
                        intent_lijigoumai.putExtra("is_vip_product", "" + is_vip_product);
                        startActivity(intent_lijigoumai);
                    } else {
                        toast(scoreBeen.getMsg());
                    }

                }
            } else if (what == 20) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {

                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // Code "0" shows the message and opens the cart screen with type "1".
                    if ("0".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        Intent intent = new Intent(ProductDetailsActivity.this, ShopCarActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    } else {
                        toast(chanModel.getMsg());
                    }

                }
            } else if (what == 29) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    GetCartNum cartNum = json.fromJson(response.get().toString(), GetCartNum.class);
                    // A cart count of "0" makes a badge with count 1 and a white background. Any
                    // other value parses the count with Integer.parseInt, which throws on
                    // non-numeric text.
                    if ("0".equals(cartNum.getCode())) {
                        if ("0".equals(cartNum.getData().getCart_num())) {
                            cartBadge = new BadgeView(ProductDetailsActivity.this);
                            cartBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            cartBadge.setBadgeMargin(0, 0, 8, 0);
                            cartBadge.setBadgeCount(1);
                            cartBadge.setBackgroundColor(Color.rgb(255, 255, 255));
                        } else {
                            cartBadge = new BadgeView(ProductDetailsActivity.this);
                            cartBadge.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            cartBadge.setBadgeMargin(0, 0, 8, 0);
                            cartBadge.setBadgeCount(Integer.parseInt(cartNum.getData().getCart_num()));
                        }
                    }

                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type, including the catch-all branch, only dismisses the wait
            // dialog. No error message is shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时会发生。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {// 解析错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * Set from the detail response alongside goodName.
     */
    private String goodprice;
    private String goodNmaes;

    /**
     * 选择商品菜单
     */
    class FilterSpecAdapter extends SwipeMenuAdapter<FilterSpecAdapter.DefaultViewHolder> {
        /**
         * 菜单项Title集合
         */
        private List<GetGoodsinfoAndroidDatafilterSpec> titles;
        /**
         * RecyclerView的item点击事件监听
         */
        private OnItemClickListener mOnItemClickListener;
        GliHomePicHAdapter gliHomePicHAdapter;
        private GridLayoutManager mLayoutManager2;

        Context mcontext;
        List<String> list;

        /**
         * 设置RecyclerView的item点击事件监听
         *
         * @param onItemClickListener 点击事件监听接口
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        /**
         * Keeps a reference to the caller's list, so changes made to filter_spec show up after
         * notifyDataSetChanged.
         */
        public FilterSpecAdapter(List<GetGoodsinfoAndroidDatafilterSpec> titles, Context context) {
            this.titles = titles;
            this.mcontext = context;

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            // 将布局转化为View对象
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter_spec, parent, false);
        }

        @Override
        public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

            return new DefaultViewHolder(realContentView);
        }

        List<GetGoodsinfoAndroidDatafilterSpecList> spaceList;

        /**
         * list and spaceList are adapter fields rebuilt on every bind, so they hold only the last
         * bound row. Each tag string has the form item + "*" + spec_id + "x" + item_id.
         */
        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
            holder.btn_type_name.setText(titles.get(position).getSpec() + "(规格)：");
            holder.setOnItemClickListener(mOnItemClickListener);
            list = new ArrayList<>();
            spaceList = new ArrayList<>();
            spaceList.addAll(titles.get(position).getList());
            for (int i = 0; i < titles.get(position).getList().size(); i++) {
                // An item's tag is added only when spaceList.indexOf(getItem()) returns -1 for it.
                if (spaceList.indexOf(titles.get(position).getList().get(i).getItem()) == -1) {
                    list.add(titles.get(position).getList().get(i).getItem() + "*" + titles.get(position).getList().get(i).getSpec_id()+ "x"+titles.get(position).getList().get(i).getItem_id());
                }

                Log.e("spaceList", "" + titles.get(position).getList().get(i).getItem());
            }
            Log.e("spaceList", "" + titles.get(position).getList().size());
            int size = list.size();
            String[] arr = list.toArray(new String[size]);

            holder.mFlowLayout.setAdapter(new TagAdapter<String>(arr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv, holder.mFlowLayout, false);
                    // Shows only the text before the first "*". For example, "Red*5x12" is shown
                    // as "Red". An item name that itself contains "*" is cut at that point.
                    tv.setText(s.substring(0, s.indexOf("*")));
                    return tv;
                }
            });

            /**
             * 点击事件监听
             */
            holder.mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int tagPosition, FlowLayout parent) {
                    GetGoodsinfoAndroidDatafilterSpecList specBean = null;
                    if (titles.get(position).getList() != null) {
                        specBean = titles.get(position).getList().get(tagPosition);

                    }
                    if (specBean != null) {
                        selectFilterMap.put(position, specBean.getItem_id());

                        //拼接key_value
                        StringBuffer productKeyBuffer = new StringBuffer();
                        Collection<String> filterValues = selectFilterMap.values();
                        for (String filterValue : filterValues) {
                            if (!TextUtils.isEmpty(productKeyBuffer)) {
                                productKeyBuffer.append("_");
                            }
                            productKeyBuffer.append(filterValue);
                        }
                        String productKey = productKeyBuffer.toString();
                        List<GetGoodsinfoAndroidDataSpecGoodsPrice> specGoodsPriceList = getGoodsinfoAndroid.getData().getSpec_goods_price();

                        for (GetGoodsinfoAndroidDataSpecGoodsPrice specGoodsPrice : specGoodsPriceList) {
                            if (productKey.equals(specGoodsPrice.getKey())) {
                                selectGoodPrice = specGoodsPrice;
                                // convarDouble returns 0 for a null or non-numeric price. In that
                                // case the quantity buttons show ￥0.00 totals.
                                shopprice = convarDouble(specGoodsPrice.getPrice());
                                btn_bottomm_1.setText(specGoodsPrice.getPrice() + "元");
                                // A newly matched variant resets the quantity to 1, so the total
                                // label shows that variant's single price.
                                index = 1;
                                tv_goods_fits_num.setText("1");
                                tv_guigeContent.setText("商品参数：" + "您已选择参数：" + "“" + specGoodsPrice.getKey_name() + "”，" + "价格：￥" + specGoodsPrice.getPrice() + "  ,库存：" + specGoodsPrice.getStore_count());
                                te_produce_news_ptice.setText("" + specGoodsPrice.getPrice());
                                // The cash part equals the variant price minus the goods' max
                                // exchange integral. For example, 99 - 20 = 79.0. An empty integral
                                // counts as 0; other non-numeric text throws NumberFormatException.
                                double xianjin2 = Double.parseDouble((specGoodsPrice.getPrice()))
                                        - (TextUtils.isEmpty(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral()) ? 0
                                        : Double.parseDouble(getGoodsinfoAndroid.getData().getGoods().getMax_exchange_integral()));
                                final DecimalFormat df = new DecimalFormat("0.0");
                                String xiangjin4 = df.format(xianjin2);
                                te_produce_vip_ptice2.setText("" + xiangjin4);
                            }
                        }


                    }


                    return true;
                }
            });

        }

        /**
         * Any exception from Double.valueOf, such as text "abc" or a null price, yields 0.
         */
        private double convarDouble(String price) {
            try {
                return Double.valueOf(price);
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * 自定义的ViewHolder，持有每个Item的的所有界面元素
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /**
             * item名字
             */
            TextView btn_type_name;
            TagFlowLayout mFlowLayout;
            /**
             * item的点击事件监听
             */
            OnItemClickListener mOnItemClickListener;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                btn_type_name = (TextView) itemView.findViewById(R.id.btn_type_name);
                mFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.id_flowlayout);

            }

            /**
             * 设置item的点击事件监听
             *
             * @param onItemClickListener item的点击事件回调接口
             */
            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }


            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Spec groups shared with FilterSpecAdapter. The detail response clears and refills this same
     * list object.
     */
    List<GetGoodsinfoAndroidDatafilterSpec> filter_spec;


    /**
     * Running total of spec items, increased by each detail response.
     */
    int datasize;


}
