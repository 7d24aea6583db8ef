/*
 * Shows a screen whose title comes from the "name" string in the launching intent, read through
 * IntentUtils after ButterKnife binds the views. The back area opens MainActivity as a new
 * activity instead of finishing this one.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.utils.IntentUtils;

public class EmityActivity extends AppCompatActivity {
    String title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emity);
        // Binding must come before the title is set, since tv_title and rl_back stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        title = IntentUtils.getString(this, "name");
        tv_title.setText(title);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmityActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
