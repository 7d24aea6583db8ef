/*
 * Only declares one ButterKnife-annotated back-button field. With no onCreate or bind call here,
 * the field is filled only when a binding runs against the class.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.shopping.mall.lvkang.R;

/**
 * 活动页：只有它的 _ViewBinding 绑定的控件；没有界面打开它。
 */
public class HuoDongActivity extends AppCompatActivity {

    @BindView(R.id.rl_backmian)
    RelativeLayout rl_backmian;
}
