/*
 * Shows the user agreement page under the "title" extra when one is passed, otherwise under
 * "用户协议"; the back bar closes it.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;

/**
 * 用户协议；服务商申请页传入 title 时用它作标题。
 */
public class UserXieyiActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_xieyi);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent, so
        // either falls back to the default title.
        te_sendmessage_title.setText(TextUtils.isEmpty(title) ? "用户协议" : title);
    }

    @Override
    protected void initEvents() {
        // The back bar is the only clickable view; onClick passes it to defaultFinish.
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }
}
