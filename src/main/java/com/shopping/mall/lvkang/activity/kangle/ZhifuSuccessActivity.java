/*
 * Holds the payment success screen and the static pay helper used by payment pages. pay converts
 * the amount from yuan to fen, starts a BeeCloud payment, passes every result to the caller, and
 * on success opens this screen with the order number and amount as extras, closing the paying
 * page. The screen shows those extras together with the current local time, then offers the order
 * list or a fresh home screen.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterOrderActivity;
import com.shopping.mall.lvkang.app.BaseActivity;

import cn.beecloud.BeeCloud;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付成功页：显示订单号、金额和支付时间，可去看订单或回首页。
 */
public class ZhifuSuccessActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_go_order)
    Button btn_go_order;
    @BindView(R.id.btn_go_home)
    Button btn_go_home;
    @BindView(R.id.tv_zf2)
    TextView tv_zf2;
    @BindView(R.id.tv_zf3)
    TextView tv_zf3;
    @BindView(R.id.tv_zf4)
    TextView tv_zf4;

    /**
     * 付款页共用：金额（元）按分交给 BeeCloud，回答交给 shown 显示；已支付进本页并关掉付款页。
     */
    public static void pay(final Activity payPage, String channel, String title, final String order_sn,
                           final String order_money, final BeeCloud.PayCallback shown) {
        // Rounding instead of truncating keeps binary error out of the amount: "0.29" times 100 is
        // 28.999999999999996 as a double, which a plain cast would make 28 fen, while Math.round
        // gives 29. A non-numeric amount throws here, before any payment starts.
        int totalFee = (int) Math.round(Double.parseDouble(order_money) * 100);
        BeeCloud.pay(channel, title, totalFee, order_sn, new BeeCloud.PayCallback() {
            @Override
            public void done(BeeCloud.PayResult result) {
                // shown receives every result, failures and cancels included; only a success leads
                // on to this screen.
                shown.done(result);
                if (BeeCloud.RESULT_SUCCESS.equals(result.getResult())) {
                    Intent intent = new Intent(payPage, ZhifuSuccessActivity.class);
                    intent.putExtra("order_sn", order_sn);
                    intent.putExtra("order_money", order_money);
                    payPage.startActivity(intent);
                    // Finishing the paying page means Back from the success screen does not return
                    // to payment.
                    payPage.finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_success);
        // Binding must precede initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        te_sendmessage_title.setText("支付成功");
        tv_zf2.setText("订单编号：" + intent.getStringExtra("order_sn"));
        tv_zf3.setText("支付金额：¥" + intent.getStringExtra("order_money"));
        // The time shown is the device clock when this screen opens.
        tv_zf4.setText("支付时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        btn_go_order.setOnClickListener(this);
        btn_go_home.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_go_order:
                // The order list replaces this screen in the back stack.
                startActivity(new Intent(this, UserCenterOrderActivity.class));
                finish();
                break;
            case R.id.btn_go_home:
                Intent intent = new Intent(this, MainActivity.class);
                // These flags clear the whole task, so MainActivity becomes the only screen and
                // this one needs no finish call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
}
