/*
 * Shows the user's orders of type "2" with is_vip "0" as a paged list inside a pull-to-refresh
 * layout. After the views are bound, onActivityCreated attaches a one-column list and an adapter
 * over goodslist, loads page 1 and registers refresh and load-more listeners. Each listener sets
 * its flag and moves page before calling show_order_noml, which posts the setBody body. The
 * callback uses those flags to clear old rows or close the matching indicator before appending new
 * rows. The count from each reply limits how far load-more goes.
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

public class NormalShfragment extends Fragment{
    /**
     * Taken from the inflated view and used for preferences, toasts and the adapter, so it stays
     * null until onCreateView has run.
     */
    Context context;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    ViporderDetailAdapter recycleradpter;
    /**
     * This same list instance is handed to the adapter in onActivityCreated; callbacks change it
     * in place and then notify the adapter, so it should not be swapped for a new list.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Set by the refresh listener and cleared by the next callback; while set, a successful reply
     * drops the old rows before adding new ones.
     */
    boolean isRefresh;
    /**
     * Set only when load-more really advances page, so the failure callback knows it has an
     * advance to undo.
     */
    boolean isLoadMore;
    /**
     * One-based page number sent as "p"; refresh puts it back to 1.
     */
    int page=1;
    /**
     * Page limit taken from data.count of the last successful reply; it is 0 until then, so
     * load-more before the first reply only shows the no-more message.
     */
    int count;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater and does not attach the view; container only
        // supplies layout parameters.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
        // Must run before onActivityCreated, because recyclerview, smartRefreshLayout and
        // tv_order_emity stay null until they are bound.
        ButterKnife.bind(this,v);
        context = v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A single span makes the staggered grid behave as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new ViporderDetailAdapter(goodslist,context);
        recyclerview.setAdapter(recycleradpter);
        // The first load runs with page 1 and both flags false, so rows are appended to the empty
        // list and no indicator is closed.
        show_order_noml();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With count 3 and page 2, page becomes 3 and that page is fetched; at page 3 the
                // else branch runs instead.
                if (page<count){
                    isLoadMore = true;
                    page++;
                    show_order_noml();
                }
                else{
                    isLoadMore = false;
                    // The indicator is closed here because no request is sent that could close it.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Old rows are not cleared here; the list is emptied only when the reply arrives,
                // so the previous rows stay visible until then.
                page = 1;
                show_order_noml();
            }
        });
    }
    /**
     * Builds the form body from the stored user id, the fixed "type" and "is_vip" values and the
     * current page, so page has to be set before each request.
     */
    private HashMap<String,Object> setBody() {
        HashMap<String,Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context ,"USER_ID"));//用户信息
        body.put("type","2");
        body.put("is_vip","0");
        body.put("p",page);
        Log.e("user_id",""+ SharePreferencesUtil.getStr(context ,"USER_ID"));
        return body;
    }

    /**
      * @Description  普通订单
      * @params []
      * @return void
     */
    private void show_order_noml() {
        // The callbacks run later and read isRefresh, isLoadMore and page as they are at that
        // moment, not as they were when the request was sent.
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response",gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The list is cleared only on success, so a failed refresh keeps the earlier
                    // rows.
                    if (isRefresh){
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore){
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // Turns the untyped body back into JSON and parses it as OrderVipbeen to get
                    // typed fields.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    // Refreshed on every successful reply, so the load-more limit follows the
                    // latest value from the server.
                    count = ovb.data.count;
                    if (ovb.data.order_list.size()>0){
                    tv_order_emity.setVisibility(View.GONE);
                    for (int i = 0;i<ovb.data.order_list.size();i++){
                        double price  = (Double.parseDouble(ovb.data.order_list.get(i).getCount_goods_num()+"")) * Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                        ViporderEntity ve = new ViporderEntity(ovb.data.order_list.get(i).getOrder_id()+"",
                                                                ovb.data.order_list.get(i).getAdd_time()+"",
                                                                ovb.data.order_list.get(i).getOriginal_img()+"",
                                                                ovb.data.order_list.get(i).getGoods_name()+"",
                                                                "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                                                "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                                                "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                                                "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                                                ovb.data.order_list.get(i).getOrder_sn()+"",
                                                                "3","vipss");
                        goodslist.add(ve);
                    }
                    }else{
                        // Shown on an empty page and hidden again once a later page brings rows.
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }
                }
                // Also runs when the reply is not successful; the list is then unchanged and is
                // just redrawn.
                recycleradpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Failure finishes the refresh or load animation, resets the flags and steps the
                // page counter back after a failed load-more.
                if (isRefresh){
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore){
                    isLoadMore = false;
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
