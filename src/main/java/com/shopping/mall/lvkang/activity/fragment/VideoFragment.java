/*
 * Runs a screen with a title bar and three tabs. Each tab swaps a different fragment into
 * main_container, colors its own label orange and turns the other two labels gray. onCreate binds
 * the views and makes the activity the click listener for the back button and the three tabs. It
 * then starts on the first tab. onClick chooses what to do from the clicked view's id, and the
 * back button finishes the activity.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;

/**
 * An activity that is also the single click listener for every view wired in onCreate.
 */
public class VideoFragment extends AppCompatActivity  implements View.OnClickListener{
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
    Context context;
    @BindView(R.id.rl_firstVip)
    RelativeLayout rl_firstVip;
    @BindView(R.id.rl_SecondVip)
    RelativeLayout rl_SecondVip;
    @BindView(R.id.rl_threeeVip)
    RelativeLayout rl_threeeVip;
    @BindView(R.id.tv_yi1)
    TextView tv_yi1;
    @BindView(R.id.tv_yi2)
    TextView tv_yi2;
    @BindView(R.id.tv_yi3)
    TextView tv_yi3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_fragment);
        // Binding must follow setContentView because the views are looked up in the window that
        // layout went into, and the listener calls below need the bound fields.
        ButterKnife.bind(this);
        context=this.getApplicationContext();
        rl_firstVip.setOnClickListener(this);
        rl_SecondVip.setOnClickListener(this);
        rl_threeeVip.setOnClickListener(this);
        te_sendmessage_title.setText("视频宣传");
        cartback_head.setOnClickListener(this);
        // Only the first label is colored at start; the other two keep their layout color until a
        // tab is clicked.
        tv_yi1.setTextColor(Color.rgb(255, 102, 0));
        replaceFragment(new Qiyefragment());
    }
    //碎片切换
    private void replaceFragment(Fragment fragment) {
        FragmentManager FMs = getSupportFragmentManager();
        FragmentTransaction MfragmentTransactions = FMs.beginTransaction();
        // Replace drops whatever fragment the container holds, and the transaction is not added to
        // the back stack, so the back key does not return to an earlier tab.
        MfragmentTransactions.replace(R.id.main_container, fragment);
        MfragmentTransactions.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_firstVip:
                // A new instance is built on every click, even when this tab is already showing,
                // so its content starts over.
                replaceFragment(new Qiyefragment());

                // Orange 255,102,0 marks the selected tab and gray 140,136,136 the others; each
                // case sets all three labels, so exactly one of them is orange.
                tv_yi1.setTextColor(Color.rgb(255, 102, 0));
                tv_yi2.setTextColor(Color.rgb(140, 136, 136));
                tv_yi3.setTextColor(Color.rgb(140, 136, 136));
                break;
            case R.id.rl_SecondVip:
                replaceFragment(new Chanpingfragment());
                tv_yi2.setTextColor(Color.rgb(255, 102, 0));
                tv_yi1.setTextColor(Color.rgb(140, 136, 136));
                tv_yi3.setTextColor(Color.rgb(140, 136, 136));
                break;
            case R.id.rl_threeeVip:
                replaceFragment(new Jiaochengfragment());
                tv_yi3.setTextColor(Color.rgb(255, 102, 0));
                tv_yi1.setTextColor(Color.rgb(140, 136, 136));
                tv_yi2.setTextColor(Color.rgb(140, 136, 136));
                break;


        }
    }
}
