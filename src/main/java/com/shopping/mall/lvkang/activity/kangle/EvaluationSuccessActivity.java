/*
 * Shows a screen after an evaluation succeeds that offers two ways out, each starting a main
 * screen in a fresh task. onCreate sets the layout and status bar, binds the views with
 * ButterKnife, then attaches the activity itself as click listener for both back buttons; onClick
 * tells them apart by view id.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

public class EvaluationSuccessActivity extends BaseActivity {
 
    Gson gson=new Gson();
 
    Context mcontext;
    @BindView(R.id.tv_back1)
    TextView tv_back1;
    @BindView(R.id.tv_back2)
    TextView tv_back2;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_success);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);

        // Binding must follow setContentView, since the view lookups search the layout just set;
        // initEvents relies on the bound fields being non-null.
        ButterKnife.bind(this);
        mcontext=this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        tv_back1.setOnClickListener(this);
        tv_back2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back1:
                Intent intent=new Intent(mcontext,Main2Activity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // pressing back from the main screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
               break;
            case R.id.tv_back2:
                Intent intent2=new Intent(mcontext, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent2);
                break;
        }
    }
}
