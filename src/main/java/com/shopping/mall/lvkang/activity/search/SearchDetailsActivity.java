/*
 * Searches goods by keyword inside the category passed in the intent as type_id and shows them in
 * a two-column staggered grid, loading more pages as the user pulls up. A tap on the search button
 * reads the keyword and starts again at page 1, while the load-more listener bumps page and reuses
 * the same search_goods request. The fields page, keyword and meizis are shared by these paths.
 * The response listener clears meizis for page 1 and appends for later pages. When a later page
 * fails, it rolls page back by one so the next pull asks for the same page again.
 */
package com.shopping.mall.lvkang.activity.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.HomeTypeAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.HomeTypeModel;
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：在分类 type_id（首页传 610 全部商品）里按关键字找商品，分页。
 */
public class SearchDetailsActivity extends BaseActivity {
    RelativeLayout rl_back;
    EditText et_search;
    TextView tv_search;
    SmartRefreshLayout refreshLayout;
    RecyclerView rv_search;
    TextView tv_emtityData;
    private HomeTypeAdapter mAdapter;
    /**
     * Passed to HomeTypeAdapter at construction. The listener only clears and appends to this same
     * list and then calls notifyDataSetChanged.
     */
    private List<HomeTypeModelDataGoodsList> meizis = new ArrayList<>();
    String type_id;
    String keyword = "";
    /**
     * Page number sent as p, starting at 1. It is raised before a load-more request and lowered
     * again when that request fails, so after a failure it points at the last loaded page. For
     * example, a failed page 3 returns it to 2, and the next pull asks for 3 again.
     */
    int page = 1;

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Showing a dialog on an activity that has started finishing can fail, so the dialog
            // is shown only while the activity is still alive.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the request queued with what 16 is handled, and only when HTTP returns 200.
            if (what == 16 && response.getHeaders().getResponseCode() == 200) {
                // Ends the pull-up animation after a 500 ms delay, whether or not the server code
                // below means success.
                refreshLayout.finishLoadMore(500);
                HomeTypeModel homeTypeModel = json.fromJson(response.get(), HomeTypeModel.class);
                // Any code other than "0" is shown as the server's msg and undoes the page
                // increment.
                if ("0".equals(homeTypeModel.getCode())) {
                    // A new search resets page to 1 in onClick, so this drops the previous
                    // keyword's results before adding the new ones.
                    if (page == 1) {
                        meizis.clear();
                    }
                    // An empty page 1 leaves the list empty and shows the empty-state label. An
                    // empty later page only shows the end-of-list toast, and page is not rolled
                    // back here.
                    if (homeTypeModel.getData().getGoods_list().size() > 0) {
                        meizis.addAll(homeTypeModel.getData().getGoods_list());
                    } else if (page > 1) {
                        toast("已经到底啦！");
                    }
                    mAdapter.notifyDataSetChanged();
                    // The empty-state label is visible exactly when the list holds no goods.
                    tv_emtityData.setVisibility(meizis.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    if (page > 1) page--;
                    toast(homeTypeModel.getMsg());
                }
            } else if (what == 16 && page > 1) {
                page--;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Runs for any failed request. It ends the load animation and undoes a load-more
            // increment before telling the user to retry.
            refreshLayout.finishLoadMore(500);
            if (page > 1) page--;
            toast("网络繁忙，请稍后再试...");
        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure, so the wait dialog is closed in every case.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        // Sent to the server as cate_id with every search request.
        type_id = IntentUtils.getString(this, "type_id");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_search = (RecyclerView) findViewById(R.id.rv_search);
        tv_emtityData = (TextView) findViewById(R.id.tv_emtityData);
        rv_search.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new HomeTypeAdapter(meizis, this);
        rv_search.setAdapter(mAdapter);
        // page is raised before the request is built, so the request asks for the next page, and
        // the failure paths lower it again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                search_goods();
            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_search:
                // Trimming makes a whitespace-only entry count as empty, which is rejected before
                // any request.
                keyword = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toast("搜索条件不能为空");
                    return;
                }
                // Resetting to 1 makes the response handler clear the old results instead of
                // appending to them.
                page = 1;
                search_goods();
                break;
        }
    }

    private void search_goods() {
        // Without a network nothing is sent. A load-more increment is undone so the next pull
        // retries the same page.
        if (!ConsUtils.isNetworkConnected(context)) {
            if (page > 1) page--;
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh dialog is created per request so onStart in the listener has one to show.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_GOODS_LIST, RequestMethod.POST);
            request.add(PostData.cate_id, type_id);
            request.add(PostData.keyword, keyword);
            request.add(PostData.p, page);
            // Both the connect and read timeouts are 8000 ms, so a stalled request reaches
            // onFailed after about 8 seconds per phase.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The what value 16 is what onSucceed checks, so responses from other requests on the
            // shared queue are ignored.
            requestQueue.add(16, request, onResponseListener);
        }
    }
}
