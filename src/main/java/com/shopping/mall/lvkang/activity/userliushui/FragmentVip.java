/*
 * Shows the signed-in user's team summary and switches between three member-tier lists. onCreate
 * binds the views, marks the first tab as selected, starts a network request for the counts, and
 * puts a FirstvipFragment into main_container. When the reply arrives, initData fills the tier
 * counts, box totals and level label. Each of the three tabs puts a new fragment in the same
 * container, colours its own label and shows only its own underline view. The header is never
 * rebuilt, so the counts stay on screen while the tabs change.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Context;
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
import com.shopping.mall.lvkang.model.bean.VipnumberBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVip extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;

    @BindView(R.id.tv_jinglinumber)
    TextView tv_jinglinumber;

    @BindView(R.id.rl_firstVip)
    RelativeLayout rl_firstVip;
    @BindView(R.id.rl_SecondVip)
    RelativeLayout rl_SecondVip;
    @BindView(R.id.rl_ThreeVip)
    RelativeLayout rl_ThreeVip;
    @BindView(R.id.tv_yi1)
    TextView tv_yi1;
    @BindView(R.id.tv_yi2)
    TextView tv_yi2;
    @BindView(R.id.tv_yi3)
    TextView tv_yi3;
    @BindView(R.id.tv_weijihuoyi1)
    TextView tv_weijihuoyi1;
    @BindView(R.id.tv_weijihuoyi2)
    TextView tv_weijihuoyi2;
    @BindView(R.id.tv_weijihuoyi3)
    TextView tv_weijihuoyi3;

    @BindView(R.id.tv_newDengji)
    TextView tv_newDengji;
    @BindView(R.id.tv_dange)
    TextView tv_dange;
    @BindView(R.id.tv_team)
    TextView tv_team;

    @BindView(R.id.v_w1)
    View v_w1;
    @BindView(R.id.v_w2)
    View v_w2;
    @BindView(R.id.v_w3)
    View v_w3;


    Context context;
    Gson gson = new Gson();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_vip);
        ButterKnife.bind(this);
        // The first tab starts in the selected orange (255, 102, 0), and the other two underlines
        // are hidden, so the header matches the fragment loaded at the end of onCreate.
        tv_yi1.setTextColor(Color.rgb(255, 102, 0));
        v_w2.setVisibility(View.GONE);
        v_w3.setVisibility(View.GONE);

        // setBody reads preferences through this field, so it has to be assigned before initData
        // is called below.
        context = this.getApplicationContext();

        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_ThreeVip.setOnClickListener(this);
        te_sendmessage_title.setText("我的团队");

        cartback_head.setOnClickListener(this);
        // The request is queued asynchronously, so the labels keep their layout text until the
        // callback runs.
        initData();

        FirstvipFragment firstvipFragment = new FirstvipFragment();
        replaceFragment(firstvipFragment);


    }


    //加载片段
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        // replace drops whatever fragment is in main_container. Each tab click therefore throws
        // away the old list and starts with a fresh fragment instance.
        MfragmentTransactions.replace(R.id.main_container, fragment);
        MfragmentTransactions.commit();
        //事务的提交操作，用于将碎片添加到活动中
    }

    /**
     * The request body holds one entry: the id saved under the preferences key "USER_ID".
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        return body;
    }

    private void initData() {
        RetrofitFactory.getInstance().post_showVipnumber(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                // A non-2xx status and onFailure both leave every label as it was.
                if (response.isSuccessful()) {
                    // The call is typed Object, so Gson gives back generic maps. Turning them back
                    // into JSON and parsing that JSON as VipnumberBeen gives typed getters.
                    VipnumberBeen vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<VipnumberBeen>() {
                    }.getType());
                    if (vip.code==0){
                        // Each tier label is built from two views. For example, coun1 = 5 and
                        // coun3 = 2 show "一级会员(5" in tv_yi1 and ",2)" in tv_weijihuoyi1, so
                        // together they read "一级会员(5,2)".
                        tv_yi1.setText("一级会员("+vip.data.getCoun1());
                        tv_yi2.setText("二级会员("+vip.data.getCoun2());
                        tv_weijihuoyi1.setText(","+vip.data.getCoun3()+")");
                        tv_weijihuoyi2.setText(","+vip.data.getCoun4()+")");
                        tv_jinglinumber.setText("我推广的经理总数："+vip.data.getCoun5()+"个");
                        tv_dange.setText("个人盒数："+vip.data.getOne_all());
                        tv_team.setText("团队盒数："+vip.data.getTeam_all());

                        // Levels 0 to 7 each get a fixed title. Any other value, such as -1 or 8,
                        // falls through to the last label.
                        if (vip.data.getNew_level()==0){
                            tv_newDengji.setText("个人等级：粉丝");
                        }else if (vip.data.getNew_level()==1){
                            tv_newDengji.setText("个人等级：创客创业");
                        }else if (vip.data.getNew_level()==2){
                            tv_newDengji.setText("个人等级：经理创业");
                        }else if (vip.data.getNew_level()==3){
                            tv_newDengji.setText("个人等级：总监创业");
                        }  else if (vip.data.getNew_level()==4){
                            tv_newDengji.setText("个人等级：县代");
                        }  else if (vip.data.getNew_level()==5){
                            tv_newDengji.setText("个人等级：市代");
                        }  else if (vip.data.getNew_level()==6){
                            tv_newDengji.setText("个人等级：省代");
                        }  else if (vip.data.getNew_level()==7){
                            tv_newDengji.setText("个人等级：董事");
                        }else {
                            tv_newDengji.setText("个人等级：未激活");
                        }


                    }else {
                        // A non-zero code resets only the two tier labels to "(0,0)". The level,
                        // box and manager labels keep their previous text.
                        tv_yi1.setText("一级会员("+0);
                        tv_yi2.setText("二级会员("+0);
                        tv_weijihuoyi1.setText(","+0+")");
                        tv_weijihuoyi2.setText(","+0+")");
                    }


                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each tab case follows the same pattern: load a new fragment, set its own label to orange
        // and the other two to grey (124, 119, 119), and show only its own underline (v_w1, v_w2
        // or v_w3).
        switch (view.getId()) {
            case R.id.rl_firstVip:
                replaceFragment(new FirstvipFragment());
                tv_yi1.setTextColor(Color.rgb(255, 102, 0));
                tv_yi2.setTextColor(Color.rgb(124, 119, 119));
                tv_yi3.setTextColor(Color.rgb(124, 119, 119));
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                v_w3.setVisibility(View.GONE);
                break;
            case R.id.rl_SecondVip:
                replaceFragment(new ScendvipFragment());
                tv_yi2.setTextColor(Color.rgb(255, 102, 0));
                tv_yi1.setTextColor(Color.rgb(124, 119, 119));
                tv_yi3.setTextColor(Color.rgb(124, 119, 119));

                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                v_w3.setVisibility(View.GONE);
                break;
            case R.id.rl_ThreeVip:
                replaceFragment(new ThreevipFragment());
                tv_yi3.setTextColor(Color.rgb(255, 102, 0));
                tv_yi2.setTextColor(Color.rgb(124, 119, 119));
                tv_yi1.setTextColor(Color.rgb(124, 119, 119));

                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.GONE);
                v_w3.setVisibility(View.VISIBLE);
                break;
            // The back area closes the activity. No data is passed back.
            case R.id.rl_back:
                finish();
                break;

        }
    }
}
