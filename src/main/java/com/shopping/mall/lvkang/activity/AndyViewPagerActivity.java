package com.shopping.mall.lvkang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.adapter.MyViewPageAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：左右翻的几页引导图，最后一页勾选同意用户协议和隐私政策后进入主页面。
 */
public class AndyViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;
    @BindView(R.id.check_xieyi)
    CheckBox check_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    ViewPager vp_guide;
    Button btn_guide_go;
    //引导图（占位：每页一种颜色）
    private static final int[] GUIDE_COLORS = {Color.rgb(0x53, 0xe6, 0x91), Color.rgb(0x4a, 0x90, 0xe2), Color.rgb(0xf5, 0xa6, 0x23)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_andy_view_pager);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        vp_guide = (ViewPager) findViewById(R.id.vp_guide);
        btn_guide_go = (Button) findViewById(R.id.btn_guide_go);
        List<View> views = new ArrayList<>();
        for (int color : GUIDE_COLORS) {
            View page = new View(this);
            page.setBackgroundColor(color);
            views.add(page);
        }
        vp_guide.setAdapter(new MyViewPageAdapter(views));
        rl_xieyi.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        vp_guide.addOnPageChangeListener(this);
        tv_xieyi.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        btn_guide_go.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xieyi:
                startActivity(new Intent(this, UserXieyiActivity.class));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, YinsiZhengceActivity.class));
                break;
            case R.id.btn_guide_go:
                if (!check_xieyi.isChecked()) {
                    toast("请先阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        //最后一页才显示协议和进入按钮
        rl_xieyi.setVisibility(position == GUIDE_COLORS.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
