/*
 * Shows a contact-support screen. onCreate inflates the layout and binds the views, then initViews
 * sets the title, shows the back control and starts an asynchronous request whose message fills
 * tv_neirong, while initEvents registers click handling. onClick routes by view id to finishing
 * the screen, a chat conversation, DiaofiveActivity or the phone dialer. Chat first checks the
 * external-storage permission and, if it is missing, only sends the permission request. The
 * conversation is keyed on the mobile number kept in shared preferences.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.userliushui.DiaofiveActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CenterServiceActivity extends BaseActivity {
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	@BindView(R.id.tv_neirong)
	TextView tv_neirong;
	@BindView(R.id.re_kuayuu_servicde)
	RelativeLayout re_kuayuu_servicde;//跨越客服

	@BindView(R.id.te_service_1)
	TextView te_service_1;//我要投诉
	@BindView(R.id.te_service_2)
	TextView te_service_2;//服务协议
	@BindView(R.id.te_service_3)
	TextView te_service_3;//分销协议

	@BindView(R.id.rl_bodaphone)
	RelativeLayout rl_bodaphone;//拨打电话
	/**
	 * One instance is reused to convert each response body into ScoreBeen.
	 */
	Gson gson = new Gson();
	/**
	 * Passed with the storage-permission request so the result callback can tell this request
	 * apart from others.
	 */
	private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center_service);
		// Binding has to follow setContentView, because the views are looked up in the inflated
		// layout, and initViews needs the bound fields.
		ButterKnife.bind(this);
		initViews();
		initEvents();
	}

	@Override
	protected void initViews() {
		rl_back.setVisibility(View.VISIBLE);
		te_sendmessage_title.setText("联系客服");
		showkefu();
	}

	@Override
	protected void initEvents() {
		// Both controls report to this activity's onClick, which switches on the clicked view's
		// id.
		rl_back.setOnClickListener(this);
		rl_bodaphone.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				defaultFinish();
				break;

			case R.id.re_kuayuu_servicde:
				conversationWrapper();
				break;
			case R.id.te_service_3:
				Intent intent = new Intent(CenterServiceActivity.this, DiaofiveActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_bodaphone:
				Intent intentphone = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL only opens the dialer with the number filled in and places no call,
				// so no call permission is needed.
				Uri data = Uri.parse("tel:" + "0100 - 5550123");
				intentphone.setData(data);
				startActivity(intentphone);
				break;
		}
	}

	/**
	 * 打开在线客服会话，缺少存储权限时先申请权限
	 */
	private void conversationWrapper() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			//申请WRITE_EXTERNAL_STORAGE权限
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
		} else {
			conversation();
		}
	}

	private void conversation() {
		// Nothing happens when no mobile number is stored; when one is, it serves as both the
		// chat's customized id and the name shown in the client info.
		if(!TextUtils.isEmpty(SharePreferencesUtil.getStr(CenterServiceActivity.this, "USER_MOBILE"))){
			HashMap<String, String> clientInfo = new HashMap<>();
			clientInfo.put("name", SharePreferencesUtil.getStr(CenterServiceActivity.this, "USER_MOBILE"));

			Intent intent = new MQIntentBuilder(this)
					.setCustomizedId(SharePreferencesUtil.getStr(CenterServiceActivity.this, "USER_MOBILE"))
					.setClientInfo(clientInfo).build();
			startActivity(intent);
		}
	}

	/**
	 * Returns an empty map, so the content request is sent with no parameters.
	 */
	private HashMap<String, Object> setBody() {
		HashMap<String, Object> body = new HashMap<>();
		return body;
	}


	/**
	 * 展示客服内容
	 */
	public void showkefu() {
		Call<Object> call = RetrofitFactory.getInstance().post_show_kefuneirong(setBody());
		// enqueue runs the request off the main thread, and on Android Retrofit delivers the
		// callbacks on the main thread, so they can update tv_neirong directly.
		call.enqueue(new retrofit2.Callback<Object>(){
			@Override
			public void onResponse(Call<Object> call, Response<Object> response) {
				try {
					if (response.isSuccessful()) {
						// The body arrives typed as Object, so it is written back to JSON and
						// parsed again as ScoreBeen to get typed access to code and msg.
						ScoreBeen data = gson.fromJson(gson.toJson(response.body()),
								new TypeToken<ScoreBeen>() {
								}.getType());
						// Only code 0 shows the message; any other code leaves tv_neirong as the
						// layout defines it.
						if (data.getCode() == 0) {
							tv_neirong.setVisibility(View.VISIBLE);
							tv_neirong.setText(data.getMsg());
						}
					}
				}catch (Exception e){
					// Any exception while converting or reading the response, such as a null body,
					// hides the text area instead of crashing.
					tv_neirong.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(Call<Object> call, Throwable t) {
				// On a transport failure only a toast is shown, and tv_neirong keeps its state
				// from the layout.
				ToastUtil.makeText(CenterServiceActivity.this, "网络又出问题了");
			}
		});
	}
}
