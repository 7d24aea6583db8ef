/*
 * Only declares ButterKnife-annotated fields for a title, a back button, a pager and three
 * buttons. The class has no onCreate or bind call of its own, so the fields are filled only when a
 * binding is run against it.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.mall.lvkang.R;

/**
 * 我的会员：只有它的 _ViewBinding 绑定的控件；没有界面打开它。
 */
public class UserCenterVipActivity extends AppCompatActivity {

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
}
