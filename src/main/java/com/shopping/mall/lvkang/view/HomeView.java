/*
 * Inflates the home-page layout into this LinearLayout, looks up its image, text, relative-layout
 * and recycler views into fields, and registers itself as the click listener on most of them.
 * Every constructor path ends in a single initView call, so the fields are filled before the view
 * is used. Clicks from every registered view arrive in onClick, which picks a branch by the
 * clicked view's id.
 */
package com.shopping.mall.lvkang.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.application.MyApplication;

public class HomeView extends LinearLayout implements View.OnClickListener {

    /**
     * Chains through the two-argument constructor to the three-argument one, which calls initView.
     */
    public HomeView(Context context) {
        this(context,null);
    }

    public HomeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }


    public HomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This constructor does not chain to the others, so it must call initView itself or the fields
     * would stay null.
     */
    public HomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflation uses the application context, not the context passed to the constructor.
        // Because attachToRoot is true, inflate returns this HomeView, so the findViewById calls
        // below search the children just added.
        View view = LayoutInflater.from(MyApplication.getApplication()).inflate(R.layout.layout_home, this, true);
        iv_new_1 = (ImageView) view.findViewById(R.id.iv_new_1);
        iv_new_2 = (ImageView) view.findViewById(R.id.iv_new_2);
        iv_new_3 = (ImageView) view.findViewById(R.id.iv_new_3);
        iv_new_4 = (ImageView) view.findViewById(R.id.iv_new_4);
        iv_new_5 = (ImageView) view.findViewById(R.id.iv_new_5);
        iv_huodong_1 = (ImageView) view.findViewById(R.id.iv_huodong_1);
        iv_huodong_2 = (ImageView) view.findViewById(R.id.iv_huodong_2);
        iv_renqi_1 = (ImageView) view.findViewById(R.id.iv_renqi_1);
        iv_renqi_2 = (ImageView) view.findViewById(R.id.iv_renqi_2);
        tv_renqi_1 = (TextView) view.findViewById(R.id.tv_renqi_1);
        tv_renqi_2 = (TextView) view.findViewById(R.id.tv_renqi_2);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        rl_mc_1 = (RelativeLayout) view.findViewById(R.id.rl_mc_1);
        rl_mc_2 = (RelativeLayout) view.findViewById(R.id.rl_mc_2);
        rl_mc_3 = (RelativeLayout) view.findViewById(R.id.rl_mc_3);
        rl_mc_4 = (RelativeLayout) view.findViewById(R.id.rl_mc_4);
        rl_mc_5 = (RelativeLayout) view.findViewById(R.id.rl_mc_5);
        rv_home_more = (RecyclerView) view.findViewById(R.id.rv_home_more);
        // This view is the listener for every child registered here, so each click is routed
        // through the onClick switch.
        iv_new_1.setOnClickListener(this);
        iv_new_2.setOnClickListener(this);
        iv_new_3.setOnClickListener(this);
        iv_new_4.setOnClickListener(this);
        iv_new_5.setOnClickListener(this);

        iv_huodong_1.setOnClickListener(this);
        iv_huodong_2.setOnClickListener(this);

        iv_renqi_1.setOnClickListener(this);
        iv_renqi_2.setOnClickListener(this);

        rl_mc_1.setOnClickListener(this);
        rl_mc_2.setOnClickListener(this);
        rl_mc_3.setOnClickListener(this);
        rl_mc_4.setOnClickListener(this);
        rl_mc_5.setOnClickListener(this);

        tv_more.setOnClickListener(this);

    }


    /**
     * These fields are set only in initView.
     */
    private ImageView iv_new_1,iv_new_2,iv_new_3,iv_new_4,iv_new_5,iv_huodong_1,iv_huodong_2,iv_renqi_1,iv_renqi_2,iv_new_h3,iv_new_h4;
    private TextView tv_renqi_1,tv_renqi_2,tv_more;
    private RelativeLayout rl_mc_1,rl_mc_2,rl_mc_3,rl_mc_4,rl_mc_5;
    private RecyclerView rv_home_more;

    @Override
    public void onClick(View v) {
        // Only the iv_new and rl_mc ids have cases. A click on iv_huodong, iv_renqi or tv_more
        // matches no case and leaves the switch without doing anything.
        switch (v.getId()){
            case R.id.iv_new_1:

                break;
            case R.id.iv_new_2:

                break;
            case R.id.iv_new_3:

                break;
            case R.id.iv_new_4:

                break;
            case R.id.iv_new_5:

                break;

            case R.id.rl_mc_1:


                break;
            case R.id.rl_mc_2:

                break;
            case R.id.rl_mc_3:

                break;
            case R.id.rl_mc_4:

                break;
            case R.id.rl_mc_5:


                break;


        }
    }
}
