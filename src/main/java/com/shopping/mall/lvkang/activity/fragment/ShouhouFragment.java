/*
 * An AppCompatActivity for refunds and after-sales, with three tabs that swap fragments into
 * main_container and a back button that finishes it. onCreate reads the order id and options from
 * the launching intent, sets up the first tab, and, only on a fresh start with tuikuan set to
 * "11", posts a refund request for that order. A successful refund shows a toast and opens
 * Main2Activity. Any other result code shows the server's message.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ShouhouFragment extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rl_firstVip)
    RelativeLayout rl_firstVip;
    @BindView(R.id.rl_SecondVip)
    RelativeLayout rl_SecondVip;
    @BindView(R.id.rl_firstVip2)
    RelativeLayout rl_firstVip2;
    @BindView(R.id.include_titlebar)
    RelativeLayout include_titlebar;
    @BindView(R.id.v_w1)
    View v_w1;
    @BindView(R.id.v_w2)
    View v_w2;
    @BindView(R.id.v_w12)
    View v_w12;
    @BindView(R.id.tv_yi1)
    TextView tv_yi1;
    @BindView(R.id.tv_yi2)
    TextView tv_yi2;
    @BindView(R.id.tv_yi12)
    TextView tv_yi12;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
    private String order_sn;
    private String num;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    Intent intent;
    Context context;
    /**
     * Read from the "Order_id" extra and sent as the only field of the refund request body.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money_fragment);
        ButterKnife.bind(this);
        intent = getIntent();
        order_id = intent.getStringExtra("Order_id");
        // With type "shh" the title bar, which holds the back button, is hidden.
        if ("shh".equals(intent.getStringExtra("type"))) {
            include_titlebar.setVisibility(View.GONE);
        }
        // Initial indicator state matches the first tab: only v_w1 is visible and tv_yi1 is green.
        v_w2.setVisibility(View.GONE);
        v_w12.setVisibility(View.GONE);
        tv_yi1.setTextColor(Color.rgb(83, 230, 145));
        context = getApplicationContext();
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_firstVip2.setOnClickListener(this);
        te_sendmessage_title.setText("退款/售后");
        cartback_head.setOnClickListener(this);
        // The null check keeps a recreated activity, for example after rotation, from sending the
        // refund request again.
        if (savedInstanceState == null && "11".equals(intent.getStringExtra("tuikuan"))) {
            post_tuikuan();
        }
        // Runs on every onCreate, so the first tab's fragment is placed in the container each
        // time.
        replaceFragment(new VipShouhoufragment());
    }


    /**
     * replace removes whatever fragment is in main_container; commit only schedules the
     * transaction, which runs later on the main thread.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        // 使用当前Fragment的布局替代MfragmentContainer的控件
        MfragmentTransactions.replace(R.id.main_container, fragment);
        MfragmentTransactions.commit();
    }

    Gson gson = new Gson();

    private HashMap<String, Object> tuikuanBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("order_id", order_id);
        Log.e("body3", body + "");
        return body;
    }

    public void post_tuikuan() {
        RetrofitFactory.getInstance().post_tuikuan(tuikuanBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    // A code of 0 means success: show the confirmation and start Main2Activity
                    // without finishing this activity.
                    if (scoreBeen.getCode() == 0) {
                        ToastUtil.makeText(ShouhouFragment.this, "积分退还成功！");
                        Intent intent = new Intent(ShouhouFragment.this, Main2Activity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeText(ShouhouFragment.this, scoreBeen.getMsg());
                    }
                }
            }

            // Network failures are ignored, so no message is shown.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tab case swaps in its fragment, shows only its own indicator view, colors its label
        // green and greys out the other two labels.
        switch (view.getId()) {
            case R.id.rl_firstVip:
                replaceFragment(new VipShouhoufragment());
                v_w2.setVisibility(View.GONE);
                v_w12.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                tv_yi1.setTextColor(Color.rgb(83, 230, 145));
                tv_yi2.setTextColor(Color.rgb(77, 74, 74));
                tv_yi12.setTextColor(Color.rgb(77, 77, 77));
                break;
            case R.id.rl_SecondVip:
                replaceFragment(new NormalShouhoufragment());
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                v_w12.setVisibility(View.GONE);
                tv_yi2.setTextColor(Color.rgb(83, 230, 145));
                tv_yi1.setTextColor(Color.rgb(77, 74, 74));
                tv_yi12.setTextColor(Color.rgb(77, 74, 74));
                break;
            case R.id.rl_firstVip2:
                replaceFragment(new Youxiangfragment4());
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.GONE);
                v_w12.setVisibility(View.VISIBLE);
                tv_yi12.setTextColor(Color.rgb(83, 230, 145));
                tv_yi2.setTextColor(Color.rgb(77, 74, 74));
                tv_yi1.setTextColor(Color.rgb(77, 74, 74));
                break;
            // The back button finishes this activity.
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

}
