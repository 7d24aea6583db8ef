/*
 * Shows two WithdrawRecordFragment pages, created with the arguments 1 and 2, in a ViewPager whose
 * tabs are linked through TabLayout and titled from the string array arr_withdraw. onCreate binds
 * the views, then initViews builds the page list, the adapter and the tab link once. initEvents
 * only wires the back button, which finishes the screen.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.TablayoutAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.frament.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The page fragments in tab order; the list is built only in initViews.
     */
    private List<Fragment> mFragmentList;
    private String[] titleArr;
    private TablayoutAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_see_shouyi_history));
        rl_back.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        mFragmentList = new ArrayList<>();
        mFragmentList.add(WithdrawRecordFragment.getInstance(1));
        mFragmentList.add(WithdrawRecordFragment.getInstance(2));
        // The fragments and titles are passed to TablayoutAdapter together, so the order of the
        // array entries must match the order of the fragments.
        titleArr = getResources().getStringArray(R.array.arr_withdraw);
        mAdapter = new TablayoutAdapter(getSupportFragmentManager(),mFragmentList,titleArr);
        viewpager.setAdapter(mAdapter);
        // This must follow setAdapter, because setupWithViewPager builds the tabs from the adapter
        // that is already set on the pager.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initEvents() {
        // The activity itself handles the click, and onClick sends rl_back to defaultFinish.
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }
}
