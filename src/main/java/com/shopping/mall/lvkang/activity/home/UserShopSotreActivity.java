/*
 * Shows one supplier's goods as a two-column grid that pages in from the server. The supplier id
 * and name arrive as intent extras. Each initData call POSTs the page number and supplier id with
 * request id 16, and onResponseListener parses the reply into HomeTypeModel and appends its goods
 * to meizis, the list the adapter draws from. A response for page 0 empties the list first, so
 * pull-to-refresh, which resets page to 0, replaces the items rather than adding to them.
 * Scrolling to the last item bumps page and loads the next one, and tapping an item opens
 * ProductDetailsActivity.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.ShanghuTypeAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.HomeTypeModel;
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.ToastUtil;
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

public class UserShopSotreActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    Intent intent;
    String supplierId;
    @BindView(R.id.re_shop_cy)
    SwipeMenuRecyclerView recyclerview;
    private ShanghuTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Zero-based here, and the value 0 is what tells onSucceed to clear the list before adding.
     */
    int page = 0;
    private Handler handler = new Handler();
    /**
     * The same list instance is handed to the adapter in initViews, so addAll plus
     * notifyDataSetChanged is enough to update the grid.
     */
    private List<HomeTypeModelDataGoodsList> meizis;
    /**
     * Set when a next-page load is scheduled, and reset as soon as initData has been called, not
     * when the response arrives. It keeps repeated onScrolled calls from queuing several delayed
     * loads.
     */
    boolean isLoading;
    HomeTypeModel homeTypeModel;
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(UserShopSotreActivity.this, ProductDetailsActivity.class);
            // If ProductDetailsActivity is already in the task, the activities above it are
            // finished and that instance receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // position indexes meizis directly, so it must match the adapter's item order.
            intent.putExtra("id", meizis.get(position).getGoods_id());
            intent.putExtra("typi_id", "119");
            startActivity(intent);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shop_sotre);
        // Must run before initViews, which dereferences the bound fields straight away.
        ButterKnife.bind(this);
        initViews();
        // initEvents must follow initViews because it sets the click listener on mAdapter, which
        // initViews creates.
        initEvents();
        initData(page);
    }

    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
        intent = getIntent();
        te_sendmessage_title.setText(intent.getStringExtra("Supplier_name"));
        supplierId = intent.getStringExtra("Supplier_id");
        // A span count of 2 gives a vertical grid with two items per row.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
       // Used together with the grid's two columns.
       recyclerview.addItemDecoration(new ListViewDecoration());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        recyclerview.addOnScrollListener(mOnScrollListener);

        meizis = new ArrayList<>();
        mAdapter = new ShanghuTypeAdapter(meizis, context);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }


    private void initData(int pages) {
        // When offline, only a toast is shown and no request is made. A page value already
        // advanced by the scroll listener stays advanced.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
        } else {
            // A fresh dialog is made for each request. onStart shows it and onFinish or onFailed
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_GOODS_LIST,
                    RequestMethod.POST);
            request.add(PostData.p, pages);
            request.add(PostData.supplier_id, supplierId);
            // Both connect and read are capped at 8000 ms, after which the failure path runs with
            // a TimeoutError.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Request id 16 is the value onSucceed checks before handling a reply.
            requestQueue.add(16,
                    request, onResponseListener);
        }
    }
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Skips showing when the dialog is already up or the activity is finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies with another id or a non-200 status are dropped without any message.
            if (what == 16
                    && response.getHeaders().getResponseCode() == 200) {
                homeTypeModel = json.fromJson(response.get().toString(),
                        HomeTypeModel.class);
                // A code of "0" is success. Any other code shows the server's msg instead.
                if ("0".equals(homeTypeModel.getCode())) {
                    // page is read when the reply arrives, not when it was sent. For example, a
                    // refresh sets page to 0, so its reply clears the old items before adding page
                    // 0.
                    if (page == 0) {
                        meizis.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // An empty goods_list leaves the grid unchanged and shows a toast saying there
                    // are no more items.
                    if (homeTypeModel.getData().getGoods_list().size() > 0) {
                        meizis.addAll(homeTypeModel.getData().getGoods_list());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.makeText(UserShopSotreActivity.this,"没有了额！");
                    }
                } else {
                    toast(homeTypeModel.getMsg());
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type, including the final else, does the same thing: close the
            // dialog. No error is shown to the user.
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
            // Runs after either success or failure, so the dialog also closes on the success path.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    /**
     * After the 2-second delay, page goes back to 0 and is reloaded. meizis is cleared when the
     * page 0 response arrives, so refreshed items replace the ones already shown.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 0;
                    initData(page);
                    // The spinner stops once the request is queued, before any data comes back.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
            // This is true when the last adapter item is on screen. For example, with 10 items the
            // last visible position 9 gives 9 + 1 == 10.
            if (lastItemPosition + 1 == mAdapter.getItemCount()) {
                boolean isRefreshing = mSwipeRefreshLayout.isRefreshing();
                // Skips paging while a pull-to-refresh is in progress, so a refresh and a
                // next-page load do not run together.
                if (isRefreshing) {
                    return;
                }
                if (!isLoading) {
                    isLoading = true;
                    // The 1000 ms delay comes before page is incremented, so the increment happens
                    // on the main thread inside the runnable.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData(page);
                            isLoading=false;
                        }
                    }, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels queued requests in requestQueue signed with this activity before the base
            // class runs its own teardown.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
}
