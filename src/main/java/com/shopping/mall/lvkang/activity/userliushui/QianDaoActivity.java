/*
 * Declares a title, a back area, a top button and a web view, each tagged for ButterKnife binding
 * by id; the class has no lifecycle methods, so it sets no layout and loads nothing.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.mall.lvkang.R;

/**
 * 每日签到：只有它的 _ViewBinding 绑定的控件；没有界面打开它。
 */
public class QianDaoActivity extends AppCompatActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.wv_qiandaoh5)
    WebView wv_qiandaoh5;
}
