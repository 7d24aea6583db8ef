/*
 * Shows two tiers of the user's voucher members in a two-page ViewPager, with a tab header above
 * it. initViews first posts the stored user id to fetch member counts, then builds the pager with
 * LvdouTeamfragmentOne and LvdouTeamfragmentTwo. The selected tab is marked by a green title and a
 * visible underline view. Swiping (through the page listener) and tapping a tab header both apply
 * this same styling. The count reply is parsed through Gson and fills the tab titles and the
 * total.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.LvdouTeamfragmentOne;
import com.shopping.mall.lvkang.activity.fragment.LvdouTeamfragmentTwo;
import com.shopping.mall.lvkang.adapter.MyFragmentPagerAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.VipnumberBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe:抵扣券会员
 */
public class MylvdouTeamActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    /**
     * Holds the two pages in order: index 0 is the first tier and index 1 the second, matching the
     * tab ids handled in onClick.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.tv_yi1)
    TextView tv_yi1;
    @BindView(R.id.tv_yi2)
    TextView tv_yi2;
    @BindView(R.id.tv_weijihuoyi1)
    TextView tv_weijihuoyi1;
    @BindView(R.id.tv_weijihuoyi2)
    TextView tv_weijihuoyi2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_w1)
    View v_w1;
    @BindView(R.id.v_w2)
    View v_w2;
    @BindView(R.id.tv_jinglinumber)
    TextView tv_jinglinumber;
    @BindView(R.id.rl_firstVip)
    RelativeLayout rl_firstVip;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_SecondVip)
    RelativeLayout rl_SecondVip;
    Gson gson = new Gson();
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylvdou_team);
        // Binding must run before initViews, which reads viewPager and the tab views.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // The request is only enqueued here, so the pager is built before any counts arrive.
        initData();
        fragmentList = new ArrayList<>();
        Fragment f1 = new LvdouTeamfragmentOne();
        Fragment f2 = new LvdouTeamfragmentTwo();
        fragmentList.add(f1);
        fragmentList.add(f2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the first-tier page.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 are the only pages. The selected tab gets green rgb(91, 234,
                // 155) and the other gets grey rgb(124, 119, 119), and only the selected tab's
                // underline stays visible.
                switch (position) {
                    case 0:
                        tv_yi1.setTextColor(Color.rgb(91, 234, 155));
                        tv_yi2.setTextColor(Color.rgb(124, 119, 119));
                        v_w2.setVisibility(View.GONE);
                        v_w1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tv_yi2.setTextColor(Color.rgb(91, 234, 155));
                        tv_yi1.setTextColor(Color.rgb(124, 119, 119));
                        v_w1.setVisibility(View.GONE);
                        v_w2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回事件
                MylvdouTeamActivity.this.defaultFinish();
                break;
            // Tapping a tab header switches the page and applies the same selected-tab styling as
            // onPageSelected, so both places must be kept in step when the colours change.
            case R.id.rl_firstVip:
                viewPager.setCurrentItem(0);
                tv_yi1.setTextColor(Color.rgb(91, 234, 155));
                tv_yi2.setTextColor(Color.rgb(124, 119, 119));
                v_w2.setVisibility(View.GONE);
                v_w1.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_SecondVip:
                viewPager.setCurrentItem(1);
                tv_yi2.setTextColor(Color.rgb(91, 234, 155));
                tv_yi1.setTextColor(Color.rgb(124, 119, 119));
                v_w1.setVisibility(View.GONE);
                v_w2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The request body has one entry: user_id, read from shared preferences under "USER_ID".
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        return body;
    }


    private void initData() {
        RetrofitFactory.getInstance().post_show_lvdounumber(setBody()).enqueue(new Callback<Object>(
        ) {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    VipnumberBeen vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<VipnumberBeen>() {
                    }.getType());
                    // Each tab title is split across two TextViews: tv_yi1 ends with "(" and the
                    // first-tier count, and tv_weijihuoyi1 adds "," and the third count followed
                    // by ")". For example, coun1 5 and coun3 2 show "一级抵扣券会员(5" next to ",2)".
                    if (vip.code == 0) {
                        tv_yi1.setText("一级抵扣券会员(" + vip.data.getCoun1());
                        tv_yi2.setText("二级抵扣券会员(" + vip.data.getCoun2());
                        tv_weijihuoyi1.setText("," + vip.data.getCoun3() + ")");
                        tv_weijihuoyi2.setText("," + vip.data.getCoun4() + ")");
                        // Coun5 is shown as the total number of voucher members.
                        tv_jinglinumber.setText("抵扣券会员总数：" + vip.data.getCoun5() + "个");
                    } else {
                        tv_yi1.setText("一级抵扣券会员(0");
                        tv_yi2.setText("二级抵扣券会员(0");
                        tv_weijihuoyi1.setText(",0)");
                        tv_weijihuoyi2.setText(",0)");
                    }
                } catch (Exception e) {
                    // Parsing errors, including a null body, are only logged and leave the labels
                    // as they were.
                    Log.e("error", e.toString());
                }


            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Failures are only logged, with no message shown to the user.
                Log.e("error", "网络请求失败");
            }

        });
    }

}
