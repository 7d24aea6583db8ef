/*
 * Opens a payment web page for one order inside a WebView. onCreate reads the order amount and
 * order number from the launching intent and puts both into the query string of a fixed payment
 * address. It then enables JavaScript and loads the page. MyWebviewClient sends WeChat pay links
 * to an outside app and reloads every other link with the payment host as Referer. The back row
 * opens Main2Activity.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;

import java.util.HashMap;
import java.util.Map;

public class DiaofiveActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.wv_h5)
    WebView wv_h5;
    Intent intent;
    private String url;
    private String realm;
    String order_sn;
    /**
     * Parsed from the order_money extra. A missing or non-numeric extra makes Double.parseDouble
     * throw during onCreate.
     */
    double money = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaofive);
        ButterKnife.bind(this);
        te_sendmessage_title.setText("立即支付");
        rl_back.setOnClickListener(this);
        intent = getIntent();
        money = Double.parseDouble(intent.getStringExtra("order_money"));
        order_sn = intent.getStringExtra("order_id");
        Log.e("money2", "" + money);
        Log.e("order_sn", "" + order_sn);

        Log.e("wangzhi", "http://pay.example/wxh5/wxh5test.php?order_sn=" + order_sn + "&order_amount=" + money);

        // For example, order number A1 and amount 9.9 give order_sn=A1&order_amount=9.9. A whole
        // amount such as 10 is written as 10.0 because the double is converted to a string.
        url = "http://pay.example/wxh5/wxh5test.php?order_sn=" + order_sn + "&order_amount=" + money;
        realm = "http://pay.example";

        wv_h5.getSettings().setJavaScriptEnabled(true);
        wv_h5.loadUrl(url);
        wv_h5.setWebViewClient(new MyWebviewClient());
    }


    private class MyWebviewClient extends WebViewClient {

        /**
         * Every navigation is intercepted and returns true, so each page loaded after the first
         * carries the Referer header.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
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

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error on any page cancels that load.
            handler.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Back does not finish this screen. It starts Main2Activity on top of it.
        switch (v.getId()) {
            case R.id.rl_back:
                Intent intenttt = new Intent(this, Main2Activity.class);
                startActivity(intenttt);
                break;

        }

    }
}
