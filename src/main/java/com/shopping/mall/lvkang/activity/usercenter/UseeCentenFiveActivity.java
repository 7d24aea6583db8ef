/*
 * Edit form for a user's payout account details: the holder's name, bank, branch address, card
 * number, Alipay account and name, and WeChat account. The fields are prefilled from the launching
 * intent's extras. The bank is chosen from a SingleSelectView list built from CommData.titles. On
 * submit, the card number is checked and add_account() posts all fields, the token, the user id
 * and an MD5 sign through the NoHttp request queue. onResponseListener shows and hides a wait
 * dialog, and it closes the screen when the server returns code "0".
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.CommData;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.selected.SingleSelectView;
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
import java.util.ArrayList;

/**
 * 修改
 */

public class UseeCentenFiveActivity extends BaseActivity implements SingleSelectView.OnSelectedListener {

    @BindView(R.id.ed_user_name)
    EditText ed_user_name;
    @BindView(R.id.ed_user_name_address)
    EditText ed_user_name_address;
    @BindView(R.id.ed_user_name_zhifuabo)
    EditText ed_user_name_zhifuabo;
    @BindView(R.id.ed_user_name_weix_name)
    EditText ed_user_name_weix_name;
    @BindView(R.id.ed_user_name_zhifuabo_name)
    EditText ed_user_name_zhifuabo_name;
    @BindView(R.id.ed_ban_name)
    EditText ed_ban_name;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.ed_user_name_selected)
    TextView ed_user_name_selected;
    @BindView(R.id.re_content_five_3)
    RelativeLayout re_content_five_3;
    /**
     * Bank picker; the adapter is given bankNames, so initViews() must fill that list before
     * initEvents() builds this picker.
     */
    private SingleSelectView bankPicker;

    Intent intent;
    /**
     * Filled once, in initViews(), with every entry of CommData.titles in order.
     */
    ArrayList<String> bankNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_five);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Each extra that is absent gives null, and the matching field is set from that value.
        intent = getIntent();
        ed_user_name.setText(intent.getStringExtra("name"));
        ed_user_name_selected.setText(intent.getStringExtra("bank_name"));
        ed_user_name_address.setText(intent.getStringExtra("bank_address"));
        ed_ban_name.setText(intent.getStringExtra("bank_account"));
        ed_user_name_zhifuabo.setText(intent.getStringExtra("alipay_account"));
        ed_user_name_zhifuabo_name.setText(intent.getStringExtra("alipay_name"));
        ed_user_name_weix_name.setText(intent.getStringExtra("weixin_account"));
        te_sendmessage_title.setText(getString(R.string.str_shou_details));
        rl_back.setVisibility(View.VISIBLE);
        // Copies the bank titles into the list that the picker in initEvents() uses.
        for (int i = 0; i < CommData.titles.length; i++) {
            bankNames.add(CommData.titles[i]);
        }
    }

    @Override
    protected void initEvents() {
        btn_submit.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        // Built after initViews() has filled bankNames, so the picker shows the full list.
        bankPicker = new SingleSelectView(this);
        bankPicker.setAdapter(bankNames);
        bankPicker.setOnSelectedListener(this);
        // Tapping the bank row opens the picker; its choice arrives in OnSelected().
        re_content_five_3.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The back row closes the screen through defaultFinish(), as a successful save
                // does.
                defaultFinish();
                break;

            case R.id.btn_submit:
                // The card number is checked before trimming. Empty text is rejected first, then
                // anything shorter than 14 characters. For example, 13 digits is rejected and 16
                // digits goes on to add_account().
                if (ed_ban_name.getText().toString().isEmpty()) {
                    toast("银行卡号不能为空额");
                } else {
                    if (ed_ban_name.getText().toString().length() < 14) {
                        toast("银行卡卡号格式不正确额");
                    } else {
                        add_account();
                    }
                }

                break;
            case R.id.re_content_five_3:
                // Passes the bank-name view to show(); the selected text is written back in
                // OnSelected().
                bankPicker.show(ed_user_name_selected);
                break;
        }
    }

    /**
     * Does nothing but toast when there is no network. Otherwise it creates the wait dialog here,
     * and onStart() shows it once the queue starts the request.
     */
    private void add_account() {
        /**
         * 配置请求参数
         */
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);

            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.ADD_ACCOUNT, RequestMethod.POST);
            /**
             * 公用参数
             */
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Each value is trimmed before sending, so surrounding spaces typed into a field are
            // dropped.
            request.add(PostData.bank_account, ed_ban_name.getText().toString().trim());
            request.add(PostData.bank_name, ed_user_name_selected.getText().toString().trim());
            request.add(PostData.bank_address, ed_user_name_address.getText().toString().trim());
            request.add(PostData.name, ed_user_name.getText().toString().trim());
            request.add(PostData.alipay_account, ed_user_name_zhifuabo.getText().toString().trim());
            request.add(PostData.alipay_name, ed_user_name_zhifuabo_name.getText().toString().trim());
            request.add(PostData.weixin_account, ed_user_name_weix_name.getText().toString().trim());


            /**
             * token TOKEN
             */
            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            // The sign is the MD5 of the same trimmed values, the token, the user id and
            // PostData.key joined in this exact order. That order differs from the order the
            // parameters are added, so changing either the values or this order changes the sign.
            request.add(PostData.sign, MD5.GetMD5Code(
                    ed_user_name_zhifuabo.getText().toString().trim() +
                            ed_user_name_zhifuabo_name.getText().toString().trim() +
                            ed_ban_name.getText().toString().trim() +
                            ed_user_name_address.getText().toString().trim() +
                            ed_user_name_selected.getText().toString().trim() +
                            ed_user_name.getText().toString().trim() +
                            SharePreferencesUtil.getStr(this, "TOKEN") +
                            SharePreferencesUtil.getStr(this, "USER_ID") +
                            ed_user_name_weix_name.getText().toString().trim() +
                            PostData.key));

            /**
             * 添加到请求队列
             */
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The id 19 is passed back as the what argument, which onSucceed uses to pick its
            // case.
            requestQueue.add(19, request, onResponseListener);
        }
    }

    @Override
    public void OnSelected(SingleSelectView singleSelectView, String s) {
        // Compares by reference, so only selections made in this screen's picker change the bank
        // name.
        if (singleSelectView == bankPicker) {
            ed_user_name_selected.setText(s);

        }
    }

    /**
     * 回调对象，接受请求结果
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // Shows the dialog only if it exists, is not already showing, and the activity is not
            // finishing, which keeps it from being shown over a closing window.
            if (mWaitDialog != null && !mWaitDialog.isShowing()
                    && !UseeCentenFiveActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // what 区分不同的请求，便于处理不同逻辑
            switch (what) {
                case 19: {
                    // Only an HTTP 200 response body is parsed; any other status falls through
                    // with no message, and onFinish still closes the dialog.
                    if (response.getHeaders().getResponseCode() == 200) {

                        ChanModel chanModel = json
                                .fromJson(response.get().toString(), ChanModel.class);
                        // The code is compared as the string "0". On a match the message is shown
                        // and the screen closes; any other code shows the message and leaves the
                        // form open.
                        if ("0".equals(chanModel.getCode())) {
                            toast(chanModel.getMsg());
                            defaultFinish();
                        } else {
                            toast(chanModel.getMsg());
                        }
                    }

                }
                break;
            }

        }

        // 请求完成后，不管成功还是失败，都会被回调
        @Override
        public void onFinish(int what) {
            // Runs after both success and failure, so this is the usual place where the wait
            // dialog closes.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch below, including the final else, only closes the wait dialog. No
            // failure shows the user a message, whatever the exception type.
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
