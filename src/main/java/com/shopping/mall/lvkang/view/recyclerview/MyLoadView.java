/*
 * Footer view with a 200-pixel-high load layout that shows one of three states: start text,
 * progress bar or end text. Each state method posts its change to the UI thread through the
 * hosting context. That context must therefore be an Activity, or the cast fails.
 */
package com.shopping.mall.lvkang.view.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;

public class MyLoadView extends RelativeLayout {
    /**
     * Kept for inflating the layout and for the Activity cast in the state methods.
     */
    Context context;

    public MyLoadView(Context context) {
        this(context, null);
    }

    public MyLoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private TextView tv_start, tv_end;
    private ProgressBar progressBar;

    private void initView() {
        // Inflated without a parent, so the layout params are set explicitly. The 200 is in
        // pixels.
        View loadView = LayoutInflater.from(context).inflate(R.layout.foot_load, null);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 200);
        loadView.setLayoutParams(params);
        addView(loadView);
        tv_start = (TextView) loadView.findViewById(R.id.tv_start);
        tv_end = (TextView) loadView.findViewById(R.id.tv_end);
        progressBar = (ProgressBar) loadView.findViewById(R.id.progressBar);
    }

    /**
     * Leaves only the start text visible.
     */
    public void onLoading() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_start.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tv_end.setVisibility(GONE);
            }
        });
    }

    /**
     * Leaves only the progress bar visible.
     */
    public void onLoadingComplete() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_start.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                tv_end.setVisibility(GONE);
            }
        });
    }

    /**
     * Leaves only the end text visible.
     */
    public void onLoadingEnd() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_start.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                tv_end.setVisibility(VISIBLE);
            }
        });
    }


}
