/*
 * Settings screen that links to password, privacy and terms screens and shows the app's upgrade
 * state through Tencent Bugly's Beta API. onCreate binds views with ButterKnife, runs initViews to
 * fill in the title and version label, and then attaches one click listener to every row. onClick
 * sends each row id to its screen. The version row starts a manual Bugly upgrade check, with
 * custom toast texts set first. The version label is computed only once, in initViews.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.UserForgetPwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.ForgetTwopwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.TwopwdActivity;
import com.shopping.mall.lvkang.application.MyApplication;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

public class SafeCenterActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_loginpwd)
    RelativeLayout rl_loginpwd;
    @BindView(R.id.rl_applypwd)
    RelativeLayout rl_applypwd;
    @BindView(R.id.rl_setAppypwd)
    RelativeLayout rl_setAppypwd;

    @BindView(R.id.rl_check_banben)
    RelativeLayout rl_check_banben;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.tv_banbenred)
    TextView tv_banbenred;

    @BindView(R.id.rl_yinsi)
    RelativeLayout rl_yinsi;

    @BindView(R.id.tv_fuwu)
    TextView tv_fuwu;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_center);
        // Binding must come after setContentView and before initViews and the listener calls, all
        // of which use the bound fields.
        ButterKnife.bind(this);
        initViews();

        rl_back.setOnClickListener(this);
        rl_loginpwd.setOnClickListener(this);
        rl_applypwd.setOnClickListener(this);
        rl_setAppypwd.setOnClickListener(this);

        rl_check_banben.setOnClickListener(this);


        rl_yinsi.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        tv_fuwu.setOnClickListener(this);




    }

    protected void initViews() {
        te_sendmessage_title.setText("安全中心");
        rl_back.setVisibility(View.VISIBLE);

        // A non-null UpgradeInfo shows the red marker and the "new version available" text. A null
        // one hides the marker and shows the installed version name from MyApplication. This is
        // read only here, so a later manual check does not refresh these labels.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            tv_banbenred.setVisibility(View.VISIBLE);
            tv_banben.setText("已有新版本");
        } else {
            tv_banbenred.setVisibility(View.GONE);
            tv_banben.setText(MyApplication.getVerName(this));

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_loginpwd:
                // Each password row opens its own screen: login password, trade password, and
                // setting a trade password.
                Intent intent = new Intent(SafeCenterActivity.this, UserForgetPwdActivity.class);// 登录密码
                startActivity(intent);
                break;
            case R.id.rl_applypwd:
                Intent intent2 = new Intent(SafeCenterActivity.this, ForgetTwopwdActivity.class);// 交易密码
                startActivity(intent2);
                break;

            case R.id.rl_setAppypwd:
                Intent intent3 = new Intent(SafeCenterActivity.this, TwopwdActivity.class); // 设置交易密码
                startActivity(intent3);
                break;

            // tv_yinsi and rl_yinsi both open YinsiZhengceActivity, so either view leads to the
            // privacy policy.
            case R.id.tv_yinsi:
                Intent intent4 = new Intent(SafeCenterActivity.this, YinsiZhengceActivity.class); //隐私政策
                startActivity(intent4);
                break;
            case R.id.rl_yinsi:
                Intent intent5 = new Intent(SafeCenterActivity.this, YinsiZhengceActivity.class); //隐私政策
                startActivity(intent5);
                break;


            case R.id.tv_fuwu:
                Intent intent6 = new Intent(SafeCenterActivity.this, UserXieyiActivity.class); //服务条款
                startActivity(intent6);
                break;




            case R.id.rl_check_banben: //检测版本更新

                // These Beta fields are static, so they must be set before checkUpgrade for its
                // toasts to use these texts, and they remain in effect for later checks anywhere
                // in the app.
                Beta.strToastCheckingUpgrade = "正在检查，请稍候...";
                Beta.strToastYourAreTheLatestVersion = "你已经是最新版了";
                Beta.strToastCheckUpgradeError = "检查新版本失败，请稍后重试";
                // Starts Bugly's manual check; Bugly's own UI shows the result, so nothing returns
                // to this method.
                Beta.checkUpgrade();


                break;
        }
    }


}
