/*
 * Pays a promotion order whose price, number and time arrive as the intent extras order_price,
 * order_sn and order_time. initViews shows those values, and each pay button passes its BeeCloud
 * channel to pay. pay hands the order to ZhifuSuccessActivity.pay with a fixed title and reports
 * BeeCloud's message on screen and as a toast.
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

import cn.beecloud.BeeCloud;

/**
 * 支付同城信息的推广订单（order_price、order_sn、order_time），微信或支付宝经 BeeCloud 支付。
 */
public class PaymentActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    TextView te_order_name;
    TextView te_orser_time;
    TextView te_pay_money;
    TextView tv_pay_result;
    Button btn_pay_wx;
    Button btn_pay_ali;
    /**
     * Read once in onCreate and used both for display and as the payment amount, passed on as the
     * raw string without parsing.
     */
    String order_price;
    /**
     * Used both as the displayed order number and as the number sent with every payment attempt.
     */
    String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // The extras are read before initViews because initViews puts them straight into the text
        // views.
        order_price = getIntent().getStringExtra("order_price");
        order_sn = getIntent().getStringExtra("order_sn");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        te_order_name = (TextView) findViewById(R.id.te_order_name);
        te_orser_time = (TextView) findViewById(R.id.te_orser_time);
        te_pay_money = (TextView) findViewById(R.id.te_pay_money);
        tv_pay_result = (TextView) findViewById(R.id.tv_pay_result);
        btn_pay_wx = (Button) findViewById(R.id.btn_pay_wx);
        btn_pay_ali = (Button) findViewById(R.id.btn_pay_ali);
        te_sendmessage_title.setText("推广支付");
        te_order_name.setText("订单号：" + order_sn);
        // The order time is read straight from the intent here and is not kept in a field.
        te_orser_time.setText("下单时间：" + getIntent().getStringExtra("order_time"));
        te_pay_money.setText("￥" + order_price);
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
     * 已支付进支付成功页，未支付显示回答
     */
    private void pay(String channel) {
        // Each tap starts a new payment for the same order_sn and order_price. The callback
        // overwrites tv_pay_result with the latest message, so only the last attempt's result
        // stays visible.
        ZhifuSuccessActivity.pay(this, channel, "同城信息推广", order_sn, order_price, new BeeCloud.PayCallback() {
            @Override
            public void done(BeeCloud.PayResult result) {
                tv_pay_result.setText(result.getMessage());
                toast(result.getMessage());
            }
        });
    }
}
