/*
 * Shows the user's orders as four swipeable pages. Each page is the window of a separate child
 * activity run inside this one by a LocalActivityManager. onCreate binds the views and creates the
 * manager, passing it the saved state before initEvents starts the child activities, so that order
 * must hold. Four buttons jump to pages, and onPageScrolled recolors them so the current page's
 * button is green and the rest are grey. Button order and page order differ: main_img1 is page 0,
 * main_img4 is page 1, main_img2 is page 2 and main_img3 is page 3.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.ShouhouFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitFahuoFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitShouhuoFragment;
import com.shopping.mall.lvkang.adapter.MyViewPageAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 我的订单。
 * ================================================
 */
public class UserCenterOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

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

    @BindView(R.id.main_img4)
    Button main_img4;
    /**
     * Hosts the four embedded activities. The true flag passed at creation selects single mode,
     * under which the manager keeps only one embedded activity resumed at a time.
     */
    private LocalActivityManager manager;

    private MyViewPageAdapter viewPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_order);
        ButterKnife.bind(this);
        manager = new LocalActivityManager(this, true);
        // Must run before any startActivity on the manager, which happens in initEvents through
        // AddActivitiesToViewPager.
        manager.dispatchCreate(savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_all_order));
        rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);

        // Pages are built first so the ViewPager has an adapter before setCurrentItem(0) runs and
        // before the listener is attached.
        AddActivitiesToViewPager();
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(this);

        main_img1.setOnClickListener(this);
        main_img2.setOnClickListener(this);
        main_img3.setOnClickListener(this);
        main_img4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.defaultFinish();
                break;
            case R.id.main_img1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.main_img2:
                // Indexes follow the page order built in AddActivitiesToViewPager: 2 is
                // WaitShouhuoFragment, 3 is ShouhouFragment and 1 is WaitFahuoFragment.
                viewpager.setCurrentItem(2);
                break;
            case R.id.main_img3:
                viewpager.setCurrentItem(3);
                break;
            case R.id.main_img4:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left of the visible area. Dragging back from page 2 toward
        // page 1 therefore highlights page 1's button at once, while dragging forward keeps the
        // old button until the new page settles.
        switch (position) {
            case 0: {
                // The highlight green is 0x53e691 and the others are grey 0xaeaeae. Only the
                // highlighted button gets the asset font; the rest keep whatever typeface they
                // already had.
                main_img1.setTextColor(Color.rgb(0x53, 0xe6, 0x91));
                main_img2.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img3.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img4.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img1.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                break;
            }
            case 1: {
                main_img4.setTextColor(Color.rgb(0x53, 0xe6, 0x91));
                main_img2.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img3.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img1.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img4.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                break;
            }
            case 2: {
                main_img1.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img2.setTextColor(Color.rgb(0x53, 0xe6, 0x91));
                main_img3.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img4.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img2.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                break;
            }
            case 3: {
                main_img1.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img2.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img3.setTextColor(Color.rgb(0x53, 0xe6, 0x91));
                main_img4.setTextColor(Color.rgb(0xae, 0xae, 0xae));
                main_img3.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                break;
            }
        }
    }

    /**
     * Builds one page per child activity in a fixed order: 0 is "wm", 1 is "wf", 2 is "sh" and 3
     * is "shh". The same Intent object is reused, with setClass and the "type" extra overwritten
     * before each start.
     */
    private void AddActivitiesToViewPager() {
        List<View> mViews = new ArrayList<>();  //View数组
        Intent intent = new Intent();
        intent.setClass(this, WaitMoneyFragment.class);
        intent.putExtra("type", "wm");
        // Each child gets a distinct id, which the manager uses to tell the embedded activities
        // apart.
        mViews.add(getView("QualityActivity1", intent));
        intent.setClass(this, WaitFahuoFragment.class);
        intent.putExtra("type", "wf");
        mViews.add(getView("QualityActivity2", intent));
        intent.setClass(this, WaitShouhuoFragment.class);
        intent.putExtra("type", "sh");
        mViews.add(getView("QualityActivity3", intent));
        intent.setClass(this, ShouhouFragment.class);
        intent.putExtra("type", "shh");
        mViews.add(getView("QualityActivity4", intent));
        viewPageAdapter = new MyViewPageAdapter(mViews);
        viewpager.setAdapter(viewPageAdapter);
    }

    private View getView(String id, Intent intent) {
        // Starts the child activity registered under id and returns its window's decor view, which
        // becomes one ViewPager page.
        return manager.startActivity(id, intent).getDecorView(); // 为了启动另外一个Activity
    }

}
