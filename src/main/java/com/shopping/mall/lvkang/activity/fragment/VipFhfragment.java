/*
 * Lists a user's orders as a pull-to-refresh, load-more list, one page per request to
 * postshow_nomlorder. Each request body carries the user id, type 4, vip flag 1 and the page
 * number. Requests read the page, isRefresh and isLoadMore fields. Each callback turns the
 * returned orders into display rows appended to goodslist, which the adapter shows. A refresh
 * resets page to 1 and clears the list when its response succeeds. Load-more advances the page
 * only while it is below the count the server last returned, and endLoading rolls that step back
 * when a request fails.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.ViporderDetailAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.OrderVipbeen;
import com.shopping.mall.lvkang.model.entity.ViporderEntity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipFhfragment extends Fragment {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    /**
     * Backs the adapter; rows are appended per response and cleared only by a successful refresh.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    Context context;
    ViporderDetailAdapter recycleradpter;
    Gson gson = new Gson();
    /**
     * One-based page sent as p; refresh, load-more and endLoading all change it.
     */
    int page = 1;
    /**
     * True while a load-more request is running, so its response can finish the footer and a
     * failure can undo the page step.
     */
    boolean isLoadMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set by pull-to-refresh so the next successful response clears the list before appending.
     */
    boolean isRefresh;
    /**
     * Page count from the last response; it stays 0 until the first response, so a load-more
     * before then sends no request.
     */
    int count;

    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new ViporderDetailAdapter(goodslist, context);
        recyclerview.setAdapter(recycleradpter);
        // The first fetch sets neither flag, so its rows are appended to the empty list and no
        // indicator is finished.
        show_order_vip();
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 3, pulling on pages 1 and 2 requests the next page; on page
                // 3 the toast shows and no request is sent.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    show_order_vip();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // With page reset to 1, a successful response replaces the list with page one.
                page = 1;
                show_order_vip();
            }
        });
    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "4");
        body.put("is_vip", "1");
        // p is sent as an int, unlike the string values above.
        body.put("p", page);
        Log.e("user_id", "" + SharePreferencesUtil.getStr(context, "USER_ID"));

        return body;
    }

    /** Finishes a running refresh or load-more after a failed request; a failed load-more steps the page back. */
    private void endLoading() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Example: a load-more from page 2 sets page to 3; if it fails, page drops back to 2,
            // so the next pull asks for page 3 again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    private void show_order_vip() {
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The list is cleared only here, after a successful response, so a failed
                    // refresh leaves the old rows on screen.
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        //结束刷新
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as a plain Object, so it is written back to JSON and parsed
                    // again as OrderVipbeen to reach typed fields.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    count = ovb.data.count;
                    if (ovb.data.order_list.size() > 0) {
                        tv_order_emity.setVisibility(View.GONE);
                        for (int i = 0; i < ovb.data.order_list.size(); i++) {
                            double g_price = Double.parseDouble("" + ovb.data.order_list.get(i).getCount_goods_num());
                            double a_price = Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                            double all_total_price = g_price * a_price;
                            // Fields become display strings; for goods price 12.5 and 2 items the
                            // row gets "￥12.5", "x2" and "共2件商品,实际付款：", followed by the order
                            // amount with a ￥ prefix.
                            ViporderEntity ve = new ViporderEntity("" + ovb.data.order_list.get(i).getOrder_id(),
                                    "" + ovb.data.order_list.get(i).getAdd_time(),
                                    "" + ovb.data.order_list.get(i).getOriginal_img(),
                                    "" + ovb.data.order_list.get(i).getGoods_name(),
                                    "￥" + ovb.data.order_list.get(i).getGoods_price(),
                                    "x" + ovb.data.order_list.get(i).getCount_goods_num(),
                                    "共" + ovb.data.order_list.get(i).getCount_goods_num() + "件商品,实际付款：",
                                    "￥" + ovb.data.order_list.get(i).getOrder_amount(),
                                    "" + ovb.data.order_list.get(i).getOrder_sn(),
                                    "2",
                                    "vip"

                            );
                            goodslist.add(ve);
                        }
                    } else {
                        // The empty label is shown on any empty page and hidden again once a page
                        // brings rows.
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success status finishes the indicators the same way a network failure
                    // does, but shows no toast.
                    endLoading();
                }
                // Runs for both success and non-success responses and redraws whatever the list
                // now holds.
                recycleradpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the refresh or load-more flags are cleared and the indicators are
                // finished here.
                endLoading();
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
