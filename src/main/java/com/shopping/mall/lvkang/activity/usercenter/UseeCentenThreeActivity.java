/*
 * Lets a user with enough registration points become a spokesman. The screen shows the points
 * passed in through the launching Intent's "amount_points" extra, and a button press posts a
 * signed request to NetWorkAddress.SET_SPOkESMAN. onCreate binds the views, then initViews stores
 * the Intent in the intent field, which onClick reads again to check the points. The request is
 * queued with id 14 and handled by onResponseListener, which shares the inherited mWaitDialog with
 * set_spokesman: set_spokesman creates it, onStart shows it, and the failure and finish callbacks
 * dismiss it. A reply code of "0" shows the server message and closes the screen; any other code
 * only shows the message.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.icon.CircleImageView;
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

public class UseeCentenThreeActivity extends BaseActivity {
    // 标题
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    // 返回
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    // 用户的住用积分
    @BindView(R.id.te_moneys)
    TextView te_moneys;
    // 当代言人
    @BindView(R.id.btn_daiyan)
    Button btn_daiyan;

    @BindView(R.id.image_circle)
    CircleImageView image_circle;

    /**
     * Holds the launching Intent, set in initViews; onClick relies on initViews having run first,
     * which onCreate guarantees by calling it before initEvents attaches the listeners.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usee_centen_three);
        // Binding must follow setContentView so the ids exist in the inflated layout, and must
        // precede initViews and initEvents, which use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_can_dai_yan_oersion));
        rl_back.setVisibility(View.VISIBLE);
        intent=getIntent();
        // The label shows the extra as given; if the extra is absent, string concatenation turns
        // the null into the text "null".
        te_moneys.setText("可用注册积分："+intent.getStringExtra("amount_points"));
        Glide.with(this).load("").error(R.drawable.kl_logo).into(image_circle);
    }

    @Override
    protected void initEvents() {
        // Passing this means the activity's own onClick handles both the back area and the button.
        rl_back.setOnClickListener(this);
        btn_daiyan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            //当代言人
            case R.id.btn_daiyan:
                // A missing or empty points extra makes the button do nothing, with no message
                // shown.
                if (!TextUtils.isEmpty(intent.getStringExtra("amount_points"))){
                    // Only when ConsUtils.isAtLeastOne accepts the points string is the request
                    // sent; otherwise the user is told the points are too low.
                    if (ConsUtils.isAtLeastOne(intent.getStringExtra("amount_points"))){
                        set_spokesman();
                    }else {
                        ToastUtil.makeText(UseeCentenThreeActivity.this, "你的积分不足额！");
                    }
                }
                break;
        }

    }

    /**
     * 设置为代言人
     */
    private void set_spokesman() {
        // Without a network connection only a toast appears; no dialog is created and no request
        // is queued.
        if (!ConsUtils.isNetworkConnected(this.context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog replaces mWaitDialog on each attempt, and the listener callbacks act on
            // whichever dialog the field holds when they run.
            mWaitDialog = new WaitDialog(UseeCentenThreeActivity.this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.SET_SPOkESMAN, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            mRequest.add(PostData.token, SharePreferencesUtil.getStr(UseeCentenThreeActivity.this, "TOKEN"));
            // The sign is the MD5 of the stored token, then the user id, then the constant
            // PostData.key, joined with no separator; for example token "abc" and id "7" hash
            // "abc7" followed by the key, and swapping the order changes the hash.
            mRequest.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN") + SharePreferencesUtil.getStr(UseeCentenThreeActivity.this, "USER_ID") + PostData.key));
            // Connect and read timeouts are 8000 ms each, so a stalled request ends in onFailed
            // after about 8 seconds in either phase.
            mRequest.setConnectTimeout(8000);
            mRequest.setReadTimeout(8000);
            // 14 is the request id that reaches the callbacks as what; onSucceed handles only this
            // id.
            requestQueue.add(14, mRequest, onResponseListener);
        }
    }


    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is shown only once and never on an activity that is already finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UseeCentenThreeActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only id 14 with HTTP status 200 is parsed; any other status leaves the screen
            // unchanged, and onFinish still closes the dialog.
            if (what == 14) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                switch (responseCode) {
                    case 200:
                        ChanModel mModel = json.fromJson(response.get().toString(), ChanModel.class);
                        Log.e("c1", response.get().toString());
                        // The body is parsed into ChanModel by the inherited json object; code "0"
                        // counts as success, so the message is shown and the screen closes.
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
            // Every exception type, listed or not, ends the same way: the dialog is dismissed if
            // showing, and the user gets no message.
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
            // Runs after either success or failure, so the dialog closes even when onSucceed
            // matched no case.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


}
