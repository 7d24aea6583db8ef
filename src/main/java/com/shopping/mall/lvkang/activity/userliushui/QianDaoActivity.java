package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

/**
 * 每日签到：和抽奖专区一样，是服务器上带用户 id 和 token 的 H5 页面。
 */
public class QianDaoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.wv_qiandaoh5)
    WebView wv_qiandaoh5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_dao);
        ButterKnife.bind(this);
        te_sendmessage_title.setText("每日签到");
        rl_back.setOnClickListener(this);
        btn_view_top_send.setText("关闭");
        btn_view_top_send.setVisibility(View.VISIBLE);
        btn_view_top_send.setOnClickListener(this);

        String token = SharePreferencesUtil.getStr(this, "TOKEN");
        String userid = SharePreferencesUtil.getStr(this, "USER_ID");
        wv_qiandaoh5.getSettings().setJavaScriptEnabled(true);
        wv_qiandaoh5.setWebViewClient(new WebViewClient());
        wv_qiandaoh5.loadUrl(NetWorkAddress.BASE_URL + "user/qiandao/user_id/" + userid + "/token/" + token);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_view_top_send:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
