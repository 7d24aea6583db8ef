/*
 * Shows the result of a scan passed in the "path" extra, choosing the display by URI scheme. For
 * an http scheme the text label is hidden and the address loads in the embedded WebView, with
 * JavaScript on and file and content access off. For https an ACTION_VIEW intent hands the address
 * to another app, and any other text is shown in the label. The raw value is toasted first and
 * logged last in every case.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.utils.ToastUtil;

public class GetmaResultActivity extends AppCompatActivity {

    private WebView wb;
    /**
     * Keeps links followed inside the page loading in this same WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        //确亲当点击a标签或点击连接都是在本进行webview加载连接。而不是跳转去第三方浏  览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The url is loaded here directly, and the default return value from the base class is
            // passed back.
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getma_result);
        Intent intent =getIntent();

        wb=(WebView)findViewById(R.id.wb);
        TextView jxResultTv=(TextView)findViewById(R.id.receptionTv);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setSupportZoom(true);
        wb.getSettings().setAllowFileAccess(false);
        wb.getSettings().setAllowContentAccess(false);
        String jxString =intent.getStringExtra( "path" );
        String scheme = Uri.parse(jxString).getScheme();


        ToastUtil.makeText(GetmaResultActivity.this,"扫到以下内容："+jxString);
        // equalsIgnoreCase accepts "HTTP" or "Http" as well, and returns false for a null scheme:
        // text like "abc123" has no scheme, so it reaches the final branch and shows in the label.
        if("http".equalsIgnoreCase(scheme))
        {
            jxResultTv.setVisibility(View.GONE);
            wb.loadUrl( jxString );
            // The client is set after the first loadUrl call, so it governs navigations from the
            // loaded page onward.
            wb.setWebViewClient(new MyWebViewClient());
        }else if("https".equalsIgnoreCase(scheme))
        {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(jxString));
            startActivity(intent1);

        }else {
            jxResultTv.setText("扫描到以下内容："+jxString);
        }
        Log.e("url",""+jxString);
    }
}
