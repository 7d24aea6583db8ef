/*
 * Declares four view fields for ButterKnife and nothing else. With no onCreate it sets no layout,
 * so the fields stay null until a binder fills them.
 */
package com.shopping.mall.lvkang.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.mall.lvkang.R;

/**
 * 引导页：只有它的 _ViewBinding 绑定的控件（协议勾选和协议、隐私政策链接）；没有界面打开它。
 */
public class AndyViewPagerActivity extends AppCompatActivity {

    @BindView(R.id.rl_xieyi)
    RelativeLayout rl_xieyi;
    @BindView(R.id.check_xieyi)
    CheckBox check_xieyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
}
