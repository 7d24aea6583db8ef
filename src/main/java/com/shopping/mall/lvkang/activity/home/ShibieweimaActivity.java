/*
 * Shows a web page titled "视频宣传", loading the URL passed in the "video_url" extra with JavaScript
 * enabled; the back bar closes the page.
 */
package com.shopping.mall.lvkang.activity.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;

/**
 * 宣传视频页：在 WebView 里打开视频列表传来的 video_url。
 */
public class ShibieweimaActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.wv_h5)
    WebView wv_h5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shibieweima);
        // Must come after setContentView, because the @BindView fields are looked up in the
        // content view and stay null until then.
        ButterKnife.bind(this);
        te_sendmessage_title.setText("视频宣传");
        rl_back.setOnClickListener(this);
        wv_h5.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links open inside this WebView rather than being
        // handed to another app.
        wv_h5.setWebViewClient(new WebViewClient());
        wv_h5.loadUrl(getIntent().getStringExtra("video_url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
