/*
 * Login screen: it reads a phone number and a password and refuses to send them until both are
 * non-blank and the agreement checkbox is ticked. It then posts them to the login address through
 * the requestQueue inherited from BaseActivity. CheckBoxListener keeps isMyChecked in step with
 * the box, and CheckData reads that flag before userLog runs. The response listener shows the wait
 * dialog when the request starts. When the server's code is "0" it stores the user id, mobile and
 * token in shared preferences, then opens MainActivity and finishes. Other taps open the register,
 * forgot-password, agreement, privacy or main screens.
 */
package com.shopping.mall.lvkang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.LogBean;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录注册页面
 */
public class LogActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.ed_user_register_phone)
    EditText ed_user_register_phone;
    @BindView(R.id.ed_user_register_pwd)
    EditText ed_user_register_pwd;
    @BindView(R.id.te_user_register)
    TextView te_user_register;
    @BindView(R.id.te_user_forget_pwd)    //忘记密码
    TextView te_user_forget_pwd;
    @BindView(R.id.btn_register_log)
    Button btn_register_log;
    @BindView(R.id.btn_register_log_wechart)
    Button btn_register_log_wechart;
    /**
     * This field is bound to R.id.rl_back despite its name, and onClick matches it by rl_back.
     */
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;

    @BindView(R.id.check_xieyi)
    CheckBox check_xieyi;

    @BindView(R.id.tv_xieyi1)
    TextView tv_xieyi1;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;

    /**
     * Mirrors the agreement checkbox. It starts false and initEvents resets it, and only
     * CheckBoxListener sets it true, so CheckData blocks login until the user ticks the box.
     */
    public boolean isMyChecked=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the ids up in this layout.
        // bind must come before initViews and initEvents, which dereference the bound fields.
        setContentView(R.layout.activity_log);
        //绑定view
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }
    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_log));
    }
    @Override
    protected void initEvents() {
        isMyChecked=false;
        te_user_register.setOnClickListener(this);
        te_user_forget_pwd.setOnClickListener(this);
        btn_register_log.setOnClickListener(this);
        cartback_head.setOnClickListener(this);

        // The listener copies every toggle of the box into isMyChecked.
        check_xieyi.setOnCheckedChangeListener(new CheckBoxListener());

        tv_xieyi1.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        btn_register_log_wechart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // btn_register_log_wechart gets this listener but has no case here, so tapping it does nothing.
        switch (v.getId()) {
            // The register, forgot-password, agreement and privacy taps each push a new screen
            // without finishing this one.
            case R.id.te_user_register:
                intent = new Intent(LogActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case  R.id.te_user_forget_pwd:
                intent = new Intent(LogActivity.this, UserForgetPwdActivity.class);//忘记密码
                startActivity(intent);
                break;
            case R.id.btn_register_log:
                CheckData();
                break;
            case R.id.tv_xieyi1:
                Intent intentxieyi = new Intent(this, UserXieyiActivity.class);
                startActivity(intentxieyi);
                break;
            case R.id.tv_yinsi:
                Intent intentyinsi = new Intent(this, YinsiZhengceActivity.class);
                startActivity(intentyinsi);
                break;
            // The back row starts MainActivity instead of calling finish().
            case R.id.rl_back:
                Intent   intenthead=new Intent(LogActivity.this, MainActivity.class);
                startActivity(intenthead);
                break;
        }
    }

    /**
     * Runs the checks in order: trimmed phone not empty, trimmed password not empty, agreement
     * ticked. The first failing check shows its toast and returns, so only one message appears.
     * For example, an empty phone with the box unticked shows only the phone message and never
     * reaches userLog.
     */
    private void CheckData() {
        if (TextUtils.isEmpty(ed_user_register_phone.getText().toString().trim())) {
            toast("登陆账号不能为空");
            return;
        }

       if (TextUtils.isEmpty(ed_user_register_pwd.getText().toString().trim())){
            toast("密码不能为空");
            return;
       }
       if(!isMyChecked){
           toast("请先同意用户协议和隐私政策后再登录");
           return;
       }
          userLog();

    }

    //验证手机号码的函数
    private boolean isPhoneNumber(String phoneStr) {
        String regex2 = "^1([3456789][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
         return m2.find();
    }

    private void userLog(){
        // Without a connection only a toast appears, and no dialog or request is created.
        if(!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
        }else{
            // A fresh WaitDialog is built for each attempt, but it is shown only later, in
            // onStart, once the queue begins the request.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.DO_LOGIN, RequestMethod.POST);
            // The values sent are trimmed in the same way as the values CheckData tested.
            request.add(PostData.mobile, ed_user_register_phone.getText().toString().trim());
            request.add(PostData.password, ed_user_register_pwd.getText().toString().trim());
            // Both the connect limit and the read limit are 8000 ms.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The what value 1 routes the response to the case 1 branch in onSucceed, which
            // ignores any other value.
            requestQueue.add(1, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is shown only if it exists, is not already visible and the activity is
            // not finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 1:
                    // The HTTP status is checked first, and only a 200 body is parsed, using the
                    // inherited json object, into a LogBean.
                    int code = response.getHeaders().getResponseCode();
                    if(code == 200){
                        LogBean logBean = json.fromJson(response.get().toString(), LogBean.class);
                        // Success at the server level is the string "0" in the body's code field.
                        // This is separate from the HTTP status, and login needs both.
                        if("0".equals(logBean.getCode())){//登录成功
                            // The three values are stored under fixed keys before MainActivity is
                            // started.
                            SharePreferencesUtil.saveStr(LogActivity.this, "USER_ID", logBean.getData().getUser_id());
                            SharePreferencesUtil.saveStr(LogActivity.this, "USER_MOBILE", logBean.getData().getMobile());
                            SharePreferencesUtil.saveStr(LogActivity.this, "TOKEN", logBean.getData().getToken());
                            toast(logBean.getMsg());
                            Intent  intent = new Intent(LogActivity.this, MainActivity.class);//首页面
                            startActivity(intent);
                            // finish() removes this login screen after success, so it is not kept
                            // behind MainActivity.
                            finish();
                        }else{
                            toast(logBean.getMsg());
                        }
                    }else{
                        toast("网络连接超时，请稍后重试...");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch closes the dialog if it is showing, and only the NetworkError branch
            // also shows a toast.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                ToastUtil.makeText(LogActivity.this, "网络不好，请切换网络重试");
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ProtocolException) {
                // 系统不支持的请求方
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else if (exception instanceof ParseError) {
                // 在输出流的读取时发生的异常
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } else {
                if (mWaitDialog != null) {
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Closes the dialog when a request ends. The isShowing check keeps a second dismiss
            // from acting on an already closed dialog.
            if (mWaitDialog != null) {
                if (mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the inherited queue before cancelBySign cancels the requests
        // tagged with this activity.
        if (requestQueue != null) {
            requestQueue.cancelBySign(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    //1、checkbox的事件监听器
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unticking after ticking sets the flag back to false, which blocks login again.
            if(isChecked){
                isMyChecked=true;
            }else{
                isMyChecked=false;
            }
        }
    }
}
