/*
 * Withdrawal screen: it shows the user's balances, lets them choose a payout method, and submits a
 * withdrawal request. onCreate binds the views, fills the three amounts from intent extras, then
 * initdata queues two POST requests, one for user info (what 5) and one for withdrawal figures
 * (what 44). A single listener dispatches every response by its what code. The user-info result
 * fills get_userinfo, which the radio listener then uses to show the stored account for the chosen
 * method. Pressing the withdraw button validates the input and sends a signed request (what 45);
 * on success the screen finishes.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.EarrinShouyi;
import com.shopping.mall.lvkang.model.GetUserinfo;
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

import org.json.JSONObject;

/****
 * 提现页面
 *
 */
public class MyWalletActivcty extends BaseActivity {

	@BindView(R.id.btn_view_top_send)
	Button btn_view_top_send;
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	@BindView(R.id.radio_group)
	RadioGroup radio_group;
	@BindView(R.id.te_get_money)
	TextView te_get_money;
	@BindView(R.id.te_wait_red)
	TextView te_wait_red;
	@BindView(R.id.te_user_money)
	TextView te_user_money;
	@BindView(R.id.ed_user_ger_money)
	EditText ed_user_ger_money;
	@BindView(R.id.btn_message_tixian)
	Button btn_message_tixian;
	@BindView(R.id.te_chex_title)
	TextView te_chex_title;
	@BindView(R.id.text_user_title)
	TextView text_user_title;
	@BindView(R.id.re_content_message)
	RelativeLayout re_content_message;

	/**
	 * Label text of the checked radio button. It is null until the user picks one, and onClick
	 * rejects the withdrawal while it is empty.
	 */
	String contentOptionsPay;
	/**
	 * Set when the what 5 response arrives and read by the radio listener. It stays null until
	 * then, and again if parsing fails.
	 */
	GetUserinfo get_userinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tianxian_activcty);
		ButterKnife.bind(this);
		initViews();
		initEvents();
		initdata();
	}

	@Override
	protected void initViews() {
		te_sendmessage_title.setText(getString(R.string.str_record_wallet));
		// Shows the amounts passed in at once. A successful what 44 response later overwrites them
		// with server values.
		te_get_money.setText(getIntent().getStringExtra("wait_money"));
		te_wait_red.setText(getIntent().getStringExtra("yet_money"));
		te_user_money.setText(getIntent().getStringExtra("have_money"));
		rl_back.setVisibility(View.VISIBLE);
		ed_user_ger_money.setEnabled(true);
	}

	@Override
	protected void initEvents() {   
		btn_view_top_send.setOnClickListener(this);
		rl_back.setOnClickListener(this);
		btn_message_tixian.setOnClickListener(this);
		radio_group.setOnCheckedChangeListener(radio_group_payListener);
	}

	RadioGroup.OnCheckedChangeListener radio_group_payListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Looks the button up by the checked id, so a method is chosen by its label text
			// ("微信", "支付宝" or "银行卡"), not by view id.
			int radioButtonId = group.getCheckedRadioButtonId();
			RadioButton rb = (RadioButton) MyWalletActivcty.this
					.findViewById(radioButtonId);
			contentOptionsPay = rb.getText().toString();
			// If user info has not arrived yet, the account label is set to empty, and a later
			// withdrawal is then refused for a missing account.
			boolean hasInfo = get_userinfo != null && get_userinfo.getData() != null;
			if (contentOptionsPay.equals("微信")) {
				te_chex_title.setText("微信号:");
				re_content_message.setVisibility(View.VISIBLE);
				text_user_title.setText(hasInfo ? get_userinfo.getData().getWeixin_account() : "");
			} else if (contentOptionsPay.equals("支付宝")) {
				re_content_message.setVisibility(View.VISIBLE);
				te_chex_title.setText("支付宝账号:");
				text_user_title.setText(hasInfo ? get_userinfo.getData().getAlipay_account() : "");
			} else if (contentOptionsPay.equals("银行卡")) {
				re_content_message.setVisibility(View.VISIBLE);
				text_user_title.setText(hasInfo ? get_userinfo.getData().getBank_account() : "");
			}
		}
	};

	/**
	 * Handles all three requests. what 45 is the withdrawal, 5 is user info and 44 is the balance
	 * refresh.
	 */
	private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			// Withdrawal result. A "code" of "0" shows the success toast and closes the screen.
			// Any other code shows the server's "msg".
			if (what == 45) {
				int responseCode = response.getHeaders().getResponseCode();
				Log.d("TTTT",  ""+response.get().toString());
				if (responseCode == 200) {
					try {
						JSONObject jsonObject = new JSONObject(response.get().toString());
						if ("0".equals(jsonObject.getString("code"))) {
							toast("提现成功,系统处理中!");
							finish();
						} else {
							toast(jsonObject.getString("msg"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else if (what == 5) {
				// User info is stored whatever its code. A code other than "0" also shows the
				// server's message.
				int responseCode = response.getHeaders().getResponseCode();
				if (responseCode == 200) {//是否为成功码等
					get_userinfo = json
							.fromJson(response.get().toString(),
									GetUserinfo.class);
					if (!"0".equals(get_userinfo.getCode())) {
						toast(get_userinfo.getMsg());
					}
				}
			} else if (what == 44) {
					// Balance refresh. The three amount views change only when the code is "0".
					int responseCode = response.getHeaders().getResponseCode();
					if (responseCode == 200) {
						EarrinShouyi yeji = json
								.fromJson(response.get().toString(),
										EarrinShouyi.class);
						if ("0".equals(yeji.getCode())) {
							te_get_money.setText(yeji.getData().getWait_money());
							te_wait_red.setText(yeji.getData().getYet_money());
							te_user_money.setText(yeji.getData().getHave_money());

						}
					}
			}
		}

		@Override
		public void onStart(int what) {
			// Skips showing the dialog once the activity is finishing, since a dialog cannot be
			// shown on a closing window.
			if (mWaitDialog != null && !mWaitDialog.isShowing()
					&& !isFinishing())
				mWaitDialog.show();
		}

		@Override
		public void onFinish(int what) {
			if (mWaitDialog != null && mWaitDialog.isShowing())
				mWaitDialog.dismiss();
		}

		@Override
		public void onFailed(int what, Response<String> response) {// 返回失败的方法
			// Every exception type takes the same path: the wait dialog is dismissed and no
			// message is shown.
			Exception e = response.getException();
			if (e instanceof NetworkError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof TimeoutError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof UnKnownHostError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof URLError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof NotFoundCacheError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof ProtocolException) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else if (e instanceof ParseError) {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			} else {
				if (mWaitDialog != null && mWaitDialog.isShowing())
					mWaitDialog.dismiss();
			}
		}
	};

	private void initdata() {
		// Without a network, neither startup request is sent and the amounts keep their intent
		// values.
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// The dialog must exist before the requests are queued so that onStart can show it.
			// handlerWithdrawMoneyInfo reuses this instance.
			mWaitDialog = new WaitDialog(MyWalletActivcty.this);
			Request<String> getuserinfo = NoHttp.createStringRequest(
					NetWorkAddress.GET_USER_INFO, RequestMethod.POST);
			getuserinfo.add(PostData.mobile,
					SharePreferencesUtil.getStr(this, "USER_MOBILE"));
			getuserinfo.add(PostData.user_id,
					SharePreferencesUtil.getStr(this, "USER_ID"));
			getuserinfo.add(PostData.token,
					SharePreferencesUtil.getStr(this, "TOKEN"));
			// Sign is the MD5 of mobile, token and user id concatenated in that order, then
			// PostData.key. Changing the order changes the digest.
			getuserinfo.add(
					PostData.sign,
					MD5.GetMD5Code(SharePreferencesUtil.getStr(this,
							"USER_MOBILE")
							+ SharePreferencesUtil.getStr(this, "TOKEN")
							+ SharePreferencesUtil.getStr(this, "USER_ID")
							+ PostData.key));
			// Connect and read timeouts are each 8000 ms.
			getuserinfo.setConnectTimeout(8000);
			getuserinfo.setReadTimeout(8000);
			requestQueue.add(5, getuserinfo, onResponseListener);

			handlerWithdrawMoneyInfo();
		}
	}

	/**
	 * Sends only user id and token, with no sign. It is called only from initdata, after the
	 * network check there.
	 */
	private void handlerWithdrawMoneyInfo() {
		Request<String> request = NoHttp.createStringRequest(
				NetWorkAddress.GET_WITHDRAW_MONEY_INFO, RequestMethod.POST);
		request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
		request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));

		request.setConnectTimeout(8000);
		request.setReadTimeout(8000);
		requestQueue.add(44, request, onResponseListener);
	}

	@Override
	public void onClick(View v) {
		// btn_view_top_send is routed here too but matches no case, so its clicks do nothing.
		switch (v.getId()) {
		case R.id.rl_back:
			defaultFinish();
			break;
		case R.id.btn_message_tixian:
			// The amount must parse as an int of at least 50. "49" and "-5" get the minimum toast,
			// "50" passes, and "12.5" or "abc" throw and get the enter-amount toast.
			String money = ed_user_ger_money.getText().toString();
			if (TextUtils.isEmpty(money)) {
				toast("请输入提款金额");
				return;
			} else {
				try {
					Integer m = Integer.parseInt(money);
					if (m < 50) {
						toast("提款金额必须超过50元");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					toast("请输入提款金额");
					return;
				}
			}

			if (TextUtils.isEmpty(contentOptionsPay)) {
				toast("请选择提现方式");
				return;
			}
			// Each account check reads text_user_title, which only the radio listener fills from
			// user info, so the checks fail when that info is missing.
			if (contentOptionsPay.equals("微信")) {
				if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
					toast("请输入微信号");
					return;
				}
			}

			if (contentOptionsPay.equals("支付宝")) {
				if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
					toast("请输入支付宝账号");
					return;
				}
			}
			if (contentOptionsPay.equals("银行卡")) {
				if (TextUtils.isEmpty(text_user_title.getText().toString().trim())) {
					toast("请输入银行卡账号");
					return;
				}
			}
			handlerWithdrawMoney(money);
			break;
		}
	}

	private boolean checkMoney(String money) {
		try {
			Integer m = Integer.parseInt(money);
			if (m > 0)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public void handlerWithdrawMoney(String money) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// Creates a new wait dialog for this request, which the listener's onStart then shows.
			mWaitDialog = new WaitDialog(MyWalletActivcty.this);
			Request<String> request = NoHttp.createStringRequest(
					NetWorkAddress.WITHDRAW_MONEY, RequestMethod.POST);
			request.add(PostData.user_id,
					SharePreferencesUtil.getStr(this, "USER_ID"));
			request.add(PostData.token,
					SharePreferencesUtil.getStr(this, "TOKEN"));
			request.add(PostData.money, money);

			// Maps the label to a type code: "微信" is "3", "支付宝" is "2" and "银行卡" is "1".
			String type = null;
			if (contentOptionsPay.equals("微信"))
				type = "3";
			else if (contentOptionsPay.equals("支付宝"))
				type = "2";
			else if (contentOptionsPay.equals("银行卡"))
				type = "1";
			request.add(PostData.w_type, type);
			// Sign is the MD5 of money, token, user id, type and PostData.key in that order. With
			// money "100" and 支付宝, for example, the input is "100" + token + userId + "2" + key.
			StringBuffer signSb = new StringBuffer();
			signSb.append(money);
			signSb.append(SharePreferencesUtil.getStr(this, "TOKEN"));
			signSb.append(SharePreferencesUtil.getStr(this, "USER_ID"));
			signSb.append(type);
			signSb.append(PostData.key);
			request.add(PostData.sign, MD5.GetMD5Code(signSb.toString()));

			request.setConnectTimeout(8000);
			request.setReadTimeout(8000);
			// Uses what 45 so the listener routes the reply to the withdrawal branch.
			requestQueue.add(45, request, onResponseListener);
		}
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Asks the shared queue to cancel requests whose sign is this activity, so later replies
		// do not reach a destroyed screen.
		if (requestQueue != null) {
			requestQueue.cancelBySign(this);
		}
	}
}
