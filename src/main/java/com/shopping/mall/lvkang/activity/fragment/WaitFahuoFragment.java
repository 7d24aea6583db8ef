/*
 * Activity hosting a tab strip of three order-list fragments under a "待发货" title, with the first
 * tab selected on start. onCreate reads the order serial, num and type from the launching intent.
 * Each tab click swaps the fragment in main_container and recolors the labels and underline views
 * so one tab looks selected. When num is "2" on a fresh start, post_tuikuan sends a refund request
 * built by tuikuanBody. On success it opens Main2Activity.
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
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitFahuoFragment extends AppCompatActivity implements View.OnClickListener{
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
    private String order_id;
    private String num;
    private String order_sn;
    Gson gson =new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money_fragment);
        ButterKnife.bind(this);
        Intent intent =getIntent();
        // These extras come from the launching intent; order_sn feeds the refund request body.
        order_sn=intent.getStringExtra("Order_sn");
        num=intent.getStringExtra("num");
        // The intent must carry a "type" extra because equals is called on it; the value "wf"
        // hides the whole title bar.
        if (intent.getStringExtra("type").equals("wf")){
            include_titlebar.setVisibility(View.GONE);
        }
        // The initial state matches the first tab: only v_w1 stays visible and tv_yi1 gets the
        // selected color.
        v_w2.setVisibility(View.GONE);
        v_w12.setVisibility(View.GONE);
        tv_yi1.setTextColor(Color.rgb(83,230,145));
        // The application context, not the activity, is kept in this field.
        context = getApplicationContext();
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_firstVip2.setOnClickListener(this);
        te_sendmessage_title.setText("待发货");
        cartback_head.setOnClickListener(this);
        // When opened with num "2", a refund request is sent once, straight away, for order_sn.
        if(savedInstanceState == null && "2".equals(num)){
            post_tuikuan();
        };
        // Runs on every onCreate, including re-creation, and always starts on the VipFhfragment
        // tab.
        replaceFragment(new VipFhfragment());
    }
    /**
     * replace removes whatever occupies main_container before adding the new fragment; commit
     * schedules the change rather than running it immediately.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        MfragmentTransactions.replace(R.id.main_container, fragment);
        MfragmentTransactions.commit();
    }
    /**
     * The user id and token both come from shared preferences under the keys shown.
     */
    private HashMap<String, Object> tuikuanBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("order_sn", order_sn);
        // logged before the token is added so it never reaches the log
        Log.e("body3",""+body) ;
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }
    /**
     * 退款接口
     */
    public void  post_tuikuan() {
        // The reply is handled asynchronously; a non-2xx HTTP reply falls through with no message
        // to the user.
        RetrofitFactory.getInstance().post_tuihuo(tuikuanBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Log.e("res", response.body().toString() + "...............");
                    // The untyped body is converted through JSON into ScoreBeen to read its code
                    // and message.
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    Log.e("shouyi1",  response + "");
                    // Code 0 means success and sends the user to Main2Activity; any other code
                    // shows the server's message.
                    if (scoreBeen.getCode() == 0) {
                        ToastUtil.makeText(WaitFahuoFragment.this, "申请退款成功！请在退款/售后里面查看！");
                        Intent intent =new Intent(WaitFahuoFragment.this,Main2Activity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeText(WaitFahuoFragment.this, scoreBeen.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(WaitFahuoFragment.this, "申请退款失败，请检查网络后重试！");
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Each tab case swaps the fragment and then sets exactly one underline visible and one
        // label to the selected color, greying the other two.
        switch (v.getId()){
            case R.id.rl_firstVip:
                replaceFragment(new VipFhfragment());
                v_w2.setVisibility(View.GONE);
                v_w12.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                tv_yi1.setTextColor(Color.rgb(83,230,145));
                tv_yi2.setTextColor(Color.rgb(77,74,74));
                tv_yi12.setTextColor(Color.rgb(77,77,77));
                break;
            case R.id.rl_firstVip2:
                replaceFragment(new Youxiangfragment3());
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.GONE);
                v_w12.setVisibility(View.VISIBLE);
                tv_yi12.setTextColor(Color.rgb(83,230,145));
                tv_yi2.setTextColor(Color.rgb(77,74,74));
                tv_yi1.setTextColor(Color.rgb(77,74,74));
                break;
            case R.id.rl_SecondVip:
                replaceFragment(new NormalFhfragment());
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                v_w12.setVisibility(View.GONE);
                tv_yi2.setTextColor(Color.rgb(83,230,145));
                tv_yi1.setTextColor(Color.rgb(77,74,74));
                tv_yi12.setTextColor(Color.rgb(77,74,74));
                break;
            case R.id.rl_back:
                // Starts Main2Activity without calling finish, so this activity remains in the
                // back stack.
                Intent intent =new Intent(this,Main2Activity.class);
                startActivity(intent);
                break;
            default:
                break;

        }

    }

}
