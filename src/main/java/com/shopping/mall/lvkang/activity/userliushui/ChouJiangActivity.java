/*
 * Shows the lottery web page for the signed-in user inside a WebView, with a close button that
 * opens MainActivity. onCreate binds the views and builds the page address from the base server
 * address, with the stored user id and token as path segments. It then enables JavaScript and
 * loads the page. Later navigation goes through MyWebviewClient, which hands WeChat pay links to
 * the system and reloads every other link with a Referer header set to the base address.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class ChouJiangActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.wv_h5)
    WebView wv_h5;
    Intent intent;
    private String url;
    /**
     * Base server address, sent as the Referer on every in-page navigation.
     */
    private String realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chou_jiang);
        ButterKnife.bind(this);
        te_sendmessage_title.setText("抽奖专区");
        rl_back.setOnClickListener(this);
        intent=getIntent();
        btn_view_top_send.setText("关闭");
        btn_view_top_send.setVisibility(View.VISIBLE);
        btn_view_top_send.setOnClickListener(this);

        realm = NetWorkAddress.BASE_URL;
        String token = SharePreferencesUtil.getStr(this, "TOKEN");
        String userid = SharePreferencesUtil.getStr(this, "USER_ID");
        // For example, with user id 12 and token abc, the address is the base address followed by
        // user/zhuanpan/user_id/12/token/abc.
        String url = NetWorkAddress.BASE_URL + "user/zhuanpan/user_id/" + userid + "/token/" + token;
        Log.e("urlss", "" + NetWorkAddress.BASE_URL + "user/zhuanpan/user_id/" + userid);
        // onJsAlert is overridden only to pass alerts on to the default handling.
        wv_h5.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        wv_h5.getSettings().setJavaScriptEnabled(true);
        wv_h5.loadUrl(url);
        wv_h5.setWebViewClient(new MyWebviewClient());
    }

    @Override
    public void onClick(View v) {
        // Back closes only this screen. The close button starts MainActivity and does not finish
        // this one.
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_view_top_send:
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                break;

        }
    }

    private class MyWebviewClient extends WebViewClient {

        /**
         * Both branches return true, so the WebView never navigates by itself: each link is either
         * handed off or reloaded here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // WeChat pay links use a non-http scheme that the WebView cannot open, so they go to
            // whichever app handles them through ACTION_VIEW.
            if (url.startsWith("weixin://wap/pay?")) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }

            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", realm);

            view.loadUrl(url, extraHeaders);
            return true;
        }

        /**
         * Any certificate error cancels that load instead of continuing.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

}
