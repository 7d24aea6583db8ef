/*
 * Shows a paged order list from the server in a pull-to-refresh list, with an empty-state message
 * when a page has no orders. onCreateView only inflates and binds. onActivityCreated then sets up
 * the adapter over goodslist, loads page 1 and installs refresh and load-more listeners; these set
 * isRefresh or isLoadMore and adjust page before calling show_order_noml. That method posts
 * setBody's form and, in the callback, uses the flags to clear the list or finish the matching
 * spinner. It then turns each order into a ViporderEntity of display strings.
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

public class NormalFhfragment extends Fragment {
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Rows handed to the adapter; responses append to this list, and a refresh empties it first.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    Context context;
    ViporderDetailAdapter recycleradpter;
    /**
     * Set by the refresh listener and cleared by the callback; while it is set, the next
     * successful response clears goodslist.
     */
    boolean isRefresh;
    /**
     * Set with each page advance; a failed request uses it to step page back.
     */
    boolean isLoadMore;
    int page = 1;
    /**
     * Read from data.count of each response and compared with page directly, so it acts as a page
     * total.
     */
    int count;
    /**
     * Only inflates and binds here; the setup that needs the bound views and context runs in
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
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
        // The first request goes out with both flags false, so its rows are simply appended.
        show_order_noml();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With count 3, load-more moves from page 1 to 2 and from 2 to 3; at page 3 the
                // test 3 < 3 fails and only the toast shows. A count of 0 or 1 never loads a
                // second page.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    show_order_noml();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Rows stay visible until the page-1 response clears them.
                page = 1;
                show_order_noml();
            }
        });


    }

    /**
     * Sends the stored user id, a fixed type "4" and is_vip "0", with the page under the key "p".
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "4");
        body.put("is_vip", "0");
        body.put("p", page);
        Log.e("user_id",""+SharePreferencesUtil.getStr(context, "USER_ID"));
        return body;
    }

    private void show_order_noml() {
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                // Only a successful status updates the flags and rows.
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // Writes the generic body back to JSON and parses it as OrderVipbeen.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    count = ovb.data.count;
                    if (ovb.data.order_list.size() > 0) {
                        // Hides the empty message that an earlier empty page may have shown.
                        tv_order_emity.setVisibility(View.GONE);
                        for (int i = 0; i < ovb.data.order_list.size(); i++) {
                            Log.e("ooo", "" + ovb.data.order_list.get(i).getOrder_status());

                            // Multiplies quantity by unit price; with quantity 3 and price "12.5"
                            // this gives 37.5. A non-numeric or null quantity or price makes this
                            // line throw out of onResponse.
                            double goods_heji = Double.parseDouble("" + ovb.data.order_list.get(i).getCount_goods_num()) * Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());

                            // Builds display strings: price and amount get a currency sign, the
                            // quantity an "x" prefix, and a summary line wraps the quantity. The
                            // last two arguments are fixed strings.
                            ViporderEntity ve = new ViporderEntity(
                                    ""+ovb.data.order_list.get(i).getOrder_id(),
                                    "" + ovb.data.order_list.get(i).getAdd_time(),
                                    "" + ovb.data.order_list.get(i).getOriginal_img(),
                                    "" + ovb.data.order_list.get(i).getGoods_name(),
                                    "￥" + ovb.data.order_list.get(i).getGoods_price(),
                                    "x" + ovb.data.order_list.get(i).getCount_goods_num(),
                                    "共" + ovb.data.order_list.get(i).getCount_goods_num() + "件商品,实际付款：",
                                    "￥" + ovb.data.order_list.get(i).getOrder_amount(),
                                    ""+ ovb.data.order_list.get(i).getOrder_sn(),
                                    "2",
                                    "vipss"
                            );
                            goodslist.add(ve);
                        }
                    } else {
                        // Any empty page shows the empty message; it is hidden again once rows
                        // load.
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }
                }
                // Sits outside the status check, so the list is redrawn even after an unsuccessful
                // response.
                recycleradpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Finishes the refresh or load-more spinner, clears the flags and steps the page
                // back after a failed load-more.
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // The toast shows for every failure, including the first load.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
