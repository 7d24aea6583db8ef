/*
 * Lets a user reset a six-digit password by SMS code. The send button checks the phone and posts a
 * code request, and building that request also starts a 60-second Countdown that disables the
 * button. The submit button runs yanzheng's checks and then posts the phone, the code and both
 * password fields. Both network calls parse the untyped body into ScoreBeen and treat code 0 as
 * success; any other code shows the server's msg. A successful reset opens Main2Activity, as the
 * back area does.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetTwopwdActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btn_send_code)
    Button btn_send_code;
    @BindView(R.id.btn_new_twopwd)
    Button btn_new_twopwd;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_twophone)
    EditText et_twophone;
    @BindView(R.id.et_twocode)
    EditText et_twocode;
    @BindView(R.id.et_newtwopwd)
    EditText et_newtwopwd;
    @BindView(R.id.et_newtwo_rellpwd)
    EditText et_newtwo_rellpwd;
    /**
     * Replaced by a new timer each time setyBody runs.
     */
    private Countdown countdown;

    Gson gson = new Gson();
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_twopwd);
        ButterKnife.bind(this);
        te_sendmessage_title.setText("修改二级密码");
        rl_back.setOnClickListener(this);
        btn_send_code.setOnClickListener(this);
        btn_new_twopwd.setOnClickListener(this);
    }

    /**
     * One handler serves all three registered views and dispatches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code: // 发送验证码
                sendPhoneCode();
                break;
            case R.id.rl_back: // 返回
                Intent intent = new Intent(ForgetTwopwdActivity.this, Main2Activity.class);
                startActivity(intent);
                break;
            case R.id.btn_new_twopwd: // 提交新密码
                yanzheng();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: empty
     * phone, phone pattern, empty code, empty password, length 6, digits only, matching
     * confirmation; only then is post_two_pwd called. Example: "12345a" passes the length check
     * but fails the digit check, and "123456" with confirmation "123465" fails the last check.
     */
    public void yanzheng() {
        boolean phoneValid = false;
        // Unlike sendPhoneCode, this text is not trimmed, so a leading or trailing space makes the
        // anchored pattern fail.
        phoneValid = isPhoneNumber(et_twophone.getText().toString());
        boolean digitsOnly = false;
        digitsOnly = isNumber(et_newtwopwd.getText().toString());
        if (et_twophone.getText().toString().isEmpty()) {
            ToastUtil.makeText(ForgetTwopwdActivity.this, "手机号不能为空");
            return;
        } else {
            if (!phoneValid) {
                ToastUtil.makeText(ForgetTwopwdActivity.this, "手机格式不对");
                return;
            } else {
                if (et_twocode.getText().toString().isEmpty()) {
                    ToastUtil.makeText(ForgetTwopwdActivity.this, "验证码不能为空");
                    return;
                } else {
                    if (et_newtwopwd.getText().toString().isEmpty()) {
                        ToastUtil.makeText(ForgetTwopwdActivity.this, "新密码不能为空");
                        return;
                    } else {
                        // The length and digit checks share one message; together they require
                        // exactly six characters 0-9.
                        if (et_newtwopwd.getText().toString().length() != 6) {
                            ToastUtil.makeText(ForgetTwopwdActivity.this, "提现密码必须是由6个数字组成");
                            return;
                        } else {
                            if (!digitsOnly) {
                                ToastUtil.makeText(ForgetTwopwdActivity.this, "提现密码必须是由6个数字组成");
                                return;
                            } else {
                                if (!et_newtwo_rellpwd.getText().toString().equals(et_newtwopwd.getText().toString())) {
                                    ToastUtil.makeText(ForgetTwopwdActivity.this, "前後密码不一致");
                                    return;
                                } else {
                                    post_two_pwd();
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Checks the trimmed text with ConsUtils.isMobileNO rather than this class's isPhoneNumber,
     * and calls SendtwoCode only when that passes.
     */
    private void sendPhoneCode() {

        // 验证数据合法性后请求发送短信验证码
        if (TextUtils.isEmpty(et_twophone.getText().toString().trim())) {
            ToastUtil.makeText(ForgetTwopwdActivity.this, "手机号不能为空额");
        } else {
            if (ConsUtils.isMobileNO(et_twophone.getText().toString().trim())) {
                SendtwoCode();
            } else {
                ToastUtil.makeText(ForgetTwopwdActivity.this, "手机格式不对额");
                return;
            }
        }
    }

    /**
     * Submit body for post_forgettwopwd: the stored USER_ID plus the untrimmed phone, the new
     * password, the SMS code and the confirmation under que_password.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(ForgetTwopwdActivity.this, "USER_ID"));
        body.put("mobile", et_twophone.getText().toString());
        body.put("password", et_newtwopwd.getText().toString());
        body.put("mobile_code", et_twocode.getText().toString());
        body.put("que_password", et_newtwo_rellpwd.getText().toString());
        return body;
    }

    private HashMap<String, Object> setyBody() {
        // Building the body starts a 60000 ms timer that ticks every 1000 ms, so the button locks
        // as soon as the request is prepared, whether or not the request later succeeds.
        countdown = new Countdown(1000 * 60, 1000);
        countdown.start();
        HashMap<String, Object> body = new HashMap<>();
        body.put("mobile", et_twophone.getText().toString());
        body.put("s_type", "2");
        // The sign is the MD5 of the trimmed phone, the same "2" sent as s_type, and PostData.key,
        // joined in that order; the mobile field itself is sent untrimmed.
        body.put("sign", MD5.GetMD5Code(et_twophone.getText().toString().trim() + "2" + PostData.key));
        Log.e("bodyttt", body.toString());
        return body;
    }

    public void post_two_pwd() {
        RetrofitFactory.getInstance().post_forgettwopwd(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                // A non-2xx HTTP status falls through with no toast; only onFailure reports
                // transport errors.
                if (response.isSuccessful()) {
                    ScoreBeen sc = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    // Code 0 means success; any other code shows the server's msg, and a null msg
                    // shows as "null" because of the "" concatenation.
                    if (sc.getCode() == 0) {
                        ToastUtil.makeText(ForgetTwopwdActivity.this, "修改二级密码成功！");
                        Intent intent = new Intent(ForgetTwopwdActivity.this, Main2Activity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeText(ForgetTwopwdActivity.this, ""+sc.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(ForgetTwopwdActivity.this, "网络出问题了");
            }
        });

    }

    /**
     * Called only from sendPhoneCode after its checks pass; setyBody runs as the argument, so the
     * countdown starts before the call is enqueued.
     */
    public void SendtwoCode() {
        RetrofitFactory.getInstance().post_twoSendcode(setyBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    ScoreBeen sc = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    // The timer keeps running even when the server rejects the send with a nonzero
                    // code.
                    if (sc.getCode() == 0) {
                        ToastUtil.makeText(ForgetTwopwdActivity.this, "短信已发送");
                    } else {
                        ToastUtil.makeText(ForgetTwopwdActivity.this, ""+sc.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(ForgetTwopwdActivity.this, "网络出问题了");
            }
        });


    }
    /**
     * Timer tied to btn_send_code: each tick locks the button and shows the remaining seconds, and
     * onFinish restores its colour, text and clickability.
     */
    class Countdown extends CountDownTimer {
        //第一个参数表示总时间，第二个参数表示间隔时间。
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_send_code.setBackgroundResource(R.color.color_text_cp);
            btn_send_code.setTextColor(Color.rgb(249,247,244));
            btn_send_code.setText("点击可重新获取");
            btn_send_code.setClickable(true);//重新获得点击
        }
        @Override
        public void onTick(long millisUntilFinished) {
            btn_send_code.setClickable(false);//设置不能点击
            btn_send_code.setBackgroundResource(R.color.color_text_hit);
            btn_send_code.setTextColor(Color.rgb(249,247,244));
            // Integer division rounds down, so 4999 ms left shows 4.
            btn_send_code.setText(millisUntilFinished / 1000 + "秒后重新获取");//设置倒计时时间
        }
    }

    /**
     * True when the string is one or more ASCII digits; an empty string fails because ^[0-9] needs
     * a first digit.
     */
    private boolean isNumber(String phoneStr) {
        String regex2 = "^[0-9]\\d*$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
        return m2.find();
    }
    /**
     * Anchored pattern for exactly 11 digits starting with 1, with the second and third digits
     * limited by the alternation; any other length fails.
     */
    private boolean isPhoneNumber(String phoneStr) {
        String regex2 = "^1([3456789][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
        return m2.find();
    }
}
