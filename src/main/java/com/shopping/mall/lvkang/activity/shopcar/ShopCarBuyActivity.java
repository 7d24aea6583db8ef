/*
 * Runs the order confirmation screen for either a cart checkout or a buy-now purchase; the "types"
 * extra equal to "10" selects buy-now. Creating the screen queues a NoHttp confirmation request
 * (what 23 for the cart, 113 for buy-now), and its response fills the address, prices, deduction
 * text and item list. A separate Retrofit call loads the user's deduction balance into goldmoney2.
 * Both async results call updateCouponView, so whichever arrives later decides whether the
 * deduction checkbox is shown. The submit button opens a summary dialog whose confirm sends the
 * order (what 27); success opens ShoppingCartActivity with the raw response, and one listener
 * routes all three requests by their what code.
 */
package com.shopping.mall.lvkang.activity.shopcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.usercenter.GoodsReceiptActivity;
import com.shopping.mall.lvkang.activity.usercenter.ShoppingCartActivity;
import com.shopping.mall.lvkang.adapter.ShopBuyAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.ComfirmCart;
import com.shopping.mall.lvkang.model.PayModel;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.data.ComfirmCartDataCartinfoList;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.umeng.socialize.utils.Log;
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

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 购物车购买的订单确认界面
 */
public class ShopCarBuyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.re_cyview)
    SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_submit_price)
    Button btn_submit_price;
    @BindView(R.id.te_user_name)
    TextView te_user_name;
    @BindView(R.id.te_address_phone)
    TextView te_address_phone;
    @BindView(R.id.te_address)
    TextView te_address;
    @BindView(R.id.re_content_shop_title_1)
    RelativeLayout re_content_shop_title_1;
    @BindView(R.id.image_icon)
    ImageView image_icon;
    @BindView(R.id.te_title_din_dan_2_num)
    TextView te_title_din_dan_2_num;
    @BindView(R.id.te_jifen_num)
    TextView te_jifen_num;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.te_user_title_bottom)
    TextView te_user_title_bottom;
    @BindView(R.id.chebox)
    CheckBox chebox;
    @BindView(R.id.re_bottom_1_2)
    RelativeLayout re_bottom_1_2;
    @BindView(R.id.ed_beizhu)
    EditText ed_beizhu;
    private GridLayoutManager mLayoutManager2;
    public List<ComfirmCartDataCartinfoList> cartList;
    ShopBuyAdapter shopCarBuyAdapter;
    ComfirmCart comfirmCart;
    /**
     * Points-deduction flag, "1" or "0", sent with the order and included in its MD5 sign; it is
     * kept in step with the checkbox by the checkbox listener and by updateCouponView.
     */
    public String is_pay_points = "0";
    /**
     * Deduction balance text from the person-info call. It starts at "0.0", so updateCouponView
     * hides the deduction row until a positive balance arrives.
     */
    private String goldmoney2 = "0.0";
    private Intent intent;
    /**
     * Product type id from the launching intent; the values "617", "564" and "673" get the special
     * deduction handling throughout the screen.
     */
    private String typeid = "";
    private String is_vip_product = "";
    /**
     * Created lazily on the first missing-consignee order failure and reused for later ones.
     */
    private AlertDialog comfirmDialog;
    /**
     * Activity context used to inflate and host the order summary dialog.
     */
    Context mcontext;

    /**
     * Reads the extras before initViews, because initViews and the responses it triggers compare
     * typeid. It then installs the checkbox listener after initEvents, so that listener is the one
     * in effect.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_buy);
        ButterKnife.bind(this);
        mcontext = this;
        intent = getIntent();
        // Either extra may be absent and come back null; every later comparison is written as
        // "literal".equals(value), so a null simply takes the non-matching branch.
        typeid = intent.getStringExtra("typeid");
        is_vip_product = intent.getStringExtra("is_vip_product");
        initViews();
        initEvents();
        image_icon.setImageResource(R.drawable.kl_address);
        // 仅在 Android 8.0 及以上使用自定义字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            te_user_title_bottom.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
            te_jifen_num.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
        }

        // Both branches set the same label text; only the three special type ids also turn it red.
        if ("617".equals(typeid) || "564".equals(typeid) || "673".equals(typeid)) {
            te_user_title_bottom.setText("是否使用抵扣券");
            te_user_title_bottom.setTextColor(Color.rgb(234, 31, 8));
        } else {
            te_user_title_bottom.setText("是否使用抵扣券");
        }

        // A CompoundButton keeps a single OnCheckedChangeListener, so this replaces the
        // activity-level one registered in initEvents. The handler reads comfirmCart, so it needs
        // a confirmation response to have been parsed first.
        chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if ("617".equals(typeid) || "564".equals(typeid) || "673".equals(typeid)) {
                    // Checking sets the flag to "1" and shows the value ConsUtils.sub returns for
                    // the total and the deductible price, both parsed with Double.valueOf. For
                    // example, "100" and "20" pass 100.0 and 20.0.
                    if (chebox.isChecked()) {
                        is_pay_points = "1";
                        btn_submit_price.setText("实际付款：￥" + ConsUtils.sub(Double.valueOf(comfirmCart.getData().getCartinfo().getTotal_price()), Double.valueOf(comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price())) + "元");
                    } else {
                        is_pay_points = "0";
                        // Unchecking restores the plain total; only for the special type ids is
                        // ".00" appended after it.
                        btn_submit_price.setText("实付金额：￥" + comfirmCart.getData().getCartinfo().getTotal_price() + ".00元");
                    }
                } else {
                    if (chebox.isChecked()) {
                        is_pay_points = "1";
                        btn_submit_price.setText("实际付款：￥" + ConsUtils.sub(Double.valueOf(comfirmCart.getData().getCartinfo().getTotal_price()), Double.valueOf(comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price())) + "元");
                    } else {
                        is_pay_points = "0";
                        btn_submit_price.setText("实付金额：￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                    }
                }
            }
        });
    }

    /**
     * 立即购买时请求订单确认信息
     */
    private void comfirm_rightbuy() {
        // Without a connection it only shows a toast, and no request or wait dialog is created.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh wait dialog is stored in the shared mWaitDialog; the listener's onStart
            // shows it and onFinish dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.RIGHT_COMFIRM_CART, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(ShopCarBuyActivity.this, "USER_ID"));//用户id
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 113 routes this buy-now response to its own branch in onSucceed.
            requestQueue.add(113, request, onResponseListener);
        }
    }

    /**
     * 购物车界面来请求网络
     */
    private void comfirm_cart() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.COMFIRM_CART, RequestMethod.POST);
            // Unlike the buy-now request, the cart confirmation also sends a device type of "1".
            request.add(PostData.device_type, "1");//设备类型
            request.add(PostData.user_id, SharePreferencesUtil.getStr(ShopCarBuyActivity.this, "USER_ID"));//用户id
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 23 marks the cart confirmation response.
            requestQueue.add(23, request, onResponseListener);
        }
    }

    /**
     * 网络请求回掉
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // Every NoHttp request on this screen shares this listener, and onSucceed tells them apart
        // by the what code given to requestQueue.add: 23 cart confirm, 113 buy-now confirm, 27
        // order submission.
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 23) {   //订单确认信息
                // Responses other than HTTP 200 are silently ignored in every branch.
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                    comfirmCart = json.fromJson(response.get().toString(), ComfirmCart.class);
                    // The server code "0" means success; any other code only shows the server
                    // message as a toast.
                    if ("0".equals(comfirmCart.getCode())) {
                        te_user_name.setText("收货人：" + comfirmCart.getData().getAddress().getConsignee());
                        te_address_phone.setText(comfirmCart.getData().getAddress().getMobile());
                        te_address.setText("收货地址：" + comfirmCart.getData().getAddress().getAddress());
                        btn_submit_price.setTextColor(Color.rgb(255, 255, 255));
                        btn_submit_price.setText("实付金额:" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        btn_submit.setTextColor(Color.rgb(255, 255, 255));
                        te_title_din_dan_2_num.setText("￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        // An is_vip value of 1 hides the whole deduction row. Otherwise the row
                        // shows the points count and the amount they cover.
                        if (comfirmCart.getData().getCartinfo().getExchange_points().getIs_vip() == 1) {
                            re_bottom_1_2.setVisibility(View.GONE);//是否是vip专享展开 1，隐藏 0，显示
                        } else {
                            te_jifen_num.setText("使用" + comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points() + "抵扣券抵用" + comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price() + "元");
                        }
                        // The list is only replaced when the response holds items. An empty list
                        // leaves whatever entries the adapter already shows.
                        if (comfirmCart.getData().getCartinfo().getCartList().size() > 0) {
                            cartList.clear();
                            cartList.addAll(comfirmCart.getData().getCartinfo().getCartList());
                            shopCarBuyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast("" + comfirmCart.getMsg());
                    }
                }
            } else if (what == 113) {   //订单确认信息    立即购买的
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                    Log.e("订单确认界面", response.get().toString());
                    comfirmCart = json.fromJson(response.get().toString(), ComfirmCart.class);
                    if ("0".equals(comfirmCart.getCode())) {
                        te_user_name.setText("收货人：" + comfirmCart.getData().getAddress().getConsignee());
                        te_address_phone.setText(comfirmCart.getData().getAddress().getMobile());
                        te_address.setText("收货地址：" + comfirmCart.getData().getAddress().getAddress());
                        btn_submit_price.setTextColor(Color.rgb(255, 255, 255));
                        btn_submit_price.setText("实付金额:￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        btn_submit.setTextColor(Color.rgb(255, 255, 255));
                        te_title_din_dan_2_num.setText("￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        // For type "673" the deduction is pre-selected. setChecked fires the
                        // checkbox listener when the state changes, and the flag and price text
                        // are then set here again explicitly.
                        if ("673".equals(typeid)) {
                            chebox.setChecked(true);
                            is_pay_points = "1";
                            btn_submit_price.setText("实际付款：￥" + ConsUtils.sub(Double.valueOf(comfirmCart.getData().getCartinfo().getTotal_price()), Double.valueOf(comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price())) + "元");
                        } else {
                            chebox.setChecked(false);
                            is_pay_points = "0";
                            btn_submit_price.setText("实付金额：￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
                        }
                        // For the special type ids the deduction row depends on the loaded
                        // balance, so updateCouponView decides it; other types show the deduction
                        // text directly.
                        if ("617".equals(typeid) || "564".equals(typeid) || "673".equals(typeid)) {
                            updateCouponView();
                        } else {
                            te_jifen_num.setText("使用" + comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points() + "抵扣券抵用" + comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price() + "元");
                        }

                        if (comfirmCart.getData().getCartinfo().getCartList().size() > 0) {
                            cartList.clear();
                            cartList.addAll(comfirmCart.getData().getCartinfo().getCartList());
                            shopCarBuyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast("" + comfirmCart.getMsg());
                    }

                }
            } else if (what == 27) {

                // Order submission result. Success hands the raw response JSON, the VIP flag and
                // the type id to ShoppingCartActivity and closes this screen.
                int resultCode = response.getHeaders().getResponseCode();
                if (resultCode == 200) {
                    PayModel payModel = json.fromJson(response.get().toString(), PayModel.class);
                    if ("0".equals(payModel.getCode())) {
                        Intent intent = new Intent(ShopCarBuyActivity.this, ShoppingCartActivity.class);
                        intent.putExtra("json", response.get().toString());
                        intent.putExtra("is_vip_product2", "" + is_vip_product);
                        intent.putExtra("typeid", typeid);
                        startActivity(intent);
                        finish();
                    } else {
                        // This exact server message, meaning the consignee is missing, is turned
                        // into a prompt that leads to the address screen; any other failure
                        // message is toasted.
                        if ("请先填写收货人信息".equals(payModel.getMsg())) {
                            if (comfirmDialog == null) {
                                comfirmDialog = new AlertDialog.Builder(ShopCarBuyActivity.this)
                                        .setTitle("温馨提示")
                                        .setIcon(R.drawable.zhifu_sc)
                                        .setMessage("你还没填写收货地址呢，请立即去填写")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent(ShopCarBuyActivity.this, GoodsReceiptActivity.class);
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                            }
                            comfirmDialog.show();
                        } else {
                            toast(payModel.getMsg());
                        }
                    }

                }
            }
        }

        @Override
        public void onStart(int what) {
            // The wait dialog is not shown while the activity is finishing, to avoid attaching a
            // window to a closing activity.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Each exception type only dismisses the wait dialog; no failure message is shown to
            // the user in any branch.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 请检查设备的网络连接
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 连接服务器的超时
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
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {// 请求方法传错
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        // The balance is reloaded on every resume, for example after returning from the address
        // screen, and the result is applied through updateCouponView.
        super.onResume();
        showPersonInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);//must store the new intent unless getIntent() will return the old one
        // The intent field read by updateCouponView and add_order was set in initViews and is not
        // reassigned here.
        showPersonInfo();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("订单确认");
        rl_back.setVisibility(View.VISIBLE);
        intent = getIntent();
        // With types "10" (buy-now), the balance is also requested here, in addition to the
        // request from onResume.
        if ("10".equals(intent.getStringExtra("types"))) {
            //立即购买
            showPersonInfo();
            comfirm_rightbuy();
        } else {
            //购物车
            comfirm_cart();
        }
        // The requests above are only queued. NoHttp delivers their results on the main thread
        // after onCreate returns, so cartList and the adapter below exist by the time onSucceed
        // uses them.
        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        re_cyview.setLayoutManager(mLayoutManager2);//设置展示的形式
        cartList = new ArrayList<>();
        shopCarBuyAdapter = new ShopBuyAdapter(cartList, context);
        re_cyview.setAdapter(shopCarBuyAdapter);

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        re_content_shop_title_1.setOnClickListener(this);
        // This registration is overwritten by the anonymous listener set in onCreate right after
        // initEvents returns.
        chebox.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_submit://购买按钮
                show_sure_tankaung();
                break;
            case R.id.re_content_shop_title_1:
                // Opening the address screen also closes this one, so confirmation data is loaded
                // again when the screen is reopened.
                Intent intent = new Intent(ShopCarBuyActivity.this, GoodsReceiptActivity.class);
                startActivity(intent);
                defaultFinish();
                break;
        }
    }

    /**
     * Builds the person-info request body from the stored user id and token.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        reqParams.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return reqParams;
    }

    Gson gson = new Gson();

    private void showPersonInfo() {
        // Runs asynchronously through Retrofit. On code 0 it stores the deduction balance and
        // refreshes the coupon row; on transport failure it shows a toast.
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                try {
                    // The body arrives as a generic Object, so it is serialized back to JSON and
                    // parsed again into PersonInfo.
                    String json = gson.toJson(response.body());
                    PersonInfo data = gson.fromJson(json, new TypeToken<PersonInfo>() {
                    }.getType());
                    if (data.code == 0) {
                        // A missing value and the literal text "null" are both treated as a zero
                        // balance, "0.00".
                        if (data.data.getDou_zhuan() != null && !data.data.getDou_zhuan().equals("null")) {
                            goldmoney2 = data.data.getDou_zhuan();
                        } else {
                            goldmoney2 = "0.00";
                        }
                        updateCouponView();
                    }
                } catch (Exception e) {
                    // Any exception from parsing or reading the result, such as a null body, is
                    // only logged, and goldmoney2 keeps its previous value.
                    android.util.Log.e("error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络请求失败,请稍后再试");
            }
        });
    }

    /**
     * 立即购买时根据可用抵扣券刷新抵扣选项
     */
    private void updateCouponView() {
        // Acts only when all of these hold: the confirmation loaded with code "0", the purchase is
        // buy-now, and the type id is one of the three special ones. Otherwise the row set by
        // onSucceed stays as it is.
        if (comfirmCart == null || !"0".equals(comfirmCart.getCode()) || !"10".equals(intent.getStringExtra("types"))
                || !("617".equals(typeid) || "564".equals(typeid) || "673".equals(typeid))) {
            return;
        }
        // A balance of "0.00" parses to 0, so the checkbox and its label are hidden and the plain
        // total is shown; a balance such as "5" shows them.
        if (Double.parseDouble(goldmoney2) <= 0) {
            te_jifen_num.setText("您暂无可用抵扣券");
            // Unchecking fires the checkbox listener, which resets is_pay_points to "0" before the
            // price text is overwritten.
            chebox.setChecked(false);
            btn_submit_price.setText("实付金额：￥" + comfirmCart.getData().getCartinfo().getTotal_price() + "元");
            chebox.setVisibility(View.GONE);
            te_user_title_bottom.setVisibility(View.GONE);
        } else {
            // Re-selects the deduction for "673" only when the checkbox was hidden. This covers
            // the case where the confirmation arrived first and hid it, and it avoids re-checking
            // a box the user has already unchecked.
            if (chebox.getVisibility() != View.VISIBLE && "673".equals(typeid)) {
                chebox.setChecked(true);
            }
            chebox.setVisibility(View.VISIBLE);
            te_user_title_bottom.setVisibility(View.VISIBLE);
            te_jifen_num.setText("使用" + comfirmCart.getData().getCartinfo().getExchange_points().getTotal_exchange_points() + "抵扣券抵用" + comfirmCart.getData().getCartinfo().getExchange_points().getTaotal_exchage_price() + "元");
        }
    }

    /**
     * 提交订单
     */
    private void add_order() {
        // Reads comfirmCart for the address id, so it is only reached from the summary dialog,
        // which requires a loaded confirmation.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.ADD_ORDER, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));//用户id
            request.add(PostData.user_note, ed_beizhu.getText().toString().trim());//备注
            request.add(PostData.address_id, comfirmCart.getData().getAddress().getAddress_id());//地址id
            request.add(PostData.is_pay_points, is_pay_points);//积分抵扣（1表示使用,0表示不使用,默认0）
            // The buy-now flag is sent but is not part of the signed string.
            if ("10".equals(intent.getStringExtra("types"))) {
                //是立即购买的
                request.add("bay_now", "1");//是否是立即购买
            } else {
                request.add("bay_now", "0");//是否是立即购买
            }
            // The sign is the MD5 of address id + points flag + user id + trimmed note +
            // PostData.key, joined in that order. For example, address "12", flag "1", user "7"
            // and an empty note hash "1217" followed by the key. The note is trimmed the same way
            // as the value sent, so both match.
            request.add(PostData.sign, MD5.GetMD5Code(comfirmCart.getData().getAddress().getAddress_id() + is_pay_points + SharePreferencesUtil.getStr(this, "USER_ID") + ed_beizhu.getText().toString().trim() + PostData.key));//sign MD5加密 com.shopping.mall.lvkang.app.PostData.key
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 27 routes the result to the order branch of onSucceed.
            requestQueue.add(27, request, onResponseListener);
        }
    }

    /**
     * 订单确认弹框
     */
    private void show_sure_tankaung() {
        // The dialog is skipped unless a successful confirmation with at least one item is loaded,
        // which keeps the get(0) calls below in range.
        if (comfirmCart == null || !"0".equals(comfirmCart.getCode()) || comfirmCart.getData().getCartinfo().getCartList().isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mcontext);
        View view = inflater.inflate(R.layout.layout_sure_orderaddress_kuang, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        ImageView iv_or_productImg = (ImageView) view.findViewById(R.id.iv_or_productImg);
        TextView tv_or_productName = (TextView) view.findViewById(R.id.tv_or_productName);
        TextView tv_or_productDetail = (TextView) view.findViewById(R.id.tv_or_productDetail);
        TextView tv_or_userName = (TextView) view.findViewById(R.id.tv_or_userName);
        TextView tv_or_userPhone = (TextView) view.findViewById(R.id.tv_or_userPhone);
        TextView tv_or_useraddress = (TextView) view.findViewById(R.id.tv_or_useraddress);

        // The three loads target the same view. Glide cancels the earlier request on a view when a
        // new one is started into it, so the last one, with its error drawable, determines what is
        // shown.
        Glide
                .with(context)
                .load(comfirmCart.getData().getCartinfo().getCartList().get(0).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))
                .into(iv_or_productImg);
        Glide
                .with(context)
                .load(comfirmCart.getData().getCartinfo().getCartList().get(0).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))
                .into(iv_or_productImg);
        Glide
                .with(context)
                .load(comfirmCart.getData().getCartinfo().getCartList().get(0).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))
                .into(iv_or_productImg);
        tv_or_productName.setText(comfirmCart.getData().getCartinfo().getCartList().get(0).getGoods_name());
        // Only the first cart item's name and count appear. The price is copied from the submit
        // price text, so it reflects the current deduction choice.
        tv_or_productDetail.setText("共" + comfirmCart.getData().getCartinfo().getCartList().get(0).getGoods_num() + "件商品，" + btn_submit_price.getText().toString());
        tv_or_userName.setText("姓名：" + comfirmCart.getData().getAddress().getConsignee());
        tv_or_userPhone.setText("电话：" + comfirmCart.getData().getAddress().getMobile());
        tv_or_useraddress.setText("收货地址：" + comfirmCart.getData().getAddress().getProvince_name() + " " + comfirmCart.getData().getAddress().getCity_name() + " " + comfirmCart.getData().getAddress().getDistrict_name() + " " + comfirmCart.getData().getAddress().getAddress());

        TextView tv_updateAddress = (TextView) view.findViewById(R.id.tv_updateAddress);
        TextView tv_sureAddress = (TextView) view.findViewById(R.id.tv_sureAddress);
        tv_sureAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming submits the order with the current note, address and deduction flag,
                // then closes the dialog.
                add_order();
                mMyDialog.dismiss();
            }
        });
        tv_updateAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing the address leaves this screen as well as the dialog, so the
                // confirmation is requested again when the screen is reopened.
                Intent intent = new Intent(ShopCarBuyActivity.this, GoodsReceiptActivity.class);
                startActivity(intent);
                defaultFinish();
                mMyDialog.dismiss();
            }
        });
    }


    /**
     * Required by the implemented interface. Because onCreate replaces this listener on chebox, it
     * receives no events.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
