/*
 * Screen for moving points to another account that is picked by a mobile number. The launching
 * Intent's "type", "score" and "title" extras choose the title texts and whether btn_huoqu is
 * shown. btn_huoqu and btn_submit each check the two input fields first, then send a HashMap body
 * through RetrofitFactory. The untyped reply is turned into a ScoreBeen, and on code 0 the app
 * opens Main2Activity. A second, NoHttp-based request path shares onResponseListener and the
 * inherited mWaitDialog, telling its two requests apart by the what value.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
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
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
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
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class UseeCentenOneActivity extends BaseActivity {
    /**
     * Holds the launching Intent from initViews onward; validation, both body builders and the
     * te_right_title click all read it. If initViews has not run, those uses would see null.
     */
    Intent intent;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_right_title)
    TextView te_right_title;
    @BindView(R.id.ed_user_dream)
    EditText ed_user_dream;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ed_user_dreamnumbers)
    EditText ed_user_dreamnumbers;
    @BindView(R.id.tv_titlesss)
    TextView tv_titlesss;
    @BindView(R.id.tv_nowjifen)
    TextView tv_nowjifen;
    @BindView(R.id.btn_huoqu)
    Button btn_huoqu;
    /**
     * Used to turn Retrofit's untyped Object body back into JSON and then into ScoreBeen.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_one);
        // Binding has to come before initViews and initEvents, because both use the @BindView
        // fields, which are null until then.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
        intent = getIntent();
        // When "type" is missing or empty, no text is set, and btn_huoqu and te_right_title keep
        // their layout defaults.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            if ("1".equals(intent.getStringExtra("type"))) {
                te_sendmessage_title.setText("创业积分互转");
                tv_nowjifen.setText(intent.getStringExtra("score"));
                tv_titlesss.setText("当前" + intent.getStringExtra("title") + "为：");
                te_right_title.setText("交易状态");
            } else {
                te_sendmessage_title.setText("消费积分互转");
                tv_nowjifen.setText(intent.getStringExtra("score"));
                tv_titlesss.setText("当前" + intent.getStringExtra("title") + "为：");
                btn_huoqu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initEvents() {
        // The activity itself is the click listener, and onClick dispatches on the view id.
        rl_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_huoqu.setOnClickListener(this);
        te_right_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_huoqu:
                yanzheng();
                break;
            case R.id.btn_submit:
                yanzheng1();
                break;
            case R.id.te_right_title:
                // 交易状态
                ToastUtil.makeText(this, "你点击了交易记录");
                // Starts an activity with the same Intent that launched this one, extras included.
                startActivity(intent);
                break;
        }

    }
    //判断输入框格式
    public void yanzheng() {
        // The checks run in order and only the first failure is shown. Double.parseDouble throws
        // for text that is not a number.
        String dream = ed_user_dream.getText().toString().trim();
        String nuber = ed_user_dreamnumbers.getText().toString().trim();
        boolean result = isPhoneNumber(nuber);
        if (dream.isEmpty()) {
            toast("请输入要操作的积分");
        } else if (nuber.isEmpty()) {
            toast("请输入要操作的账号！");
        } else if (!result) {
            toast("请输入正确的账号！");
        } else if (Double.parseDouble(dream) % 10 != 0) {
            toast("你输入的不是10的倍数额！请重新输入！");
        } else {
            get_score_other();
        }
    }

    /**
     * Same checks as yanzheng, but the amount must be a multiple of 20 and no larger than the
     * "score" extra. Only then is give_score_other called.
     */
    public void yanzheng1() {
        String dream = ed_user_dream.getText().toString().trim();
        String nuber = ed_user_dreamnumbers.getText().toString().trim();
        boolean result = isPhoneNumber(nuber);
        if (dream.isEmpty()) {
            toast("请输入要操作的积分");
        } else if (nuber.isEmpty()) {
            toast("请输入要操作的账号！");
        } else if (!result) {
            toast("请输入正确的账号！");
        } else if (Double.parseDouble(dream) % 20 != 0) {
            toast("你输入的不是20的倍数额！请重新输入！");
        } else if(Double.parseDouble(dream)>Double.parseDouble(intent.getStringExtra("score"))){
            toast("操作的积分不能大于你所持有的余额！");
        }else {
            give_score_other();

        }

    }
    /**
     * Accepts exactly 11 digits that start with 1 and have an allowed second and third digit. For
     * example, "13812345678" matches as 1, then 38, then eight digits, while "12812345678" fails.
     * The ^ and $ anchors make find() match the whole string.
     */
    private boolean isPhoneNumber(String phoneNumbers) {
        String reg = "^1([358][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(phoneNumbers);
        return m.find();
    }

    // 积分互转
    private void get_points_tota() {
        // Posts through the inherited NoHttp requestQueue. A new WaitDialog is created for each
        // call and is shown and dismissed by onResponseListener.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_SCORE_TOTA, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.get_mobile, ed_user_dream.getText().toString());
            request.add(PostData.money, ed_user_dreamnumbers.getText().toString());
            // Type "1" sends money_type "0" and type "2" sends "1". Any other type sends no
            // money_type.
            if ("1".equals(intent.getStringExtra("type"))) {
                request.add(PostData.money_type, "0");
            } else if ("2".equals(intent.getStringExtra("type"))) {
                request.add(PostData.money_type, "1");
            }
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // 第三个参数为get监听
            requestQueue.add(61, request, onResponseListener);

        }

    }

    // 积分转赠
    private void give_points() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GIVE_SCORE, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.mobile, ed_user_dream.getText().toString());
            request.add(PostData.money, ed_user_dreamnumbers.getText().toString());
            request.add(PostData.money_type, intent.getStringExtra("type"));
            Log.e("xxxxxxxxxxxxxx", "xx" + SharePreferencesUtil.getStr(this, "USER_ID"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // 第三个参数为get监听
            requestQueue.add(60, request, onResponseListener);

        }

    }

    /**
     * Shared by both NoHttp requests. onStart shows the dialog, and onFailed and onFinish dismiss
     * it.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // loading转动、提交数据。
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Requests 60 and 61 are handled in the same way. Only an HTTP 200 reply is parsed,
            // and any other status code passes with no message.
            if (what == 60) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.e("sssssssssss", response.get().toString() + "sssssssssssssssssss");
                    ScoreBeen scoreBeen = json.fromJson(response.get().toString(), ScoreBeen.class);
                    com.umeng.socialize.utils.Log.e("chanMode2", scoreBeen.getMsg());
                    // On code "0" the server message is shown and onResume is called directly. Any
                    // other code shows the message only.
                    if ("0".equals(scoreBeen.getCode())) {
                        toast(scoreBeen.getMsg());
                        onResume();
                    } else {
                        toast(scoreBeen.getMsg());
                        com.umeng.socialize.utils.Log.e("chanMode2", scoreBeen.getMsg());
                    }
                }
            } else if (what == 61) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ScoreBeen scoreBeen = json.fromJson(response.get().toString(), ScoreBeen.class);
                    com.umeng.socialize.utils.Log.e("chanMode2", scoreBeen.getMsg());
                    if ("0".equals(scoreBeen.getCode())) {
                        toast(scoreBeen.getMsg());
                        onResume();
                    } else {
                        toast(scoreBeen.getMsg());
                        com.umeng.socialize.utils.Log.e("chanMode2", scoreBeen.getMsg());
                    }
                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception branch does the same thing, dismissing the dialog without telling
            // the user. The types only name the kind of failure.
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
            // Runs after success or failure. The isShowing check makes it do nothing when onFailed
            // has already dismissed the dialog.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * Builds the transfer body. mobile comes from ed_user_dreamnumbers and money from
     * ed_user_dream, and money_type repeats the type ("1" gives "1", "2" gives "2"). Any other
     * type returns an empty map.
     */
    private HashMap<String, Object> setgiveBody() {
        HashMap<String, Object> body = new HashMap<>();
        Log.e("ssss1", intent.getStringExtra("type"));
        if ("1".equals(intent.getStringExtra("type"))) {
            body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
            body.put("mobile", ed_user_dreamnumbers.getText().toString());
            body.put("money", ed_user_dream.getText().toString());
            body.put("money_type", "1");
        } else if ("2".equals(intent.getStringExtra("type"))) {
            body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
            body.put("mobile", ed_user_dreamnumbers.getText().toString());
            body.put("money", ed_user_dream.getText().toString());
            body.put("money_type", "2");

        }
        Log.e("body", new Gson().toJson(body));
        return body;

    }

    /**
     * user_id, get_mobile and money are always put. money_type is "0" for type "1" and "1" for
     * type "2", and it is left out for any other type.
     */
    private HashMap<String, Object> setgetBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("get_mobile", ed_user_dreamnumbers.getText().toString());
        body.put("money", ed_user_dream.getText().toString());
        if ("1".equals(intent.getStringExtra("type"))) {
            body.put("money_type", "0");
        } else if ("2".equals(intent.getStringExtra("type"))) {
            body.put("money_type", "1");
        }
        Log.e("body1", new Gson().toJson(body));
        return body;

    }

    // 积分互转操作
    public void give_score_other() {
        // Sent asynchronously. Retrofit's callbacks on Android run on the main thread, so they can
        // show toasts and start activities directly.
        RetrofitFactory.getInstance().give_score_other(setgiveBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                // A null body, as for error responses, is serialised to "null" and gives a null
                // scoreBeen, which is dropped without a message.
                ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                }.getType());
                if (scoreBeen == null) {
                    return;
                }
                Log.e("sccccccccccccccccc", new Gson().toJson(response.body()));
                Log.e("sccccccccccccccccc", "" + response.code());
                // On code 0, Main2Activity is started on top without finishing this screen. Any
                // other code only shows the server message.
                if (scoreBeen.getCode() == 0) {
                    ToastUtil.makeText(UseeCentenOneActivity.this, scoreBeen.getMsg());
                    Intent intent = new Intent(UseeCentenOneActivity.this, Main2Activity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.makeText(UseeCentenOneActivity.this, scoreBeen.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Reached when the call cannot complete, for example with no connection or a
                // failed conversion. The same fixed message is shown every time.
                ToastUtil.makeText(UseeCentenOneActivity.this, "网络出问题啦！");
            }
        });
    }

    public void get_score_other() {
        RetrofitFactory.getInstance().get_score_ta(setgetBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                // Replies outside the 2xx range are dropped with no message.
                if (response.isSuccessful()) {
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    Log.e("e_shouyi1", "" + response);
                    Log.e("shouyi2", scoreBeen.msg);
                    // A reply counts as success when either getCode() returns 0 or the code field
                    // equals "0".
                    if (scoreBeen.getCode() == 0 || "0".equals(scoreBeen.code)) {
                        ToastUtil.makeText(UseeCentenOneActivity.this, scoreBeen.getMsg());
                        Intent intent = new Intent(UseeCentenOneActivity.this, Main2Activity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeText(UseeCentenOneActivity.this, scoreBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Shows the same fixed message as give_score_other's onFailure.
                ToastUtil.makeText(UseeCentenOneActivity.this, "网络出问题啦！");
            }
        });
    }

}
