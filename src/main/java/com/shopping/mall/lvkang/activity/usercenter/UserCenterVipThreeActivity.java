/*
 * Shows one unpaged list of member rows, fetched with type 3 for the stored user id under the
 * my-members title. onCreate sets up the list in initViews, wires the adapter and back button in
 * initEvents, then sends the request, and onResume sends it again. Each successful response
 * replaces childlistData in full. Tapping a row with a positive first_count opens the lower-level
 * screen for that member. The wait dialog is made per request, shown in onStart, and dismissed in
 * onFinish and on every failure.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.UserCenterVipAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChildList;
import com.shopping.mall.lvkang.model.data.ChildListDataChildList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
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
import java.util.List;

/**
 * 我的成员
 */
public class UserCenterVipThreeActivity extends BaseActivity {

	@BindView(R.id.re_cyview)
	SwipeMenuRecyclerView re_cyview;//recyclerview
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;//切换标题
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	UserCenterVipAdapter adapter;
	ChildList childlist;
	/**
	 * Backing list shared with the adapter; it is filled in place so the adapter keeps the same
	 * list object.
	 */
	List<ChildListDataChildList> childlistData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_center_vip_one);
		ButterKnife.bind(this);
		initViews();
		initEvents();
		get_child_list();
	}
	@Override
	protected void initViews() {
		re_cyview.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
		re_cyview.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
		re_cyview.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
	}
	private void get_child_list() {
		if (!ConsUtils.isNetworkConnected(this.context)) {
			toast(getString(R.string.str_no_network));
		} else {
			mWaitDialog = new WaitDialog(this);
			Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CHILD_LIST, RequestMethod.POST);
			// Sends type 3 and no page parameter, unlike the team screen, which sends type 1 with
			// a page.
			request.add(PostData.type, "3");
			request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
			request.setConnectTimeout(8 * 1000);
			request.setReadTimeout(8 * 1000);
			// The what id 36 must match the check in onSucceed.
			requestQueue.add(36, request, onResponseListener);
		}
	}
	@Override
	protected void initEvents() {

		te_sendmessage_title.setText(getString(R.string.str_my_vip_title));
		rl_back.setVisibility(View.VISIBLE);

		childlistData = new ArrayList<ChildListDataChildList>();
		adapter = new UserCenterVipAdapter(childlistData,context);
		re_cyview.setAdapter(adapter);
		rl_back.setOnClickListener(this);
		adapter.setOnItemClickListener(onItemClickListener);
	}
	/**
	 * RecyclerView Item点击监听
	 */
	OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick( int position) {
			//如果没有会员就不允许点击
			if(!TextUtils.isEmpty(childlistData.get(position).getFirst_count())) {
				// Counts of zero or less do nothing and show no message; a non-numeric count makes
				// parseInt throw.
				if (Integer.parseInt(childlistData.get(position).getFirst_count()) > 0) {
					Intent intent = new Intent(UserCenterVipThreeActivity.this, UserCenterViplowerActivity.class);
					// Passes the id under the key user_id, in whatever type getUser_id returns.
					intent.putExtra("user_id", childlistData.get(position).getUser_id());
					startActivity(intent);
				}
			}
		}
	};
	private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			if (what == 36) {
				if (response.getHeaders().getResponseCode() == 200) {
					childlist = json.fromJson(response.get().toString(), ChildList.class);
					// Non-zero codes, and responses other than HTTP 200, change nothing and show
					// nothing.
					if ("0".equals(childlist.getCode())) {
						// Clears before adding, so an empty list in a successful response leaves
						// the screen blank.
						childlistData.clear();
						if(childlist.getData().getChild_list().size()>0) {
							childlistData.addAll(childlist.getData().getChild_list());
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
		@Override
		public void onStart(int what) {
			if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCenterVipThreeActivity.this.isFinishing()) {
				mWaitDialog.show();
			}
		}
		@Override

		public void onFinish(int what) {
			if (mWaitDialog != null && mWaitDialog.isShowing()) {
				mWaitDialog.dismiss();
			}

		}
		@Override
		public void onFailed(int what, Response<String> response) {
			Exception exception = response.getException();
			// Every branch only dismisses the wait dialog, so each failure type ends the same way,
			// with no message.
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
			} else if (exception instanceof NotFoundCacheError) {// 没有缓存
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}
			} else if (exception instanceof ProtocolException) {//不支持的请求方式
				if (mWaitDialog != null && mWaitDialog.isShowing()) {
					mWaitDialog.dismiss();
				}

			} else if (exception instanceof ParseError) {//xml、json解析错误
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

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate on first start, so the list is requested twice then;
		// each response replaces the whole list.
		get_child_list();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				defaultFinish();
				break;
		}
	}
}
