/*
 * Shows a paged, pull-to-refresh list of VIP orders for the user whose id is stored under USER_ID.
 * onCreateView inflates the layout and binds the views. onActivityCreated relies on those
 * bindings: it attaches an adapter over goodslist, sends the first request and registers both
 * listeners. Each listener sets page and one of the isRefresh or isLoadMore flags, then calls
 * show_order_vip, which builds the body from the current page. Its callback reads the flags to
 * decide whether to clear the list and which spinner to stop, then appends the returned orders to
 * goodslist.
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

public class VipShfragment extends Fragment {
    /**
     * Backing list shared with the adapter; the callback clears and appends to it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    ViporderDetailAdapter recycleradpter;
    Gson gson = new Gson();
    /**
     * Set in onCreateView and used for toasts, preferences and the adapter, so nothing that reads
     * it may run before the view is created.
     */
    Context context;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Mark which gesture started the request in flight, so the shared callback knows whether to
     * clear the list and which spinner to finish; onResponse or onFailure resets whichever is set.
     */
    boolean isRefresh, isLoadMore;
    /**
     * page is the 1-based page sent as p; count is copied from each successful response, and
     * load-more uses it as the upper bound for page.
     */
    int count, page = 1;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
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

        // A staggered grid with a single span lays the rows out as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new ViporderDetailAdapter(goodslist, context);
        recyclerview.setAdapter(recycleradpter);
        // The first load runs with page 1 and both flags false, so it neither clears the list nor
        // finishes a spinner.
        show_order_vip();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Strict comparison: with count 3, a load-more at page 2 requests page 3, while at
                // page 3 the spinner is stopped and the no-more toast is shown without a request.
                if (page < count) {
                    isLoadMore = true;
                    // page is raised before the request so setBody sends the next page; onFailure
                    // lowers it again.
                    page++;
                    show_order_vip();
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
                // Refresh restarts at page 1; the old rows stay on screen until the response
                // arrives and the callback clears them.
                page = 1;
                show_order_vip();

            }
        });

    }

    // Request body for the order list query of the current page
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "2");
        body.put("is_vip", "1");
        // p is read when the body is built, so page must already hold the wanted value before
        // show_order_vip runs.
        body.put("p",page);
        Log.e("user_id", "" + SharePreferencesUtil.getStr(context, "USER_ID"));
        return body;
    }

    private void show_order_vip() {
        Call<Object> postshow_nomlorder = RetrofitFactory.getInstance().postshow_nomlorder(setBody());
        postshow_nomlorder.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The clear happens after a successful response. A failed refresh keeps the
                    // old list; onFailure resets the flags.
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);

                    }
                    // The body is typed Object, so it is written back to JSON and parsed again
                    // into OrderVipbeen to get typed access to count and order_list.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    // count is overwritten by every successful page, refreshes included, so the
                    // load-more bound follows the server's latest value.
                    count = ovb.data.count;
                         if (ovb.data.order_list.size() > 0) {
                             tv_order_emity.setVisibility(View.GONE);
                             for (int i = 0; i < ovb.data.order_list.size(); i++) {
                                 double codtatal = Double.parseDouble(ovb.data.order_list.get(i).getCount_goods_num() + "") * Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                                 // Each server row becomes one display entity with its text
                                 // already formatted: for quantity 2, price 9.9 and amount 19.8
                                 // the fields read x2, ￥9.9 and ￥19.8. The + "" concatenations
                                 // turn values into strings, so a null field shows as the text
                                 // null.
                                 ViporderEntity ve = new ViporderEntity(ovb.data.order_list.get(i).getOrder_id() + "", ovb.data.order_list.get(i).getAdd_time() + ""
                                         , ovb.data.order_list.get(i).getOriginal_img() + "", ovb.data.order_list.get(i).getGoods_name() + ""
                                         , "￥" + ovb.data.order_list.get(i).getGoods_price(), "x" + ovb.data.order_list.get(i).getCount_goods_num() + ""
                                         , "共" + ovb.data.order_list.get(i).getCount_goods_num() + "件商品,实际付款：", "￥" + ovb.data.order_list.get(i).getOrder_amount(),
                                         ovb.data.order_list.get(i).getOrder_sn()+"","3","vip");
                                 goodslist.add(ve);
                             }
                         }else {
                             // The empty view is shown whenever a page comes back empty, and hidden
                             // again once a page brings rows.
                             tv_order_emity.setVisibility(View.VISIBLE);
                         }

                    }
                    // Runs for unsuccessful responses too, so the list is redrawn even when
                    // nothing was added.
                    recycleradpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                // A failed refresh only stops the spinner; the previous rows remain in goodslist.
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undo the increment made in onLoadMore so the next load-more asks for the
                    // same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
            }
        });

    }
}
