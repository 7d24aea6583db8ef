/*
 * Shows one of several account detail screens, chosen by the "type" or "title" extras of the
 * launching intent, and loads its rows page by page from the server into a pull-to-refresh list.
 * onCreate binds the views, then initEvents reads the intent, sets the titles and builds the list
 * and adapter, and only then does initdata run, because it reads both the intent and the list.
 * initdata sends a POST whose what code tells onResponseListener which reply has arrived, and a
 * successful reply replaces the list contents and notifies the adapter. Pull-to-refresh resets
 * page to 0 and scrolling to the end increments it; both paths go back through initdata.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.UserCenterBottomAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.BottomModel;
import com.shopping.mall.lvkang.model.bean.FxiaomoneyInfo;
import com.shopping.mall.lvkang.model.data.BottomModelDataList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.ListViewDecoration;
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

public class UserCenterBottomActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//标题
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_number)
    TextView te_number;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout; //下拉刷新
    @BindView(R.id.re_cyview)
    SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.tv_zongemoney)
    TextView tv_zongemoney;
    /**
     * Page number sent with each request: 0 on open, reset to 0 on refresh, and increased by one
     * each time the list is scrolled to its end.
     */
    int page = 0;
    /**
     * Launching intent, cached by initEvents and read again by initdata to pick the endpoint, so
     * initdata must not run before initEvents.
     */
    Intent intent;
    BottomModel bottomModel;
    /**
     * Rows shown by the adapter; it is filled in place with clear/addAll and followed by
     * notifyDataSetChanged, never reassigned after initEvents.
     */
    List<BottomModelDataList> list;

    //分销
    private FxiaomoneyInfo get_fenxiao;

    UserCenterBottomAdapter adapter;

    /**
     * Kept as a field so the scroll listener can ask for the last visible position.
     */
    LinearLayoutManager layoutManager;
    boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_bottom);
        // Must come before initViews and initEvents, which use the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Must follow initEvents, because list is only created there; before that it is null.
        list.clear();
        initdata(page);
    }

    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);

        intent = getIntent();
        // Shows the money extra as given; type "1" then overwrites it with a currency prefix, so
        // "12.5" becomes "￥12.5".
        te_number.setText(intent.getStringExtra("money"));
        // The literal is compared against the extra, so a missing type extra matches no branch.
        // The title check below is reached only when type is none of "1" to "4".
        if ("1".equals(intent.getStringExtra("type"))) {
            te_sendmessage_title.setText("奖金总额");
            tv_zongemoney.setText("奖金总额：");
            te_number.setText("￥" + intent.getStringExtra("money"));
            // Type "1" shows only the total: the list is hidden and initdata sends no request for
            // this type.
            re_cyview.setVisibility(View.GONE);

        } else if ("2".equals(intent.getStringExtra("type"))) {
            tv_zongemoney.setText("我的抵扣券：");
            te_sendmessage_title.setText("抵扣券");

        } else if ("3".equals(intent.getStringExtra("type"))) {
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_money_number));

        } else if ("4".equals(intent.getStringExtra("type"))) {
            te_sendmessage_title.setText(getString(R.string.str_user_my_details_tem_number));

        } else if ("分销奖金流水明细".equals(intent.getStringExtra("title"))) {
            te_sendmessage_title.setText("分销奖金流水明细");
        }
        layoutManager = new LinearLayoutManager(this);
        re_cyview.setLayoutManager(layoutManager);
        re_cyview.setHasFixedSize(true);
        re_cyview.setItemAnimator(new DefaultItemAnimator());
        re_cyview.addItemDecoration(new ListViewDecoration());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        re_cyview.addOnScrollListener(mOnScrollListener);

        // The adapter receives this list here, after the recycler view is set up.
        list = new ArrayList<>();
        adapter = new UserCenterBottomAdapter(list, context);
        re_cyview.setAdapter(adapter);


    }

    private Handler handler = new Handler();

    /**
     * Sends the request for the given page number, or shows a toast when there is no network.
     * Nothing is sent for type "1" or for an unmatched type and title.
     */
    private void initdata(int pages) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new dialog per request; onStart shows it and onFinish or onFailed dismisses it.
            mWaitDialog = new WaitDialog(this);
            if ("2".equals(intent.getStringExtra("type"))) {
                // Type "2" uses the account log endpoint with type "2" and what code 33.
                Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_GET_ACCOUNT_LOG, RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type, "2");
                // 8 * 1000 = 8000 ms for both connect and read.
                request.setConnectTimeout(8 * 1000);
                request.setReadTimeout(8 * 1000);
                requestQueue.add(33, request, onResponseListener);
            } else if ("3".equals(intent.getStringExtra("type"))) {
                // Types "3" and "4" share one endpoint and differ only in the type parameter ("1"
                // and "2"). Both use what 34, so one branch in onSucceed parses either reply.
                Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_GET_ACCOUNT_LOG_XX, RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type, "1");
                request.setConnectTimeout(8 * 1000);
                request.setReadTimeout(8 * 1000);
                requestQueue.add(34, request, onResponseListener);
            } else if ("4".equals(intent.getStringExtra("type"))) {
                Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_GET_ACCOUNT_LOG_XX, RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.p, pages);
                request.add(PostData.type, "2");
                request.setConnectTimeout(8 * 1000);
                request.setReadTimeout(8 * 1000);
                requestQueue.add(34, request, onResponseListener);
            }else if ("分销奖金流水明细".equals(intent.getStringExtra("title"))) {//分销奖金流水明细
                if (!ConsUtils.isNetworkConnected(context)) {
                    toast(getString(R.string.str_no_network));
                } else {
                    mWaitDialog = new WaitDialog(this);
                    // The distribution request sends five rows per page as listRows and the page
                    // number as page rather than p, under what code 54.
                    Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_FENXIAO, RequestMethod.POST);
                    Log.e("sssssssssss1", SharePreferencesUtil.getStr(this, "USER_ID") + "");
                    request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                    request.add(PostData.listRows, "5");
                    request.add(PostData.page, pages);
                    request.setConnectTimeout(8 * 1000);
                    request.setReadTimeout(8 * 1000);
                    requestQueue.add(54, request, onResponseListener);
                    Log.e("sssssssssss2", "curPage");
                }
            }
        }
    }


    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Codes 33 and 34 are handled the same way; no other what code changes the list.
            if (what == 33) {
                int responseCode = response.getHeaders().getResponseCode();
                // Any other HTTP status leaves the list as it is.
                if (responseCode == 200) {
                    bottomModel = json.fromJson(response.get().toString(), BottomModel.class);
                    // Only code "0" is taken as success; other codes do nothing and show no
                    // message.
                    if ("0".equals(bottomModel.getCode())) {
                        // A non-empty page replaces the list instead of appending to it: if page 1
                        // returns 5 rows, the list then holds exactly those 5. An empty page only
                        // shows a toast.
                        if (bottomModel.getData().getList().size() > 0) {
                            list.clear();
                            list.addAll(bottomModel.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            toast("没有更多了");
                        }
                    }
                }
            } else if (what == 34) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    bottomModel = json.fromJson(response.get().toString(), BottomModel.class);
                    if ("0".equals(bottomModel.getCode())) {
                        if (bottomModel.getData().getList().size() > 0) {
                            list.clear();
                            list.addAll(bottomModel.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            toast("没有更多了");
                        }
                    }
                }
            }
        }

        @Override
        public void onStart(int what) {
            // Skips showing if the dialog is already up or the activity is finishing, because a
            // dialog cannot be shown for a window that is going away.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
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
            // Every exception type is handled the same way: the dialog is dismissed and no message
            // is shown.
            Exception exception = response.getException();// 错误异常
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
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button is the only click registered in initEvents.
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    // 开始刷新
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh starts again from page 0, and a successful reply replaces the list.
            page = 0;
            initdata(page);
            // The spinner stops at once instead of waiting for the reply; the wait dialog shows
            // progress instead.
            mSwipeRefreshLayout.setRefreshing(false);// 取消刷新

        }
    };
    // 开始加载更多
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires when scrolling stops with the last adapter item on screen. With 10 items, the
            // last visible index is 9, and 9 + 1 == 10. With no rows, LinearLayoutManager returns
            // -1, so -1 + 1 == 0 also matches an empty adapter.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {

                // Posted to the main thread, so the page change runs after the current scroll
                // callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initdata(page);
                        // The list is emptied after the notify, so the adapter is told nothing
                        // about the clear. The next successful reply refills the list and notifies
                        // again.
                        adapter.notifyDataSetChanged();
                        list.clear();
                    }
                });

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    };
}
