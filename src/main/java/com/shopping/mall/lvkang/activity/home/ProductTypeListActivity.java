/*
 * Shows a paged, two-column product list filtered by the "listType" extra ("commend", "hot" or
 * "new"), which chooses both the title and the filter flag posted to the server. Every request
 * goes through show_productlist, whose callback appends the returned page to goodslist, or first
 * empties it when the request came from a pull-to-refresh. The fields page, isRefresh, isLoadMore
 * and count are shared between the two gesture listeners and that callback. A listener sets its
 * flag and adjusts page before requesting; the callback or finishOnError then clears the flag and
 * ends the matching animation.
 */
package com.shopping.mall.lvkang.activity.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.SjpAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ProductAllBeen;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页"更多"：推荐(commend)、热卖(hot)、新品(new)商品列表，分页。
 */
public class ProductTypeListActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    RecyclerView rv_productlist;
    TextView tv_emtyity;
    SmartRefreshLayout refreshLayout;
    SjpAdapter sjpAdapter;
    /**
     * Passed to sjpAdapter and afterwards only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    List<SjproductEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    String listType;
    /**
     * One-based page sent as "p". It is reset to 1 on refresh, raised before a load-more, and
     * lowered again by finishOnError if that load-more fails.
     */
    int page = 1;
    /**
     * isRefresh and isLoadMore record which gesture started the pending request, so the response
     * knows whether to clear the list and which animation to finish.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Item count of the last successful page; it stays 0 until the first response arrives, so an
     * early load-more stops at once.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_type_list);
        // Read before initViews because both the title and setBody branch on it; a missing or
        // other value leaves the title unchanged and posts only the page number.
        listType = getIntent().getStringExtra("listType");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        rv_productlist = (RecyclerView) findViewById(R.id.rv_productlist);
        tv_emtyity = (TextView) findViewById(R.id.tv_emtyity);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        if ("commend".equals(listType)) {
            te_sendmessage_title.setText("推荐专区");
        } else if ("hot".equals(listType)) {
            te_sendmessage_title.setText("热卖专区");
        } else if ("new".equals(listType)) {
            te_sendmessage_title.setText("新品专区");
        }
        // Dismissed in both onResponse and onFailure of show_productlist.
        DialogUtils.showDialog(this, "加载中...");
        // Retrofit on Android delivers the callback on the main thread after onCreate returns, so
        // sjpAdapter, set just below, already exists when the first page arrives.
        show_productlist();
        StaggeredGridLayoutManager hotslm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_productlist.setLayoutManager(hotslm);
        sjpAdapter = new SjpAdapter(goodslist, context);
        rv_productlist.setAdapter(sjpAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上一页满 10 条才有下一页
                if (count >= 10) {
                    // Example: after a full first page of 10 items, page goes from 1 to 2 and the
                    // next items are appended; had that page held 7, the toast branch runs and
                    // page stays 1.
                    isLoadMore = true;
                    page++;
                    show_productlist();
                } else {
                    // The 1000 ms delay keeps the footer briefly visible before it closes.
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(ProductTypeListActivity.this, "已经到底啦！");
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old items stay on screen during the refresh; goodslist is cleared only when
                // a successful response arrives, so a failed refresh keeps them.
                isRefresh = true;
                page = 1;
                show_productlist();
            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }

    /**
     * Form body with at most one filter key set to "1" plus the page, e.g. listType "hot" on page
     * 2 gives is_hot=1 and p=2.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        if ("commend".equals(listType)) {
            body.put("is_recommend", "1");
        } else if ("hot".equals(listType)) {
            body.put("is_hot", "1");
        } else if ("new".equals(listType)) {
            body.put("is_new", "1");
        }
        body.put("p", page);
        return body;
    }

    /**
     * Undoes a failed gesture: load-more rolls page back so the next attempt asks for the same
     * page again, and false tells the layout the operation failed. count keeps its previous value.
     */
    private void finishOnError() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void show_productlist() {
        RetrofitFactory.getInstance().post_show_productlist(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // Only a refresh empties the list; the first load and load-more both append.
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        refreshLayout.finishRefresh(1000);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        refreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as a generic Object, so it is serialized back to JSON and
                    // parsed again into ProductAllBeen.
                    ProductAllBeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<ProductAllBeen>() {
                    }.getType());
                    // Read by the load-more listener to decide whether another page may exist.
                    count = ovb.data.goods_list.size();
                    for (int i = 0; i < ovb.data.goods_list.size(); i++) {
                        // Each product becomes a display entity whose sales and price texts are
                        // already formatted with their Chinese prefixes.
                        goodslist.add(new SjproductEntity(
                                ovb.data.goods_list.get(i).getGoods_id() + "",
                                ovb.data.goods_list.get(i).getOriginal_img() + "",
                                "已有" + ovb.data.goods_list.get(i).getSales_sum() + "人购买",
                                ovb.data.goods_list.get(i).getGoods_name() + "",
                                "会员价:￥" + ovb.data.goods_list.get(i).getShop_price() + "",
                                "1", ovb.data.goods_list.get(i).getMax_exchange_integral() + ""));
                    }
                    // The empty hint depends on the merged list, so an empty later page still
                    // shows earlier items.
                    tv_emtyity.setVisibility(goodslist.size() > 0 ? View.GONE : View.VISIBLE);
                    sjpAdapter.notifyDataSetChanged();
                } else {
                    // A non-2xx reply undoes the gesture without a toast and leaves the list
                    // unchanged.
                    finishOnError();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                finishOnError();
                toast("网络请求失败");
            }
        });
    }
}
