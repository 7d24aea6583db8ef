/*
 * Team screen with a header and three tabs that swap a fragment inside main_container. initViews
 * marks tab one as active, requests the header data once and places FirstvipFragmentNew. Each tab
 * click replaces the hosted fragment and recolours all three tabs. The active tab gets orange
 * rgb(255,102,0) text and the only visible underline; the other two get gray rgb(124,119,119)
 * text. The header request fills the personal and team box counts and maps new_level 0 to 2 to a
 * level label.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.FirstvipFragmentNew;
import com.shopping.mall.lvkang.activity.fragment.ScendvipFragmentNew;
import com.shopping.mall.lvkang.activity.userliushui.ThreevipFragment;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.CountTeamBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTeamActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Bound to the rl_back id. onClick matches it by that id and finishes the activity.
     */
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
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
    Context mcontext;
    /**
     * Converts the untyped response body into CountTeamBeen.
     */
    Gson gson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_team);
        ButterKnife.bind(this);
        mcontext=this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Mirrors the rl_firstVip branch for the first display, except that v_w1 keeps its layout
        // visibility. tv_yi2 and tv_yi3 keep their layout colours.
        tv_yi1.setTextColor(Color.rgb(255,102,0));
        v_w2.setVisibility(View.GONE);
        v_w3.setVisibility(View.GONE);
        te_sendmessage_title.setText("我的新团队");
        initData();
        // Runs after the request is only queued, so the fragment appears before the header data
        // arrives.
        replaceFragment( new FirstvipFragmentNew());
    }

    @Override
    protected void initEvents() {
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_ThreeVip.setOnClickListener(this);
        cartback_head.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Every tab branch sets all three text colours and all three underlines. That way exactly
        // one tab ends highlighted whatever the previous tab was. For example, tapping rl_ThreeVip
        // while tab one is active turns tv_yi3 orange, turns tv_yi1 and tv_yi2 gray, and shows
        // only v_w3.
        switch (view.getId()) {
            case R.id.rl_SecondVip:
                // A new fragment instance is created on every tap, even a tap on the tab already
                // shown.
                replaceFragment(new ScendvipFragmentNew());
                tv_yi2.setTextColor(Color.rgb(255,102,0));
                tv_yi1.setTextColor(Color.rgb(124,119,119));
                tv_yi3.setTextColor(Color.rgb(124,119,119));
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                v_w3.setVisibility(View.GONE);
                break;
            case R.id.rl_ThreeVip:
                replaceFragment(new ThreevipFragment());
                tv_yi3.setTextColor(Color.rgb(255,102,0));
                tv_yi2.setTextColor(Color.rgb(124,119,119));
                tv_yi1.setTextColor(Color.rgb(124,119,119));
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.GONE);
                v_w3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_firstVip:
                replaceFragment(new FirstvipFragmentNew());
                tv_yi1.setTextColor(Color.rgb(255,102,0));
                tv_yi2.setTextColor(Color.rgb(124,119,119));
                tv_yi3.setTextColor(Color.rgb(124,119,119));
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                v_w3.setVisibility(View.GONE);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Replaces whatever fragment main_container holds. The transaction is not added to the back
     * stack, so system back leaves the activity instead of returning to the previous tab.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        MfragmentTransactions.replace(R.id.main_container, fragment);
        // commit schedules the transaction instead of running it immediately.
        MfragmentTransactions.commit();
    }
    /**
     * The body has a single key, user_id, read from shared preferences under "USER_ID".
     */
    private HashMap<String,Object> setBody(){
        HashMap<String,Object>body=new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
        return body;
    }
    private void initData() {
        RetrofitFactory.getInstance().post_showVipnumberNew(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-2xx response leaves the header texts as the layout defines them.
                if(response.isSuccessful()){
                    CountTeamBeen data=gson.fromJson(gson.toJson(response.body()), new TypeToken<CountTeamBeen>(){}.getType());
                    if(data.getCode()==0){
                        // The personal count comes from getCoun4 and the team count from
                        // getTeam_all, each shown after its fixed prefix.
                        tv_dange.setText("个人盒数："+data.getData().getCoun4());
                        tv_team.setText("团队盒数："+data.getData().getTeam_all());
                        // new_level 0, 1 and 2 each map to a label; for example, 1 gives the
                        // second label. Any other value leaves tv_newDengji unchanged.
                        if(data.getData().getNew_level()==0){
                            tv_newDengji.setText("个人等级：游客");
                        }else if(data.getData().getNew_level()==1){
                            tv_newDengji.setText("个人等级：会员");
                        }else if(data.getData().getNew_level()==2){
                            tv_newDengji.setText("个人等级：店铺");
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }
}
