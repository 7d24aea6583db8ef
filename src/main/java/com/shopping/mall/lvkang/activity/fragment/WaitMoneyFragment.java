/*
 * Shows pending-payment orders as one of three list fragments in main_container, chosen by three
 * tab rows. onCreate reads Order_id, num and type from the intent, marks the first tab selected
 * and loads VipWmfragment. When num is "1" on a first start, it also posts a cancel request for
 * order_id. A success response re-runs the first tab's click, and the new fragment instance
 * reloads the list. Each tab click swaps the fragment and moves the green label and underline to
 * that tab.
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
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待付款：会员/普通/优享三个订单列表；num 为 "1" 时先取消 Order_id 这张订单。
 */
public class WaitMoneyFragment extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
    @BindView(R.id.rl_firstVip)
    RelativeLayout rl_firstVip;
    @BindView(R.id.rl_SecondVip)
    RelativeLayout rl_SecondVip;
    @BindView(R.id.include_titlebar)
    RelativeLayout include_titlebar;
    @BindView(R.id.tv_yi1)
    TextView tv_yi1;
    @BindView(R.id.tv_yi2)
    TextView tv_yi2;
    @BindView(R.id.v_w1)
    View v_w1;
    @BindView(R.id.v_w2)
    View v_w2;
    @BindView(R.id.rl_firstVip2)
    RelativeLayout rl_firstVip2;
    @BindView(R.id.v_w12)
    View v_w12;
    @BindView(R.id.tv_yi12)
    TextView tv_yi12;
    Context context;
    /**
     * The order to cancel. It is null when the intent has no Order_id extra, and is then put into
     * the body as null.
     */
    private String order_id;
    /**
     * Action code from the intent. Only "1" triggers a request in this screen.
     */
    private String num;
    /**
     * Turns the untyped response body back into JSON, then into ScoreBeen.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money_fragment);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        order_id = intent.getStringExtra("Order_id");
        num = intent.getStringExtra("num");
        // 嵌在全部订单里（wm）时不显示标题栏
        if ("wm".equals(intent.getStringExtra("type"))) {
            include_titlebar.setVisibility(View.GONE);
        }
        // Only the first tab's underline stays visible at start, matching the fragment loaded
        // below.
        v_w2.setVisibility(View.GONE);
        v_w12.setVisibility(View.GONE);
        tv_yi1.setTextColor(Color.rgb(83, 230, 145));
        // Stored in a field but not used in this class. The toasts use the activity itself.
        context = getApplicationContext();
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_firstVip2.setOnClickListener(this);
        te_sendmessage_title.setText("待付款");
        cartback_head.setOnClickListener(this);
        // savedInstanceState is null only on first creation. Recreating the activity, for example
        // after a rotation, does not send the cancel a second time.
        if (savedInstanceState == null && "1".equals(num)) {
            post_quxiao();
        }
        // Loaded at once, without waiting for the cancel. On success the list is replaced again
        // through onClick.
        replaceFragment(new VipWmfragment());
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        // replace removes whatever fragment main_container holds, so only one list is shown at a
        // time.
        MfragmentTransactions.replace(R.id.main_container, fragment);
        MfragmentTransactions.commit();
    }

    private HashMap<String, Object> quxiaoBody() {
        HashMap<String, Object> body = new HashMap<>();
        // user_id and token come from SharePreferencesUtil under USER_ID and TOKEN. The log call
        // runs before the token is added, so the logged map holds only user_id and order_id.
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("order_id", order_id);
        Log.e("body1", "" + body);
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    /**
     * 取消订单接口
     */
    public void post_quxiao() {
        // enqueue is asynchronous, so onCreate returns before the result arrives. Retrofit on
        // Android delivers the callback on the main thread, so the views can be touched in it.
        RetrofitFactory.getInstance().post_deal_order(quxiaoBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-2xx response shows no message and changes nothing.
                if (response.isSuccessful()) {
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    // Code 0 is success. Any other code shows the server's msg text and leaves the
                    // list as it is.
                    if (scoreBeen.getCode() == 0) {
                        ToastUtil.makeText(WaitMoneyFragment.this, "你已经成功取消该订单！");
                        // 重新载入列表，取消的订单不再出现
                        onClick(rl_firstVip);
                    } else {
                        ToastUtil.makeText(WaitMoneyFragment.this, scoreBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab case replaces the fragment, shows only its own underline, paints its own label
        // green (83, 230, 145) and paints the other two grey (77, 74, 74).
        switch (v.getId()) {
            case R.id.rl_firstVip:
                replaceFragment(new VipWmfragment());
                v_w2.setVisibility(View.GONE);
                v_w12.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                tv_yi1.setTextColor(Color.rgb(83, 230, 145));
                tv_yi2.setTextColor(Color.rgb(77, 74, 74));
                tv_yi12.setTextColor(Color.rgb(77, 74, 74));
                break;
            case R.id.rl_firstVip2:
                replaceFragment(new Youxiangfragment());
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.GONE);
                v_w12.setVisibility(View.VISIBLE);
                tv_yi12.setTextColor(Color.rgb(83, 230, 145));
                tv_yi2.setTextColor(Color.rgb(77, 74, 74));
                tv_yi1.setTextColor(Color.rgb(77, 74, 74));
                break;
            case R.id.rl_SecondVip:
                replaceFragment(new NormalWmfragment());
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                v_w12.setVisibility(View.GONE);
                tv_yi2.setTextColor(Color.rgb(83, 230, 145));
                tv_yi1.setTextColor(Color.rgb(77, 74, 74));
                tv_yi12.setTextColor(Color.rgb(77, 74, 74));
                break;
            // The back row is bound to R.id.rl_back and closes this screen.
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
