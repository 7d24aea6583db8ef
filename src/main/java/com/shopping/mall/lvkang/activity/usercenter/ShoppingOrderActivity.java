/*
 * Pays a pending order whose name, type, number and amount arrive as intent extras, and fills in
 * its order time from the server. onCreate binds views with ButterKnife, fills them in initViews,
 * wires clicks, and then order_list posts for the user's order list with type "1". The listener
 * scans that list for the entry whose number equals order_sn and shows its add time. The two pay
 * buttons hand the order to ZhifuSuccessActivity.pay with their BeeCloud channel and show its
 * message as a toast.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.kangle.ZhifuSuccessActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Order;
import com.shopping.mall.lvkang.model.data.OrderDataList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import cn.beecloud.BeeCloud;

/**
 * 待付款订单的支付页：显示订单，用微信或支付宝（BeeCloud）付款，付款成功进支付成功页。
 */
public class ShoppingOrderActivity extends BaseActivity {
    @BindView(R.id.te_pay_name)
    TextView te_pay_name;
    @BindView(R.id.te_pay_money)
    TextView te_pay_money;
    @BindView(R.id.te_order_name)
    TextView te_order_name;
    @BindView(R.id.te_orser_time)
    TextView te_orser_time;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    /**
     * These buttons are not annotated, so they are found by id in initViews. initEvents must
     * therefore run after initViews, or setOnClickListener would hit null.
     */
    Button btn_pay_wx;
    Button btn_pay_ali;
    /**
     * Holds the amount both shown and paid, with any full-width ￥ already removed.
     */
    private String shipping_price;
    private String shop_name;
    private String shop_type;
    private String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_order);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        order_list();
    }

    @Override
    protected void initViews() {
        // Shipping_price must be present because replace is called on it directly. "￥79.00"
        // becomes "79.00" and a bare "79.00" passes unchanged.
        Intent intent = getIntent();
        // ViporderDetailAdapter passes the shown amount "￥79.00", the other callers the bare number
        shipping_price = intent.getStringExtra("Shipping_price").replace("￥", "");
        shop_name = intent.getStringExtra("Shop_name");
        shop_type = intent.getStringExtra("Shop_type");
        order_sn = intent.getStringExtra("Order_sn");
        te_sendmessage_title.setText("订单支付");
        rl_back.setVisibility(View.VISIBLE);
        te_pay_name.setText(shop_name);
        te_order_name.setText(shop_type);
        // The sign added here is the half-width ¥, a different character from the full-width ￥
        // stripped above.
        te_pay_money.setText("¥" + shipping_price);
        btn_pay_wx = (Button) findViewById(R.id.btn_pay_wx);
        btn_pay_ali = (Button) findViewById(R.id.btn_pay_ali);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        btn_pay_wx.setOnClickListener(this);
        btn_pay_ali.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_pay_wx:
                pay(BeeCloud.CHANNEL_WX);
                break;
            case R.id.btn_pay_ali:
                pay(BeeCloud.CHANNEL_ALI);
                break;
        }
    }

    /**
     * BeeCloud 的回答在主线程回来：提示它的回答，已支付进支付成功页。
     */
    private void pay(String channel) {
        // shop_name serves as the payment title and shipping_price as the amount.
        ZhifuSuccessActivity.pay(this, channel, shop_name, order_sn, shipping_price, new BeeCloud.PayCallback() {
            @Override
            public void done(BeeCloud.PayResult result) {
                toast(result.getMessage());
            }
        });
    }

    /**
     * 下单时间不在传入的参数里：取待付款订单列表，按订单号找到这一单的下单时间。
     */
    private void order_list() {
        // Without a network the order time is simply left empty, and no request or dialog is
        // created.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // The dialog is created before queuing so onStart has one to show.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_ORDER_LIST, RequestMethod.POST);
        // The user id is read from preferences under USER_ID. If this order is missing from the
        // returned list for type "1", no time is shown.
        request.add(PostData.type, "1");
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // The what value 31 is what onSucceed checks, so only this list request is handled.
        requestQueue.add(31, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // A non-200 status or a code other than "0" is ignored without a message, leaving the
            // time empty.
            if (what == 31 && response.getHeaders().getResponseCode() == 200) {
                Order order = json.fromJson(response.get(), Order.class);
                if ("0".equals(order.getCode())) {
                    // The loop does not stop at the first match, so if two entries share the order
                    // number, the last one's time is shown.
                    for (OrderDataList item : order.getData().getOrder_list()) {
                        if (item.getOrder_sn().equals(order_sn)) {
                            te_orser_time.setText(item.getAdd_time());
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // onFinish also dismisses the dialog, and both check isShowing, so running both is
            // harmless.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
