/*
 * Lets a user make another account a spokesman. The user types the target account, and the submit
 * button posts it as to_user, together with the stored user id, token and a signature, to
 * NetWorkAddress.SET_SPOkESMAN. set_spokesman creates the shared mWaitDialog and queues the
 * request with id 14; onStart shows the dialog, and onFailed and onFinish dismiss it. A reply code
 * of "0" shows the server message and closes the screen; any other code shows the message and
 * leaves the form open for another try.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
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

public class UseeCentenThreeTwoActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Holds the target account entered by the user; its trimmed text is read three times while the
     * request is built.
     */
    @BindView(R.id.ed_user_number)
    EditText ed_user_number;
    //代言人
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_three_two);
        // Binding sits between setContentView and initViews, because the layout must exist before
        // lookup and the fields must be set before use.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_can_dai_yan_oersion_other));
        rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            //当代言人
            case R.id.btn_submit:
                // Blank or whitespace-only input makes the button do nothing, with no message; no
                // other format check is made before sending.
                if (!TextUtils.isEmpty(ed_user_number.getText().toString().trim())){
                    set_spokesman();
                }
                break;
        }

    }

    /**
     * 设置为代言人
     */
    private void set_spokesman() {
        // Without a network connection only a toast appears and no request is made.
        if (!ConsUtils.isNetworkConnected(this.context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(UseeCentenThreeTwoActivity.this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.SET_SPOkESMAN, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The trimmed input is sent, so "  1024 " goes out as "1024".
            mRequest.add(PostData.to_user, ed_user_number.getText().toString().trim());
            mRequest.add(PostData.token, SharePreferencesUtil.getStr(UseeCentenThreeTwoActivity.this, "TOKEN"));
            // The sign hashes the trimmed target first, then the token, then the user id, then
            // PostData.key, with no separators; for example target "1024", token "abc" and id "7"
            // give the MD5 of "1024abc7" followed by the key.
            mRequest.add(PostData.sign, MD5.GetMD5Code(ed_user_number.getText().toString().trim() + SharePreferencesUtil.getStr(UseeCentenThreeTwoActivity.this, "TOKEN") +  SharePreferencesUtil.getStr(this, "USER_ID") + PostData.key));
            mRequest.setConnectTimeout(8000);
            mRequest.setReadTimeout(8000);
            // Id 14 is the value onSucceed checks before handling a response.
            requestQueue.add(14, mRequest, onResponseListener);
        }
    }


    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the dialog once, and not while the activity is finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UseeCentenThreeTwoActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only id 14 with HTTP status 200 is parsed; other statuses show nothing, and onFinish
            // still closes the dialog.
            if (what == 14) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                switch (responseCode) {
                    case 200:
                        ChanModel mModel = json.fromJson(response.get().toString(), ChanModel.class);
                        // Code "0" means success: the message is shown and the screen closes;
                        // otherwise the input stays for correction.
                        if ("0".equals(mModel.getCode())) {
                            toast(mModel.getMsg());
                            defaultFinish();
                        } else {
                            toast(mModel.getMsg());
                        }
                        break;
                }

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // All exception types end alike: the dialog is dismissed if showing, and no message is
            // shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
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
            } else if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            // Called after success or failure, so the dialog never stays open once a request ends.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


}
