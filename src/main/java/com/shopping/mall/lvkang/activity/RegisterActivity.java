/*
 * Runs a phone-number registration screen. The user asks for an SMS code, fills in a password
 * twice and an optional invitation code, ticks the agreement box, then submits. Clicks go through
 * onClick: sendPhoneCode checks the phone and hands off to SendCode, while checkData checks every
 * field and then calls logIn. Both network calls go through the inherited requestQueue to the one
 * shared onResponseListener, which tells them apart by the what value: 2 for the SMS request and 3
 * for registration. Countdown locks the code button for a minute after each send, and
 * CheckBoxListener keeps isMyChecked in step with the agreement box, which checkData reads before
 * it allows a submit.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Sendsms;
import com.shopping.mall.lvkang.utils.CodeUtils;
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

/**
 * The activity is its own click listener, so a single onClick handles every view registered in
 * initEvents, switching on the view id.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ed_user_phone)
    EditText ed_user_phone;
    @BindView(R.id.ed_user_verification_code)
    EditText ed_user_verification_code;
    @BindView(R.id.btn_send_verification_code)
    Button btn_send_verification_code;
    @BindView(R.id.ed_user_pwd)
    EditText ed_user_pwd;
    @BindView(R.id.ed_user_pwd_s)
    EditText ed_user_pwd_s;
    @BindView(R.id.ed_invitation_code)
    EditText ed_invitation_code;
    @BindView(R.id.btn_log)
    Button btn_log;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_xieyi1)
    TextView tv_xieyi1;
    @BindView(R.id.check_xieyi)
    CheckBox check_xieyi;
    Intent intent;
    /**
     * Holds the last parsed server reply; both the SMS reply and the registration reply are read
     * into the Sendsms model.
     */
    Sendsms smsCodeData;
    /**
     * Mirrors the agreement checkbox and is written only by initEvents and CheckBoxListener;
     * checkData refuses to register while it is false.
     */
    public boolean isMyChecked = false;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // The box is unchecked before initEvents attaches CheckBoxListener, so this call never
        // reaches the listener; initEvents sets isMyChecked to false to match.
        check_xieyi.setChecked(false);
        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {
       te_sendmessage_title.setText(getString(R.string.str_user_register));
       rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {

        isMyChecked = false;
        btn_send_verification_code.setOnClickListener(this);
        btn_log.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        tv_xieyi1.setOnClickListener(this);
        intent = getIntent();
        tv_yinsi.setOnClickListener(this);
        check_xieyi.setOnCheckedChangeListener(new CheckBoxListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_send_verification_code:
                sendPhoneCode();

             break;
            case R.id.btn_log:
               checkData();

                break;
            case R.id.rl_back:
                      defaultFinish();
                break;
            case R.id.iv_code:
                iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.tv_xieyi1:
                Intent intentxieyi = new Intent(this, UserXieyiActivity.class);
                startActivity(intentxieyi);

                break;
            case R.id.tv_yinsi:
                Intent intentyinsi = new Intent(this, YinsiZhengceActivity.class);
                startActivity(intentyinsi);
                break;
            default:
                break;
        }
    }

    /**
     * Rejects a phone that is empty after trimming, or shorter than 10 characters, with a toast;
     * only a phone that passes both checks reaches SendCode.
     */
    private void sendPhoneCode() {
        if (TextUtils.isEmpty(ed_user_phone.getText().toString().trim())){
            toast(getString(R.string.str_error_mobile_empty));
            return;
        }else if (ed_user_phone.getText().toString().length()<10){
            toast(getString(R.string.str_error_phone));
             return;
        }
        SendCode();

    }

    private void SendCode() {
        // With no connection nothing is sent and the countdown does not start.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // 1 × 60 × 1000 = 60,000 ms in total, with one tick every 1,000 ms. The timer starts
            // before the request is queued, so the button stays locked whatever the server
            // answers.
            countdown = new Countdown(1 * 60 * 1000, 1 * 1000);
            countdown.start();
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.SEND_SMS, RequestMethod.POST);

            request.add(PostData.mobile, ed_user_phone.getText().toString().trim());
            request.add(PostData.s_type, "1");
            // The sign is the MD5 of the trimmed phone, then the same "1" sent as s_type, then
            // PostData.key, joined in that order. For example, phone 13800000000 hashes
            // "138000000001" followed by the key, so a change to s_type must be made here too.
            request.add(PostData.sign, MD5.GetMD5Code(ed_user_phone.getText().toString().trim() + "1" + PostData.key));
            Log.e("sign", MD5.GetMD5Code(ed_user_phone.getText().toString().trim() + "1" + PostData.key));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // what = 2 sends this reply to the SMS branch of onSucceed.
            requestQueue.add(2, request, onResponseListener);

        }

    }
    /**
     * Runs the checks in this order and stops at the first failure with a toast: empty phone,
     * phone under 10 characters, empty code, empty password, password under 6 characters, empty
     * confirmation, mismatched passwords, unticked agreement, then no network. For example, a
     * 5-character password with every other field filled shows the length message and never
     * reaches the confirmation check.
     */
    private void checkData() {
        if (TextUtils.isEmpty(ed_user_phone.getText().toString().trim())){
            toast(getString(R.string.str_error_empity_phone));
            return;
        }else if (ed_user_phone.getText().toString().length()<10){
            toast(getString(R.string.str_error_phone));
            return;
        }else if (TextUtils.isEmpty(ed_user_verification_code.getText().toString().trim())){
            toast(getString(R.string.str_error_empty_version_code));
            return;
        } else if (TextUtils.isEmpty(ed_user_pwd.getText().toString().trim())){
            toast(getString(R.string.str_error_empity_pwd));
         return;
        }else if (ed_user_pwd.getText().toString().length() < 6){
            toast("密码长度不能小于6位");
          return;
        }else if (ed_user_pwd_s.getText().toString().trim().isEmpty()){
            toast("确认密码不能为空额");
            return;
        }else if (!ed_user_pwd.getText().toString().equals(ed_user_pwd_s.getText().toString())){
            toast("前后密码不一致");
            return;
        }else if (!isMyChecked){
            toast("请先同意用户协议和隐私政策再注册");
        }else {
            if (!ConsUtils.isNetworkConnected(context)){
                toast(getString(R.string.str_no_network));
                return;
            }else{
                logIn();
            }

        }


    }

    /**
     * Builds the registration POST from the trimmed field values, sending the confirmation as
     * password2 and the invitation code even when it is empty. The dialog created here is shown by
     * onStart and dismissed in onFailed or onFinish.
     */
    private void logIn() {
        mWaitDialog = new WaitDialog(RegisterActivity.this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.DO_REG, RequestMethod.POST);
        request.add(PostData.mobile,ed_user_phone.getText().toString().trim());
        request.add(PostData.password,ed_user_pwd.getText().toString().trim());
        request.add(PostData.mobile_code,ed_user_verification_code.getText().toString().trim());
        request.add(PostData.password2,ed_user_pwd_s.getText().toString().trim());
        request.add(PostData.re_code,ed_invitation_code.getText().toString().trim());
        Log.e("mobile",ed_user_phone.getText().toString().trim());
        Log.e("mobile_code",ed_user_verification_code.getText().toString().trim());
        request.setConnectTimeout(8 * 1000);
        request.setReadTimeout(8 * 1000);
        // what = 3 sends this reply to the registration branch of onSucceed.
        requestQueue.add(3, request, onResponseListener);
        Log.e("url", request.url());
    }

    /**
     * Both requests share this listener, and the what argument is the only thing that tells them
     * apart.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // In this class mWaitDialog is created only in logIn, so an SMS request shows a dialog
            // only if a registration attempt came first. The isFinishing check keeps the dialog
            // off a closing window.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what == 2) {
                // A reply with any status other than 200 is dropped without a message.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.e("code", response.get().toString());
                    smsCodeData = json.fromJson(response.get().toString(), Sendsms.class);
                    // A code of "0" means the SMS was sent; any other code shows the server's own
                    // msg text.
                    if ("0".equals(smsCodeData.getCode())) {
                        toast("验证码发送成功！");
                    } else {
                        toast(smsCodeData.getMsg());
                    }

                }
            } else if (what == 3) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.e("register__",response.get().toString());
                        smsCodeData = json.fromJson(response.get().toString(),Sendsms.class);
                        // On success the server's message is shown and defaultFinish closes the
                        // screen.
                        if ("0".equals(smsCodeData.getCode())) {
                       toast(smsCodeData.getMsg());
                            defaultFinish();
                    } else {
                            toast(smsCodeData.getMsg());
                    }

                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Whatever the exception type, the only action below is to dismiss the wait dialog if
            // it is showing; the user sees no message.
            Log.e("eeee", String.valueOf(response.getException().getMessage()));
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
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

        @Override
        public void onFinish(int what) {
            // This runs once the request has finished, so the dialog is dismissed after a success
            // as well.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }

        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the queue to cancel any requests whose sign is this activity.
        if (requestQueue != null) {
            requestQueue.cancelBySign(this);
        }
    }
    private Countdown countdown;

    /**
     * Locks the code button while counting down and restores it when done; each send creates a new
     * instance in the countdown field.
     */
    class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            btn_send_verification_code.setBackgroundResource(R.color.color_agreement);
            btn_send_verification_code.setTextColor(Color.rgb(249,247,244));
            btn_send_verification_code.setText("点击可重新获取");
            // The button is clickable again only here, once the full minute has passed.
            btn_send_verification_code.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Setting the button to not clickable on every tick keeps it locked for the whole
            // countdown.
            btn_send_verification_code.setClickable(false);
            btn_send_verification_code.setBackgroundResource(R.color.color_text_hit);
            btn_send_verification_code.setTextColor(Color.rgb(249,247,244));
            // Integer division turns the remaining milliseconds into whole seconds, so 42,700 ms
            // shows 42.
            btn_send_verification_code.setText(millisUntilFinished / 1000 + "秒后重新获取");

        }


    }
    /**
     * Copies the box state into isMyChecked on every change, in both directions.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                isMyChecked = true;
            }else{
                isMyChecked = false;
            }

        }
    }
}
