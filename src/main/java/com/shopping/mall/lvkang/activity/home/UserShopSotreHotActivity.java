/*
 * Lists goods in a two-column grid that pages in from the server, with title and sort order chosen
 * by the "type" intent extra. Each initData call POSTs the sort field, the page number and a
 * descending sort flag with request id 16. onResponseListener appends any returned goods to
 * meizis, the list the adapter draws from. Pull-to-refresh clears the list and restarts at page 1.
 * When scrolling stops with the last item visible, the next page is requested, and tapping an item
 * opens ProductDetailsActivity with that goods id.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.HomeTypeAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.HomeTypeModel;
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class UserShopSotreHotActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    Intent intent;
    String type;
    @BindView(R.id.re_shop_cy)
    SwipeMenuRecyclerView recyclerview;
    private HomeTypeAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based here. A refresh resets it to 1, and each idle-at-bottom scroll adds 1.
     */
    int page = 1;
    private Handler handler = new Handler();
    private List<HomeTypeModelDataGoodsList> meizis;
    boolean isLoading;
    HomeTypeModel homeTypeModel;
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(UserShopSotreHotActivity.this, ProductDetailsActivity.class);
            // The tapped position indexes meizis directly, so it relies on the adapter showing
            // meizis in order.
            intent.putExtra("id", meizis.get(position).getGoods_id());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_shop_sotre);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initData(page);
    }

    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
        intent = getIntent();
        type = intent.getStringExtra("type");
        // Only "1", "2" and "3" get their own titles. Any other value, including a missing extra
        // (null), falls to the last title, matching the "price" sort in initData.
        if ("1".equals(type)) {
            te_sendmessage_title.setText("热销");
        } else if ("2".equals(type)) {
            te_sendmessage_title.setText("好货");
        } else  if ("3".equals(type)) {
            te_sendmessage_title.setText("新品");
        }else {
            te_sendmessage_title.setText("特惠");
        }
        // A span count of 2 gives a vertical grid with two items per row.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new ListViewDecoration());
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        recyclerview.addOnScrollListener(mOnScrollListener);

        meizis = new ArrayList<>();
        // The same meizis instance backs the adapter, so appending to it and notifying is enough
        // to redraw.
        mAdapter = new HomeTypeAdapter(meizis, context);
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
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(R.string.str_no_network);
        } else {
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_GOODS_LIST,
                    RequestMethod.POST);
            // These branches mirror the title choice in initViews. For example, type "3" sends
            // sort "cdate", and an unknown type sends "price".
            if ("1".equals(type)) {
                request.add(PostData.sort, "sales");
            } else if ("2".equals(type)) {
                request.add(PostData.sort, "sort");
            } else if ("3".equals(type)) {
                request.add(PostData.sort, "cdate");
            } else{
                request.add(PostData.sort, "price");
            }
            request.add(PostData.p, pages);
            // Every request asks for descending order, whatever the sort field.
            request.add(PostData.sort_asc, "desc");
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Id 16 is the value onSucceed checks.
            requestQueue.add(16,
                    request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 16) {
                int responseCode = response.getHeaders().getResponseCode();
                Log.e("NetWorkAddress.HOME_TYPE_ADDRESS_WHAT", "response.get().toString()" + response.get().toString());
                // Non-200 replies neither stop the refresh spinner nor show anything.
                if (responseCode == 200) {
                    // The spinner stops only after a 200 reply arrives, not when the request is
                    // sent.
                    mSwipeRefreshLayout.setRefreshing(false);
                    homeTypeModel = json.fromJson(response.get().toString(),
                            HomeTypeModel.class);
                    if ("0".equals(homeTypeModel.getCode())) {
                        // Results are only ever appended here. Removing old items happens in
                        // onRefresh, before page 1 is requested.
                        if (homeTypeModel.getData().getGoods_list().size() > 0) {
                            meizis.addAll(homeTypeModel.getData().getGoods_list());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(homeTypeModel.getMsg());
                    }
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }


        @Override
        public void onFinish(int what) {
            // Dismisses whatever dialog mWaitDialog holds once the request ends, whether it
            // succeeded or failed.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    /**
     * Resets to page 1 with no delay. meizis is cleared first, so page 1 replaces the existing
     * items.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            // Clearing before the request means the grid is empty until page 1 arrives.
            meizis.clear();
            mAdapter.notifyDataSetChanged();
            initData(page);
            // This runs right after queuing, so the spinner stops without waiting for data.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only once scrolling has come
            // to rest.
            if (newState == 0) {
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // True when the last item is on screen. For example, with 20 items the last
                // visible position 19 gives 19 + 1 == 20.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    // Posting defers the page increment to a later pass of the main loop instead
                    // of running it inside the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            page++;
                            initData(page);
                            // Notifies right after queuing the request, before the new page's
                            // items are added.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels queued requests in requestQueue signed with this activity before the base
            // class's onDestroy runs.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
}
