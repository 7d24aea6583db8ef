package com.shopping.mall.lvkang.activity.usercenter;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.MyViewPageAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的会员：一级、二级、三级会员三页，每页是一个由 LocalActivityManager 启动的界面。
 */
public class UserCenterVipActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_img1)
    Button main_img1;
    @BindView(R.id.main_img2)
    Button main_img2;
    @BindView(R.id.main_img3)
    Button main_img3;

    private LocalActivityManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_vip);
        ButterKnife.bind(this);
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_my_vip_title));
        rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        List<View> mViews = new ArrayList<>();
        mViews.add(manager.startActivity("VipActivity1", new Intent(this, UserCenterVipOneActivity.class)).getDecorView());
        mViews.add(manager.startActivity("VipActivity2", new Intent(this, UserCenterVipTwoActivity.class)).getDecorView());
        mViews.add(manager.startActivity("VipActivity3", new Intent(this, UserCenterVipThreeActivity.class)).getDecorView());
        viewpager.setAdapter(new MyViewPageAdapter(mViews));
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(this);
        onPageSelected(0);

        main_img1.setOnClickListener(this);
        main_img2.setOnClickListener(this);
        main_img3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.main_img1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.main_img2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.main_img3:
                viewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Button[] tabs = {main_img1, main_img2, main_img3};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? Color.rgb(0x53, 0xe6, 0x91) : Color.rgb(0xae, 0xae, 0xae));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
