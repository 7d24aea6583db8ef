/*
 * Shows a fixed title and puts the "guo_num" string extra from the starting Intent into tv_wenzi2.
 * The back button only finishes the activity.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;

public class JiankangBaoActivity extends AppCompatActivity {

    Intent intent;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_wenzi2)
    TextView tv_wenzi2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiankang_bao);
        ButterKnife.bind(this);
        intent = getIntent();
        te_sendmessage_title.setText("健康包");
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        tv_wenzi2.setText(""+intent.getStringExtra("guo_num"));
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
