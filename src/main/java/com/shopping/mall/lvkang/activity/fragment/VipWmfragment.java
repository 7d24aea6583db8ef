/*
 * Shows the signed-in user's VIP orders as a pull-to-refresh, paged list. onCreateView inflates
 * and binds the views, and onActivityCreated wires the adapter to the shared goodslist and asks
 * for page 1. The refresh and load-more listeners set a flag, adjust page and call show_order_vip,
 * which posts setBody() and handles the reply asynchronously. The callback reads the flags to
 * decide whether to clear the list and which spinner to stop. On a failed or unsuccessful reply,
 * endLoading resets the flags, and for load-more it undoes the page increment.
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

public class VipWmfragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    Context context;
    /**
     * The adapter is built on this same list instance, so clear/add here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    List<ViporderEntity> goodslist =new ArrayList<>();
    ViporderDetailAdapter recycleradpter;
    /**
     * Taken from data.count of the latest successful reply and compared with page to decide
     * whether load-more may ask for another page.
     */
    int  count ;
    Gson gson =new Gson();

    /**
     * These two flags record which gesture started the request in flight, so the callback knows
     * whether to clear the list and which spinner to finish.
     */
    boolean isLoadMore ;
    boolean isRefresh;
    /**
     * One-based page index, sent to the server as "p" and read only when setBody builds a request.
     */
    int page=1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v= LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
        // Must run before onActivityCreated touches the annotated view fields, which stay null
        // until bound.
        ButterKnife.bind(this,v);
        context =v.getContext();
        return v ;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One span in vertical orientation gives a plain single-column list.
        StaggeredGridLayoutManager layoutmanger =new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter =new ViporderDetailAdapter(goodslist,context);
        recyclerview.setAdapter(recycleradpter);
        // First load runs with both flags false, so rows are appended to the empty list and no
        // spinner is finished.
        show_order_vip();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 3, pulls at page 1 and 2 request pages 2 and 3; at page 3
                // the spinner is closed and a toast says there is no more.
                if(page<count) {
                    isLoadMore = true;
                    page++;
                    show_order_vip();
                }else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The list is not cleared here but only once a successful reply arrives, so old
                // rows stay visible while the request runs.
                page=1;
                show_order_vip();
            }
        });

    }
    /**
     * page is read at call time, so callers set it before calling show_order_vip; the user id
     * comes from shared preferences.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "1");
        body.put("is_vip", "1");
        body.put("p",page);
        Log.e("user_id",SharePreferencesUtil.getStr(context, "USER_ID") + "");

        return body;
    }
    /**
     * Example: a load-more from page 1 sets page to 2; if that request fails, page drops back to 1
     * so the next pull asks for page 2 again.
     */
    private void endLoading() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(500);
        }
        if (isLoadMore) {
            isLoadMore = false;
            page--;
            smartRefreshLayout.finishLoadMore(1000);
        }
    }
    private void show_order_vip() {
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Logged before the success check, so an error body is logged too.
                Log.e("response", gson.toJson(response.body()));
                if (response.isSuccessful()){
                    // Clearing only here, after success, replaces the old rows with page 1 in one
                    // step.
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }

                    if (isLoadMore){
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The untyped body is serialized back to JSON and parsed into OrderVipbeen,
                    // because the call is declared with Object as its result type.
                    OrderVipbeen ovb =gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>(){}.getType());
                    count=ovb.data.count;
                    // An empty page shows the empty-state text; a non-empty one appends its orders
                    // after the rows already in the list.
                    if(ovb.data.order_list.size()>0) {
                        for (int i = 0; i < ovb.data.order_list.size(); i++) {
                            double totalPrice = Double.parseDouble(ovb.data.order_list.get(i).getCount_goods_num() + "") * Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());

                            // Each order becomes display-ready strings: the price prefixed with
                            // the yuan sign, the quantity with "x", the order amount with the yuan
                            // sign, and fixed "1" and "vip" as the last two arguments.
                            ViporderEntity ve = new ViporderEntity(ovb.data.order_list.get(i).getOrder_id() + "", ovb.data.order_list.get(i).getAdd_time() + "", ovb.data.order_list.get(i).getOriginal_img() + "", ovb.data.order_list.get(i).getGoods_name() + "", "￥" + ovb.data.order_list.get(i).getGoods_price(), "x" + ovb.data.order_list.get(i).getCount_goods_num(), "共" + ovb.data.order_list.get(i).getCount_goods_num() + "件商品,实际付款：",
                                    "￥" + ovb.data.order_list.get(i).getOrder_amount(), ovb.data.order_list.get(i).getOrder_sn()+"","1","vip");
                            goodslist.add(ve);
                        }
                    }else {
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }

                } else {
                    endLoading();
                }

                // Runs for unsuccessful replies as well, after endLoading has reset the flags and
                // page.
                recycleradpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Uses the context saved in onCreateView, then endLoading stops whichever spinner
                // was active.
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                endLoading();

            }
        });
    }

}
