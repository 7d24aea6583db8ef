/*
 * Runs an H5 game full screen in a WebView loaded from the "url" extra, with JavaScript and DOM
 * storage turned on. The back key first steps back through the page history and only leaves the
 * game when there is nothing left to go back to.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;

/**
 * H5 小游戏：在 WebView 里打开传入的 url。
 */
public class GameHfiveActivity extends AppCompatActivity {

    @BindView(R.id.wv_h5)
    WebView wv_h5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_hfive);
        ButterKnife.bind(this);
        wv_h5.getSettings().setJavaScriptEnabled(true);
        // Lets the page use localStorage and sessionStorage.
        wv_h5.getSettings().setDomStorageEnabled(true);
        wv_h5.setWebViewClient(new WebViewClient());
        wv_h5.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //游戏里返回上一页，没有上一页才退出
        if (keyCode == KeyEvent.KEYCODE_BACK && wv_h5.canGoBack()) {
            wv_h5.goBack();
            return true;
        }
        // With no page history, and for every other key, default handling applies, so Back then
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }
}
