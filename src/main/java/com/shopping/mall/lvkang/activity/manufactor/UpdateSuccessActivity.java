/*
 * Confirms that an application or change was submitted, showing the fixed title "提交成功" and the
 * message passed in the "tishi" extra. Both the back bar and the tv_back text close the page.
 */
package com.shopping.mall.lvkang.activity.manufactor;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;

/**
 * 开店申请/修改提交成功，等待审核；提示语由 tishi 传入。
 */
public class UpdateSuccessActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    TextView tv_tishi;
    TextView tv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_success);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        tv_back = (TextView) findViewById(R.id.tv_back);
        te_sendmessage_title.setText("提交成功");
        // The message comes entirely from the caller; this screen holds no text of its own for it.
        tv_tishi.setText(getIntent().getStringExtra("tishi"));
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        // Both views share this activity as their listener and are told apart by id in onClick.
        tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
            // Falls through, so both ids lead to the same defaultFinish call.
            case R.id.tv_back:
                defaultFinish();
                break;
        }
    }
}
