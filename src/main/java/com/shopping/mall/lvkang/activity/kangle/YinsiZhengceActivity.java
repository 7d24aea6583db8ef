/*
 * Shows the privacy policy page with the fixed title "隐私政策"; its only action, the back bar, closes
 * it through defaultFinish.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;

/**
 * 隐私政策
 */
public class YinsiZhengceActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi_zhengce);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        // Only the title is set in code; the rest of the page comes from the layout.
        te_sendmessage_title.setText("隐私政策");
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }
}
