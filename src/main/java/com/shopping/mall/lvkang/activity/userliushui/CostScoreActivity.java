/*
 * Shows two ViewPager pages, each a Quanfragment, under two tabs, and keeps the tab highlight in
 * step with the selected page. Tapping a tab moves the pager and restyles the tabs directly.
 * Swiping fires onPageSelected, which applies the same styling. The selected tab gets a green
 * label and a visible underline view, and the other tab gets a grey label and a hidden underline.
 * initViews and initEvents use bound views, so they must run after ButterKnife.bind.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.Quanfragment;
import com.shopping.mall.lvkang.adapter.MyFragmentPagerAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CostScoreActivity extends BaseActivity {

    @BindView(R.id.rl_quan)
    RelativeLayout rl_quan;
    @BindView(R.id.tv_dikouquan)
    TextView tv_dikouquan;
    @BindView(R.id.vv1)
    View vv1;
    @BindView(R.id.rl_score)
    RelativeLayout rl_score;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.vv2)
    View vv2;
    @BindView(R.id.vp)
    ViewPager viewPager;
    private TextView te_sendmessage_title;
    /**
     * List order fixes the tab mapping: index 0 belongs to the rl_quan tab and index 1 to the
     * rl_score tab.
     */
    private List<Fragment> fragmentList;
    private int currIndex;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_score);
        ButterKnife.bind(this);
        context = getApplicationContext();

        // The back row and the title are looked up by hand rather than bound, so the generated
        // unbind does not clear them.
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        te_sendmessage_title.setText("抵扣券");

        initViews();

        initEvents();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initViews() {
        // Both pages are separate instances of the same fragment class, created with no arguments
        // and given no distinguishing setup here.
        fragmentList = new ArrayList<Fragment>();
        Fragment fragment1 = new Quanfragment();

        Fragment fragment2 = new Quanfragment();

        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Only page selection is handled. The scroll callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currIndex = position;

                // The list holds only two pages, so only positions 0 and 1 arrive, and no other
                // value is handled.
                switch (position) {
                    case 0:
                        vv1.setVisibility(View.VISIBLE);
                        vv2.setVisibility(View.GONE);
                        tv_dikouquan.setTextColor(Color.rgb(18, 231, 27));
                        tv_score.setTextColor(Color.rgb(77, 77, 77));
                        break;
                    case 1:
                        // For example, selecting page 1 shows vv2, hides vv1, turns tv_score green
                        // (18, 231, 27) and turns tv_dikouquan grey (77, 77, 77).
                        vv2.setVisibility(View.VISIBLE);
                        vv1.setVisibility(View.GONE);
                        tv_score.setTextColor(Color.rgb(18, 231, 27));
                        tv_dikouquan.setTextColor(Color.rgb(77, 77, 77));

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
        // The activity itself is the listener. onClick below is an override, so the listener type
        // comes from BaseActivity.
        rl_quan.setOnClickListener(this);
        rl_score.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Styling is applied here as well as in onPageSelected, so a tap restyles the tabs without
        // relying on the pager's callback.
        switch (v.getId()) {
            case R.id.rl_quan:
                viewPager.setCurrentItem(0);
                vv1.setVisibility(View.VISIBLE);
                vv2.setVisibility(View.GONE);
                tv_dikouquan.setTextColor(Color.rgb(18, 231, 27));
                tv_score.setTextColor(Color.rgb(77, 77, 77));

                break;
            case R.id.rl_score:
                viewPager.setCurrentItem(1);
                vv2.setVisibility(View.VISIBLE);
                vv1.setVisibility(View.GONE);
                tv_score.setTextColor(Color.rgb(18, 231, 27));
                tv_dikouquan.setTextColor(Color.rgb(77, 77, 77));

                break;
        }
    }
}
