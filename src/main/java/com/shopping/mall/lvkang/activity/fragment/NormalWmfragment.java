/*
 * Shows the signed-in user's orders of one kind as a paged, pull-to-refresh list. onCreateView
 * inflates and binds the views. onActivityCreated then wires the RecyclerView to an adapter over
 * goodslist and asks for page 1 through show_order_noml. Pull-to-refresh resets page to 1 and
 * raises isRefresh, and load-more raises isLoadMore and advances page while page is below count.
 * setBody and the Retrofit callback both read the shared fields page, count and the two flags; the
 * callback clears or appends to goodslist, stops the spinners and notifies the adapter.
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

public class NormalWmfragment extends Fragment {
    /**
     * Holds the rows on screen. The adapter is given this same list, so rows are changed here and
     * then announced through notifyDataSetChanged.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    ViporderDetailAdapter recycleradpter;
    Gson gson = new Gson();
    Context context;
    /**
     * Page number sent as "p". It starts at 1, and the refresh and load-more listeners move it
     * before each request.
     */
    int page = 1;
    /**
     * Taken from the last reply and compared with page, so it acts as the number of pages: with
     * count 3, load-more fetches pages 2 and 3 and after that only shows the no-more toast.
     */
    int count;
    /**
     * Set before a request to tell the callback which spinner to stop and whether to clear the
     * list first. The first load sets neither, so it appends to the empty list.
     */
    boolean isRefresh, isLoadMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
        ButterKnife.bind(this, v);
        // Kept for the adapter, the toasts and the preference reads in the callbacks.
        context = v.getContext();
        return v;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One span in vertical orientation lays the rows out as a single column.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new ViporderDetailAdapter(goodslist, context);
        recyclerview.setAdapter(recycleradpter);
        show_order_noml();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request because setBody reads it at call time.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    show_order_noml();
                } else {
                    isLoadMore = false;
                    // No request is made on this branch, so the spinner is stopped here instead of
                    // in the callback.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // isRefresh makes the callback clear goodslist only once a reply arrives, so the
                // old rows stay visible until then.
                page = 1;
                show_order_noml();
            }
        });
    }
    //普通的订单详情
    private HashMap<String, Object> setBody() {
        // Request body: user id from shared preferences, fixed type "1" and is_vip "0", and the
        // current page under "p".
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
        body.put("type", "1");
        body.put("is_vip", "0");
        body.put("p", page);
        Log.e("user_id", "" + SharePreferencesUtil.getStr(context,"USER_ID"));
        return body;
    }

    private void show_order_noml() {
        // The call is enqueued, so this returns at once and every list and spinner update happens
        // in the callback.
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", "" + gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        // Clearing before the new rows are added makes a refresh replace the list
                        // rather than extend it.
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The untyped body is turned back into JSON and parsed as OrderVipbeen so its
                    // count and order list can be read.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    count = ovb.data.count;
                    if (ovb.data.order_list.size() > 0) {
                        tv_order_emity.setVisibility(View.GONE);
                        for (int i = 0; i < ovb.data.order_list.size(); i++) {
                            // Each order becomes one display row of preformatted text. A
                            // goods_price of 12.5 gives "￥12.5", and a count_goods_num of 2 gives
                            // "x2" and a summary that starts with that count. The last two
                            // arguments are the same constants for every row.
                            ViporderEntity ve = new ViporderEntity("" + ovb.data.order_list.get(i).getOrder_id()
                                    , "" + ovb.data.order_list.get(i).getAdd_time()
                                    , "" + ovb.data.order_list.get(i).getOriginal_img()
                                    , "" + ovb.data.order_list.get(i).getGoods_name()
                                    , "￥" + ovb.data.order_list.get(i).getGoods_price()
                                    , "x" + ovb.data.order_list.get(i).getCount_goods_num()
                                    ,"共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款："
                                    ,"￥"+ovb.data.order_list.get(i).getOrder_amount()
                                    ,"" + ovb.data.order_list.get(i).getOrder_sn()
                                    ,"1","vipss");
                            goodslist.add(ve);
                        }
                    } else {
                      // The empty label is shown here and hidden again when a later page brings
                      // rows.
                      tv_order_emity.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for successful and unsuccessful replies alike.
                recycleradpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The refresh and load-more spinners are finished on failure, the flags are
                // cleared, and a failed load-more steps the page back.
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Example: a load-more that raised page from 1 to 2 puts it back to 1 on
                    // failure, so the next pull asks for page 2 again.
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
