/*
 * Shows an empty-cart screen with a title bar and two buttons. After the views are bound, the
 * title is set to a fixed text and both buttons use this activity as their click listener. onClick
 * picks the destination by view id: the back button opens MainActivity and the other button opens
 * SearchActivity. Any other id does nothing.
 */
package com.shopping.mall.lvkang.activity.home;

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
import com.shopping.mall.lvkang.activity.search.SearchActivity;

public class EmtiyActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
    @BindView(R.id.rl_gohead)
    RelativeLayout rl_gohead;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emtiy);
        // Binding has to come before the title and listener calls, because those fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        te_sendmessage_title.setText("购物车");
        // Both buttons share one listener, so onClick tells them apart by view id.
        rl_gohead.setOnClickListener(this);        cartback_head .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_back:
                // Back opens MainActivity with a new intent; this activity is not finished here.
                Intent intent2 = new Intent(this, MainActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_gohead:
                Intent intent=new Intent(this, SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}
