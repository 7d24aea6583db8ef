/*
 * Runs a withdrawal screen for either bonus money or agent commission, chosen by the "tixian_type"
 * intent extra. On creation it loads the shown balances through a Retrofit call and the full user
 * record through a NoHttp request tagged 5. That reply fills get_userinfo, which the
 * payment-method radio listener and the withdrawal-record link both read. The submit button checks
 * the amount and the chosen method, then sends a signed request tagged 28 for bonus or 280 for
 * commission. One shared OnResponseListener routes every NoHttp reply by its tag and drives the
 * wait dialog.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.userliushui.ForgetTwopwdActivity;
import com.shopping.mall.lvkang.activity.userliushui.TixianActivity;
import com.shopping.mall.lvkang.activity.userliushui.TwopwdActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.GetUserinfo;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.MD5;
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

import retrofit2.Call;

public class TianxianActivcty extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.te_right_title)
    TextView te_right_title;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.ed_user_ger_money)
    EditText ed_user_ger_money;
    @BindView(R.id.te_user_money)
    TextView te_user_money;
    @BindView(R.id.te_get_money)
    TextView te_get_money;
    @BindView(R.id.ed_user_mobile_phone)
    EditText ed_user_mobile_phone;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;

    @BindView(R.id.btn_message_tixian)
    Button btn_message_tixian;
    @BindView(R.id.btn_cancel_tixian)
    Button btn_cancel_tixian;
    @BindView(R.id.text_user_title)
    TextView text_user_title;

    @BindView(R.id.te_chex_title)
    TextView te_chex_title;
    @BindView(R.id.re_content_message)
    RelativeLayout re_content_message;
    @BindView(R.id.ed_twopwd)
    EditText ed_twopwd;
    @BindView(R.id.te_wait_red)
    TextView te_wait_red;
    @BindView(R.id.ll_jiangjin)
    LinearLayout ll_jiangjin;
    @BindView(R.id.rl_daili_yongjin)
    RelativeLayout rl_daili_yongjin;
    @BindView(R.id.tv_forgettwopwd)
    TextView tv_forgettwopwd;
    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;


    /**
     * Application context, used only for the network-connectivity checks before each NoHttp
     * request.
     */
    Context context;
    Intent intent;
   /**
    * Stays null until a tag-5 reply arrives with HTTP 200. The radio listener and the
    * withdrawal-record link both do nothing while it is null.
    */
   GetUserinfo get_userinfo;
    Gson gson = new Gson();
    /**
     * The "jiangjin" default is overwritten in initViews by the intent extra, so it holds whatever
     * the caller passed.
     */
    String tixian_type="jiangjin";
    /**
     * Built on first need by either withdrawal reply and reused afterwards, so both tags share one
     * dialog instance.
     */
    private AlertDialog comfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianxian_activcty);

        // Binding must happen before initViews and initEvents, because both use the annotated view
        // fields.
        ButterKnife.bind(this);
        context = getApplicationContext();
        getIntent();
        initViews();
        initEvents();
        initdata();
        // The account confirmation row starts hidden. The radio listener shows it only for Alipay
        // and bank card.
        re_content_message.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        tixian_type=getIntent().getStringExtra("tixian_type");
        // Only the exact value "dailiyongjin" selects the commission layout. Any other value shows
        // the bonus layout.
        if (getIntent().getStringExtra("tixian_type").equals("dailiyongjin")) {
            ll_jiangjin.setVisibility(View.GONE);
            rl_daili_yongjin.setVisibility(View.VISIBLE);
            te_sendmessage_title.setText("代理佣金提现");

        } else {
            ll_jiangjin.setVisibility(View.VISIBLE);
            rl_daili_yongjin.setVisibility(View.GONE);
            te_sendmessage_title.setText("奖金提现");

        }
        // This starts an asynchronous request, so the balance texts keep their layout values until
        // the reply arrives.
        showPersonInfo();
        rl_back.setVisibility(View.VISIBLE);
        btn_view_top_send.setBackgroundResource(R.mipmap.image_break);
        // Pre-fills the phone field from the mobile number stored in preferences at login.
        ed_user_mobile_phone.setText(SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        intent = getIntent();
        te_right_title.setText("提现记录");

    }

    @Override
    protected void initEvents() {
        // Every listener here except the radio group routes to this activity's onClick, which
        // switches on the view id.
        btn_view_top_send.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btn_message_tixian.setOnClickListener(this);
        btn_cancel_tixian.setOnClickListener(this);
        te_right_title.setOnClickListener(this);
        tv_forgettwopwd.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(radio_group_payListener);
    }
    /**
     * Builds the Retrofit request body from the stored user_id and token, both read fresh from
     * preferences on each call.
     */
    private HashMap<String, Object> setpBody(){
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("user_id",SharePreferencesUtil.getStr(this, "USER_ID"));
        hashMap.put("token",SharePreferencesUtil.getStr(this, "TOKEN"));
        return  hashMap;
    }
    //查看个人信息
    public  void  showPersonInfo(){
        Call<Object> call = RetrofitFactory.getInstance().post_showpersonInfo(setpBody());
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.isSuccessful()) {
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    // A zero or negative distribution balance shows a bare "0.00" with no unit.
                    // Otherwise the server's string is shown as-is with 元 appended, e.g. "12.50"
                    // becomes "12.50元".
                    if(Double.parseDouble(fenxiao.data.getDistribution_money())<=0.00){
                        te_user_money.setText("0.00");
                    }else{
                        te_user_money.setText(fenxiao.data.getDistribution_money()+"元");
                    }
                    // A null or non-positive commission balance falls back to ￥0.00. The null
                    // check runs first, so parseDouble only sees a non-null string.
                    if (fenxiao.data.getDai_money() != null && !(Double.parseDouble(fenxiao.data.getDai_money()) <= 0.00)) {
                        tv_yongjin.setText("可提现代理佣金：￥" + fenxiao.data.getDai_money());
                    } else {
                        tv_yongjin.setText("可提现代理佣金：￥0.00");
                    }

                }
            }
            // Failures are ignored, so the balances keep their layout text and no message is
            // shown.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * 提现初识化信息
     */
    private void initdata() {
        // When offline this returns after a toast, so get_userinfo stays null and the radio labels
        // and record link stay inactive.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // A fresh dialog is assigned before queueing so the listener's onStart has one to show.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_USER_INFO, RequestMethod.POST);
        request.add(PostData.mobile, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        // The sign is the MD5 of mobile, token, user_id and PostData.key joined in that order.
        // Changing the order or any part changes the hash.
        request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "USER_MOBILE")
                + SharePreferencesUtil.getStr(this, "TOKEN")
                + SharePreferencesUtil.getStr(this, "USER_ID")
                + PostData.key));
        // Connect and read timeouts are both 8000 ms. Expiry arrives in onFailed as a
        // TimeoutError.
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // Tag 5 is what onSucceed uses to treat this reply as the user record.
        requestQueue.add(5, request, onResponseListener);
    }

    @Override
    public void onClick(View v) {
        Intent in;
        switch (v.getId()) {
            case R.id.btn_cancel_tixian:
                defaultFinish();
                break;
            case R.id.tv_forgettwopwd:
                in = new Intent(this, ForgetTwopwdActivity.class);
                startActivity(in);

                break;
            case R.id.btn_message_tixian:

                // The checks run in order (amount present, multiple of 20, method chosen), and the
                // first failure toasts and stops.
                if (ed_user_ger_money.getText().toString().isEmpty()) {
                    toast("请输入提现金额");
                    return;
                } else {
                    // The amount is parsed as a whole number and must divide by 20. For example,
                    // 60 passes, while 50 leaves 10 and is rejected.
                    if (Integer.parseInt(ed_user_ger_money.getText().toString()) % 20 != 0) {
                        toast("提现金额必须为20的倍数额");
                        return;
                    }
                }
                // contentOptionsPay is set only by the radio listener. It is null until a button
                // is checked, which TextUtils.isEmpty treats as empty.
                if (TextUtils.isEmpty(contentOptionsPay)) {
                    toast("请选择提现方式");
                    return;
                }
                // The same extra that chose the layout in initViews picks the endpoint, keeping
                // the form and the request consistent.
                if (getIntent().getStringExtra("tixian_type").equals("dailiyongjin")) {
                   post_yongjinMoney();
                }else{
                    setMoney();
                }
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.te_right_title:
                // The record link does nothing until the tag-5 reply has filled get_userinfo.
                if (get_userinfo == null) {
                    break;
                }
                 Intent intentTi = new Intent(this, TixianActivity.class);
                Bundle  bundle=new Bundle();
                // The distribution balance is passed as a string inside a nested Bundle stored
                // under the key "bundle".
                bundle.putString("money",""+get_userinfo.getData().getDistribution_money());
                intentTi.putExtra("bundle",bundle);
                startActivity(intentTi);
                break;
        }
    }

    /*提现后 请求接口*/
    public void setMoney() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // A new wait dialog replaces any earlier one, so the listener always shows and dismisses
        // the latest.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.WITH_DRAW, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        // The amount and second-level password are sent exactly as typed. Only the amount was
        // checked in onClick.
        request.add(PostData.money, "" + ed_user_ger_money.getText().toString());
        request.add("er_password", "" + ed_twopwd.getText().toString());
        // The method label maps to w_type: 支付宝 is 2, 银行卡 is 1 and 微信 is 3. The sign is MD5 of
        // token, user_id, that same w_type digit and PostData.key, so type and sign always agree.
        if (contentOptionsPay.equals("支付宝")) {
            request.add(PostData.w_type, "2");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "2"
                    + PostData.key));

        } else if (contentOptionsPay.equals("银行卡")) {
            request.add(PostData.w_type, "1");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "1"
                    + PostData.key));
        } else if (contentOptionsPay.equals("微信")) {
            request.add(PostData.w_type, "3");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "3"
                    + PostData.key));
        }
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        Log.e("re", "1111111111111111111");
        // Tag 28 makes onSucceed handle the reply as a bonus withdrawal.
        requestQueue.add(28, request, onResponseListener);

    }
/*代理佣金提现*/
    public void post_yongjinMoney() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        mWaitDialog = new WaitDialog(this);
        // Fields, w_type mapping and signing are identical to setMoney. Only the DAILI_WITH_DRAW
        // endpoint and tag 280 differ.
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.DAILI_WITH_DRAW, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        request.add(PostData.money, "" + ed_user_ger_money.getText().toString());
        request.add("er_password", "" + ed_twopwd.getText().toString());
        if (contentOptionsPay.equals("支付宝")) {
            request.add(PostData.w_type, "2");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "2"
                    + PostData.key));

        } else if (contentOptionsPay.equals("银行卡")) {
            request.add(PostData.w_type, "1");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "1"
                    + PostData.key));
        } else if (contentOptionsPay.equals("微信")) {
            request.add(PostData.w_type, "3");
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN")
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + "3"
                    + PostData.key));
        }
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // Tag 280 routes the reply to the commission branch of onSucceed.
        requestQueue.add(280, request, onResponseListener);

    }




    RadioGroup.OnCheckedChangeListener radio_group_payListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Reads the checked id from the group and looks up the button, so the label text
            // decides the method rather than the id.
            int radioButtonId = group.getCheckedRadioButtonId();
            //根据ID获取RadioButton的实例
            RadioButton rb = (RadioButton) TianxianActivcty.this.findViewById(radioButtonId);

            // The label is stored before the null check below, so submitting works even before the
            // user record has loaded.
            contentOptionsPay = rb.getText().toString();
            // Without the user record there are no account numbers to show, so the confirmation
            // texts are left unchanged.
            if (get_userinfo == null) {
                return;
            }
            // WeChat hides the confirmation row but still writes the WeChat account into its text
            // view.
            if (contentOptionsPay.equals("微信")) {
                te_chex_title.setText("微信号:");
                re_content_message.setVisibility(View.GONE);
                text_user_title.setText(get_userinfo.getData().getWeixin_account());
            } else if (contentOptionsPay.equals("支付宝")) {
                re_content_message.setVisibility(View.VISIBLE);
                te_chex_title.setText("请确认支付宝账号:");
                // An Alipay or bank account that is null or empty is replaced by a prompt to
                // complete the payee details.
                if(get_userinfo.getData().getAlipay_account()!=null&&!"".equals(get_userinfo.getData().getAlipay_account())){
                    text_user_title.setText(get_userinfo.getData().getAlipay_account());
                }else{
                    text_user_title.setText("请先去完善收款信息额");
                }

            } else if (contentOptionsPay.equals("银行卡")) {
                re_content_message.setVisibility(View.VISIBLE);
                if(get_userinfo.getData().getBank_account()!=null&&!"".equals(get_userinfo.getData().getBank_account())){
                    text_user_title.setText(get_userinfo.getData().getBank_account());
                }else{
                    text_user_title.setText("请先去完善收款信息额");
                }
                te_chex_title.setText("请确认银行卡账号:");
            }

        }
    };

    /**
     * Holds the label text of the checked payment radio button. Both submit methods compare it
     * against 支付宝, 银行卡 and 微信 to choose w_type and sign.
     */
    String contentOptionsPay;
    /**
     * One listener serves the user-record (5), bonus (28) and commission (280) requests and tells
     * them apart by the what tag.
     */
    private OnResponseListener<String> onResponseListener=new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is shown only if it exists, is not already visible and the activity is
            // not finishing, which avoids showing it on a dying window.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what == 28) {
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 bodies are parsed. Other codes fall through silently, and onFinish
                // still closes the dialog.
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    Log.e("msgr", "" + chanModel.getMsg());
                    // Code "0" means success: the password field is cleared and Main2Activity is
                    // opened. Other outcomes are matched by exact server message text.
                    if ("0".equals(chanModel.getCode())) {
                        toast("本次提现成功，继续分享赚钱！");
                        ed_twopwd.setText("");
                        Intent intent = new Intent(TianxianActivcty.this, Main2Activity.class);
                        startActivity(intent);
                    } else if ("请先设置提现账户信息".equals(chanModel.getMsg())) {
                        // The dialog's positive button opens UseeCentenFiveActivity so the user
                        // can fill in payee details. The negative button just closes it.
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(TianxianActivcty.this)
                                    .setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
                                    .setMessage("提现前请先完善收款信息").setNegativeButton("取消", null)
                                    .setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            IntentUtils.startActivity(UseeCentenFiveActivity.class);
                                        }
                                    }).create();
                        }

                        comfirmDialog.show();

                    } else if ("请先设置二级密码".equals(chanModel.getMsg())) {
                        ToastUtil.makeText(TianxianActivcty.this, "您还没设置二级密码呢");
                        Intent intent = new Intent(TianxianActivcty.this, TwopwdActivity.class);
                        startActivity(intent);
                    } else {
                        // Any other server message is shown as a toast unchanged.
                        toast(chanModel.getMsg());
                    }

                }

            } else if (what == 5) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // The record is stored even when the code is not "0". In that case the server
                    // message is also toasted.
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    if (!"0".equals(get_userinfo.getCode())) {
                        toast(get_userinfo.getMsg());
                    }
                }

            } else if (what == 280) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Handles the commission reply the same way as tag 28, differing only in the
                    // success text.
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(chanModel.getCode())) {
                        toast("代理佣金提现申请成功！");
                        ed_twopwd.setText("");
                        Intent intent = new Intent(TianxianActivcty.this, Main2Activity.class);
                        startActivity(intent);
                    } else if ("请先设置提现账户信息".equals(chanModel.getMsg())) {
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(TianxianActivcty.this)
                                    .setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
                                    .setMessage("提现前请先完善收款信息").setNegativeButton("取消", null)
                                    .setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            IntentUtils.startActivity(UseeCentenFiveActivity.class);
                                        }
                                    }).create();
                        }
                        comfirmDialog.show();

                    } else if ("请先设置二级密码".equals(chanModel.getMsg())) {
                        ToastUtil.makeText(TianxianActivcty.this, "您还没设置二级密码呢");
                        Intent intent = new Intent(TianxianActivcty.this, TwopwdActivity.class);
                        startActivity(intent);
                    } else {
                        toast(chanModel.getMsg());
                    }

                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure type, including the final catch-all, only dismisses the wait dialog.
            // No error message reaches the user.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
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
            // Runs after both success and failure, so the dialog closes even when the reply was
            // not HTTP 200.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests whose sign is this activity are cancelled so no callback reaches a destroyed
        // screen.
        if (requestQueue != null) {
            requestQueue.cancelBySign(this);
        }
    }
}
