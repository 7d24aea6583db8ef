/*
 * Cashier screen for an order. onCreate parses the intent extra json into a PayModel before
 * initViews, which reads the order number and amount from it, so parsing must come first. Each pay
 * button calls pay with its BeeCloud channel. pay sends that same number and amount to
 * ZhifuSuccessActivity.pay and shows the returned message on screen and as a toast.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.kangle.ZhifuSuccessActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.model.PayModel;

import cn.beecloud.BeeCloud;

/**
 * 收银台：支付刚下的订单（json 是下单接口的回复），微信或支付宝经 BeeCloud 支付。
 */
public class ShoppingCartActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    TextView te_order_name;
    TextView te_pay_money;
    TextView tv_pay_result;
    Button btn_pay_wx;
    Button btn_pay_ali;
    /**
     * Set once in onCreate, then read by initViews and pay for order_sn and order_amount.
     */
    PayModel payModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Must run before initViews, which dereferences payModel.getData() straight away.
        payModel = json.fromJson(getIntent().getStringExtra("json"), PayModel.class);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        te_order_name = (TextView) findViewById(R.id.te_order_name);
        te_pay_money = (TextView) findViewById(R.id.te_pay_money);
        tv_pay_result = (TextView) findViewById(R.id.tv_pay_result);
        btn_pay_wx = (Button) findViewById(R.id.btn_pay_wx);
        btn_pay_ali = (Button) findViewById(R.id.btn_pay_ali);
        te_sendmessage_title.setText("收银台");
        te_order_name.setText("订单号：" + payModel.getData().getOrder_sn());
        // The amount is shown exactly as it came from the model, after a yuan sign.
        te_pay_money.setText("￥" + payModel.getData().getOrder_amount());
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
     * 已支付进支付成功页，未支付显示回答，订单留在待付款里
     */
    private void pay(String channel) {
        // The title is fixed and the amount is passed as the same string that is shown on screen.
        ZhifuSuccessActivity.pay(this, channel, "绿康商城订单", payModel.getData().getOrder_sn(),
                payModel.getData().getOrder_amount(), new BeeCloud.PayCallback() {
            @Override
            public void done(BeeCloud.PayResult result) {
                tv_pay_result.setText(result.getMessage());
                toast(result.getMessage());
            }
        });
    }
}
