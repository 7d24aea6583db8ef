/*
 * Runs the forgot-password screen, where a user proves a phone number with an SMS code and sets a
 * new password. The send-code button checks the phone and the network, starts a 60-second
 * countdown that locks the button, and posts an SMS request tagged 2. The submit button runs a
 * chain of field checks, then posts a reset request tagged 4. Both requests share one response
 * listener, which shows and hides the wait dialog. It uses the tag to choose between reporting the
 * SMS result and opening the login screen after a successful reset.
 */
package com.shopping.mall.lvkang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.userliushui.TwopwdActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Sendsms;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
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

public class UserForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 手机号
     */
    @BindView(R.id.ed_user_phone)
    EditText ed_user_phone;
    /**
     * 验证码
     */
    @BindView(R.id.ed_user_verification_code)
    EditText ed_user_verification_code;
    /**
     * 发送验证码
     */
    @BindView(R.id.btn_send_verification_code)
    Button btn_send_verification_code;
    /**
     * 设置密码
     */
    @BindView(R.id.ed_user_pwd)
    EditText ed_user_pwd;
    /**
     * 确认密码
     */
    @BindView(R.id.ed_user_pwd_s)
    EditText ed_user_pwd_s;
    /**
     * 登录按钮
     */
    @BindView(R.id.btn_log)
    Button btn_log;
    /**
     * 标题信息
     */
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * 返回按钮
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_right_title)
    TextView te_right_title;
    /**
     * Timer from the latest SendCode call; a new one is built on every send.
     */
    private Countdown countdown;
    Intent intent;
    /**
     * Last parsed server reply; replies to both the SMS request and the reset request are parsed
     * into this same Sendsms type.
     */
    Sendsms smsCodeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_pwd);
        // Binding must follow setContentView and come before initViews and initEvents, since both
        // use the annotated fields and these stay null until they are bound.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_forget_pwd));
        rl_back.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initEvents() {
        btn_send_verification_code.setOnClickListener(this);
        btn_log.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        intent = getIntent();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; initEvents registers the send-code button, the
        // submit button and the back layout.
        switch (v.getId()) {
            case R.id.btn_send_verification_code:
                sendPhoneCode();
                break;
            case R.id.btn_log:
                checkData();
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.te_right_title:
                Intent intentpwd = new Intent(this, TwopwdActivity.class);
                startActivity(intentpwd);
                break;
        }
    }

    /**
     * 调用短信接口
     */
    private void sendPhoneCode() {
        //判空
        if (TextUtils.isEmpty(ed_user_phone.getText().toString().trim())) {
            toast(getString(R.string.str_error_mobile_empty));
            return;
        }
        //判断手机号是否合格
        if (ed_user_phone.getText().toString().length() < 10) {
            // The raw text must be at least 10 characters; for example "12345" is rejected and an
            // 11-digit number passes on to SendCode.
            toast(getString(R.string.str_error_phone));
            return;
        }
        SendCode();

    }
    /**
     * 调用短信接口
     */
    private void SendCode() {
        //没网提示
        if (!(ConsUtils.isNetworkConnected(context))) {
            // Checked before the timer starts, so an offline tap leaves the button usable.
            this.toast(getString(R.string.str_no_network));
            return;
        }
        //倒计时
        countdown = new Countdown(60000,1000);
        // 60000 ms in 1000 ms ticks locks the button for about a minute; the timer starts before
        // the request is queued, so it runs whatever the send outcome is.
        countdown.start();
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.SEND_SMS, RequestMethod.POST);
        request.add(PostData.mobile, ed_user_phone.getText().toString().trim());
        request.add(PostData.s_type, "2");
        // The signature is the MD5 of the trimmed phone, then the same "2" sent as s_type, then
        // the shared key. For example, phone 13800000000 hashes "138000000002" followed by the
        // key.
        request.add(PostData.sign, MD5.GetMD5Code(ed_user_phone.getText().toString().trim() + "2" +PostData.key));
        // Connect and read each give up after 8 seconds, which ends in onFailed.
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        Log.e("md5", "" + MD5.GetMD5Code(ed_user_phone.getText().toString().trim() + "2" +PostData.key));
        // Tag 2 sends the reply to the SMS branch of onSucceed.
        requestQueue.add(2, request, onResponseListener);
    }


    /**
     * Inner class so that its callbacks can restyle the activity's send button on the main thread.
     */
    class Countdown extends CountDownTimer {

        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again after the full countdown, letting the user request
            // a new code.
            btn_send_verification_code.setBackgroundResource(R.color.color_agreement);
            btn_send_verification_code.setTextColor(Color.rgb(249, 247, 244));
            btn_send_verification_code.setText("点击可重新获取");
            btn_send_verification_code.setClickable(true);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown. Seconds
            // come from integer division; for example 59400 ms left shows 59.
            btn_send_verification_code.setClickable(false);
            btn_send_verification_code.setBackgroundResource(R.color.color_text_hit);
            btn_send_verification_code.setTextColor(Color.rgb(249, 247, 244));
            btn_send_verification_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

    }


    /**
     * 验证规则
     */
    private void checkData() {
        //判空
        if (TextUtils.isEmpty(ed_user_phone.getText().toString().trim())) {
            // Checks run in order and stop at the first failure, so only one toast shows per tap.
            toast(getString(R.string.str_error_empity_phone));
            return;
        }
        //判断手机号是否合格
        if (ed_user_phone.getText().toString().trim().length() < 10) {
            toast(getString(R.string.str_error_phone));
            return;
        }
        if (TextUtils.isEmpty(ed_user_verification_code.getText().toString().trim())) {
            toast(getString(R.string.str_error_empty_version_code));
            return;
        }
        if (TextUtils.isEmpty(ed_user_pwd.getText().toString().trim())) {
            toast(getString(R.string.str_error_empity_pwd));
            return;
        }
        // Length is counted on the untrimmed text; "12345" fails and "123456" passes.
        if (ed_user_pwd.getText().toString().length()<6) {
            toast("密码长度不能小于6位");
            return;
        }

        if (ed_user_pwd_s.getText().toString().trim().isEmpty()) {
            toast("确认密码不能为空额");
            return;
        }
        // Compares the two passwords exactly as typed; the request later sends trimmed values.
        if (!ed_user_pwd.getText().toString().equals(ed_user_pwd_s.getText().toString())) {
            toast("前后密码不一致");
            return;
        }

        // Network is checked last, only after every field is valid.
        if (!(ConsUtils.isNetworkConnected(context))) {
            this.toast(getString(R.string.str_no_network));
            return;
        }

        //请求数据
        logIn();


    }

    /**
     * 根据手机号，密码，验证码 请求修改密码接口
     */
    private void logIn() {
        // A fresh dialog per submit; the listener's onStart shows it and onFinish dismisses it.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.FORGET_PWD, RequestMethod.POST);
        request.add(PostData.mobile, ed_user_phone.getText().toString().trim());
        request.add(PostData.password, ed_user_pwd.getText().toString().trim());
        // The SMS code the user typed is sent as mobile_code for the server to match.
        request.add(PostData.mobile_code, ed_user_verification_code.getText().toString().trim());
        request.add(PostData.password2, ed_user_pwd_s.getText().toString().trim());
        Log.e("mobile", ed_user_phone.getText().toString().trim());
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // Tag 4 sends the reply to the reset branch of onSucceed.
        requestQueue.add(4, request, onResponseListener);

        Log.e("url", request.url());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared queue to cancel requests whose sign is this activity, so no callback
        // touches a destroyed screen.
        if (requestQueue != null) {
            requestQueue.cancelBySign(this);
        }
    }

    /**
     * One listener for both requests; the what tag given at queue time tells them apart.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // 开始请求, 可以显示一个dialog
        @Override
        public void onStart(int what) {
            // The isFinishing check stops a dialog being shown on a closing window, which Android
            // would reject.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        // 请求结束, 关闭dialog
        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }

        // 成功回调
        @Override
        public void onSucceed(int what, Response<String> response) {
            int code;
            if (what == 2) {
                // Only an HTTP 200 reply is parsed; any other status ends silently.
                code = response.getHeaders().getResponseCode();
                if (code == 200) {
                    Log.e("code", response.get().toString());
                    smsCodeData = json.fromJson(response.get().toString(), Sendsms.class);
                    // A server code of "0" counts as success; any other value gives a generic
                    // failure toast.
                    if ("0".equals(smsCodeData.getCode())) {
                        toast("验证码发送成功");
                    } else {
                        toast("验证码发送失败");
                    }
                }
            } else if (what == 4) {
                //请求数据成功
                code = response.getHeaders().getResponseCode();
                Log.e("register___", response.get().toString());
                if (code == 200) {
                    Log.e("register__",response.get().toString());
                    smsCodeData = json.fromJson(response.get().toString(), Sendsms.class);
                    // On success the login screen opens; this activity stays on the back stack.
                    if("0".equals(smsCodeData.getCode())){
                        toast("修改密码成功！");
                        Intent intent = new Intent(UserForgetPwdActivity.this, LogActivity.class);
                        startActivity(intent);
                    }else{
                        // On failure the server's own message is shown to the user.
                        toast(smsCodeData.getMsg());
                    }
                }
            }
        }

        // 失败回调
        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type gets the same handling, closing the wait dialog; no failure
            // message is shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    };
}
