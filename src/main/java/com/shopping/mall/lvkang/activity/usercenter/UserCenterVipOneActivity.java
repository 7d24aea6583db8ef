/*
 * Shows a paged list of child member rows fetched from the server, titled as the team or the
 * provider screen according to the title extra. onCreate binds views, wires listeners in
 * initEvents and then asks for page 1. get_child_list posts type 1, the page number and the stored
 * user id, and onResponseListener fills childlistData, which the adapter displays. The shared page
 * field drives paging: pull to refresh and onResume reset it to 1, and scrolling to the last row
 * raises it and requests the next page. Tapping a row whose first_count is positive opens a
 * confirm dialog that leads to that member's lower-level list.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.shopping.mall.lvkang.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 *   团队
 */
public class UserCenterVipOneActivity extends BaseActivity {

	@BindView(R.id.swipe_layout)
	SwipeRefreshLayout mSwipeRefreshLayout;//刷新控件
	@BindView(R.id.re_cyview)
	SwipeMenuRecyclerView re_cyview;//recyclerview
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;//切换标题
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	@BindView(R.id.suoqu_recode)
	TextView suoqu_recode;//切换一级会员
	@BindView(R.id.view_one)
	View view_one;//切换一级会员

	@BindView(R.id.suoqu_otherrecode)
	TextView suoqu_otherrecode;//切换二，三级会员身份
	@BindView(R.id.view_two)
	View view_two;//切换二，三级会员身份
	UserCenterVipAdapter adapter;
	LinearLayoutManager layoutManager;
	ChildList childlist;
	/**
	 * Backing list shared with the adapter; it is cleared and filled in place, so the adapter
	 * keeps seeing the same list object.
	 */
	List<ChildListDataChildList> childlistData;
	private Handler handler = new Handler();

	boolean isLoading;
	/**
	 * Page to request next: it starts at 1, refresh and onResume reset it to 1, and it goes up by
	 * one each time the list is scrolled to its end.
	 */
	int page = 1;

	/**
	 * Holds the latest confirm dialog; each qualifying row tap replaces it with a new one.
	 */
	private AlertDialog comfirmDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_center_vip_one);
		ButterKnife.bind(this);
		initViews();
		initEvents();
		get_child_list(page);
	}

	@Override
	protected void initViews() {

	}
	/**
	 * Sends a request only when a network connection exists; otherwise it only shows a toast and
	 * leaves the list as it is.
	 */
	private void get_child_list(int page) {//获取vip列表数据
		if (!ConsUtils.isNetworkConnected(this.context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// A new wait dialog is made for each call; onStart shows it and onFinish dismisses it.
			mWaitDialog = new WaitDialog(this);
			Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CHILD_LIST, RequestMethod.POST);
			request.add(PostData.type, "1");
			// This page is the method argument, which hides the field; every caller passes the
			// field's current value.
			request.add("page", page);
			request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
			// Connect and read each time out after 8 * 1000 = 8000 ms.
			request.setConnectTimeout(8 * 1000);
			request.setReadTimeout(8 * 1000);
			// The what id 36 must match the check in onSucceed, or the response is ignored.
			requestQueue.add(36, request, onResponseListener);
		}
	}

	@Override
	protected void initEvents() {

		rl_back.setVisibility(View.VISIBLE);
		/**根据传入的标题参数显示页面标题*/
		if ("我的团队".equals(getIntent().getStringExtra("title"))) {
			te_sendmessage_title.setText("我的团队");
		}else{
			te_sendmessage_title.setText("我的服务商");
		}
		// Starts on the first-level tab: the second tab's underline is hidden and the first tab's
		// text is tinted.
		view_two.setVisibility(View.GONE);
		suoqu_recode.setTextColor(Color.rgb(212,52,8));
		rl_back.setOnClickListener(this);
		// suoqu_recode gets no click listener, so only the back button and the other tab reach
		// onClick.
		suoqu_otherrecode.setOnClickListener(this);
		layoutManager = new LinearLayoutManager(UserCenterVipOneActivity.this);

		re_cyview.setLayoutManager(layoutManager);

		// Keeps the manager set just above, which the scroll listener queries for the last
		// visible position.
		re_cyview.setLayoutManager(layoutManager);// 布局管理器。
		re_cyview.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
		re_cyview.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
		re_cyview.addItemDecoration(new ListViewDecoration());// 添加分割线。
		mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);


		re_cyview.addOnScrollListener(mOnScrollListener);
		// The list and adapter are created here, before onCreate sends the first request, so
		// onSucceed finds them set.
		childlistData = new ArrayList<ChildListDataChildList>();
		adapter = new UserCenterVipAdapter(childlistData,context);
		adapter.setOnItemClickListener(onItemClickListener);
		re_cyview.setAdapter(adapter);
	}

	/**
	 * 网络访问回调接口。
	 */
	private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			// Only what 36 with HTTP 200 is handled; any other status changes nothing and shows
			// nothing.
			if (what == 36) {
				if (response.getHeaders().getResponseCode() == 200) {
					childlist = json.fromJson(response.get().toString(), ChildList.class);
					// Code "0" marks success; any other code shows a toast and keeps the old rows.
					if ("0".equals(childlist.getCode())) {
						// The first page replaces the whole list; later pages are appended to it.
						if (page == 1) {
							childlistData.clear();
						}
						// An empty first page leaves the list already cleared, so the screen goes
						// blank while the "no more" toast shows.
						if(childlist.getData().getChild_list().size()>0) {

							childlistData.addAll(childlist.getData().getChild_list());
						}else{
								toast("没有更多了");
						}
						adapter.notifyDataSetChanged();
					}else{
						toast("网络出问题了啦");
					}
				}
			}
		}
		@Override
		public void onStart(int what) {
			// Skips showing while the activity is finishing, so no dialog is opened over a window
			// that is going away.
			if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCenterVipOneActivity.this.isFinishing()) {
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
			response.getException();
		}
	};
	/**
	 * RecyclerView Item点击监听
	 */
	OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(final int position) {

			// Rows with an empty first_count do nothing; a non-numeric value makes parseInt throw
			// NumberFormatException.
			if(!TextUtils.isEmpty(childlistData.get(position).getFirst_count())) {
				if (Integer.parseInt(childlistData.get(position).getFirst_count()) > 0) {
					//判断如果没有会员就不予许能点击
					comfirmDialog = new AlertDialog.Builder(UserCenterVipOneActivity.this)
							.setTitle("温馨提示")
							.setIcon(R.drawable.zhifu_sc)
							.setMessage("你确定要查看" + childlistData.get(position).getName() + "会员的成员信息？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								// position is final, so the button reads the same row when it is
								// tapped later.
								public void onClick(DialogInterface dialogInterface, int i) {
									//进入该会员的下级成员列表
									Intent intent = new Intent(UserCenterVipOneActivity.this,UserCenterViplowerActivity.class);
									// The member id is turned into text and sent under the key
									// userid.
									intent.putExtra("userid",""+childlistData.get(position).getUser_id());
									Log.e("userid",""+childlistData.get(position).getUser_id());
									startActivity(intent);
								}
							})
							.create();
					comfirmDialog.show();
				}else{
					toast("该会员下级暂时还没有会员！");
				}
			}
		}
	};


	private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			//刷新数据
			page = 1;
			get_child_list(page);
			// The swipe spinner stops at once, and the wait dialog shows the reload's progress
			// instead.
			mSwipeRefreshLayout.setRefreshing(false);
		}
	};

	/**
	 * recyclerview滑动事件
	 */
	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			int lastItemPosition = layoutManager.findLastVisibleItemPosition();
			// Loads more only when scrolling stops with the last row visible; for example, with 10
			// items a last visible position of 9 gives 9 + 1 == 10.
			if (newState ==  RecyclerView.SCROLL_STATE_IDLE && lastItemPosition + 1 == adapter.getItemCount()) {
				// Posting moves the page increase and the request out of the scroll callback to a
				// later pass on the main thread.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						page++;
						get_child_list(page);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_back:
				defaultFinish();
				break;
			// The second and third level tab opens the lower-level screen with type 2 and no user
			// id.
			case R.id.suoqu_otherrecode:
				Intent intent = new Intent(UserCenterVipOneActivity.this,UserCenterViplowerActivity.class);
				intent.putExtra("type","2");
				startActivity(intent);
				break;

		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on the first start right after onCreate, so the first page is requested twice;
		// on return it reloads from page 1, since later pages are appended to it.
		page = 1;
		get_child_list(page);
	}
}
