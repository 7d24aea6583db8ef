/*
 * Loads the page named by the url extra into a WebView with JavaScript and DOM storage on, and
 * keeps link navigation inside that view. It copies each finished page's title into the header,
 * and the system back key steps back through the page history before it leaves the screen.
 */
package com.shopping.mall.lvkang.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;

/**
 * 网页：打开 url（首页广告的链接）。
 */
public class WebActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    WebView wv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initViews();
        initEvents();
        // Runs after initViews so the WebView and its client exist before the first load.
        wv_web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        wv_web = (WebView) findViewById(R.id.wv_web);
        WebSettings settings = wv_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页里打开，标题跟着网页走
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                te_sendmessage_title.setText(view.getTitle());
            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike the system back key, the back area closes the page at once and skips any page
        // history.
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after the user follows two links, pressing back twice returns to the first
        // page, and a third press closes the activity.
        if (wv_web.canGoBack()) {
            wv_web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
