/*
 * Shows the user's orders of type "6" with is_vip "0" as a paged pull-to-refresh list.
 * onActivityCreated attaches a one-column list and adapter over goodslist, loads page 1 through
 * initData and registers two listeners. The refresh listener sets isRefresh and resets page to 1.
 * The load-more listener sets isLoadMore and increments page while it is below count. The success
 * callback uses those flags to clear rows or finish indicators, stores count and appends one
 * entity per order, including its is_hui, status, comment and goods id values.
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

public class NormalShouhoufragment extends Fragment{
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
     * This same instance is handed to the adapter; callbacks clear it or append to it in place and
     * then notify the adapter.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Raised by the refresh listener; the next successful reply clears the old rows and closes the
     * refresh indicator.
     */
    boolean isRefresh;
    /**
     * Raised only when load-more advances page, so a failed request knows it has to step page
     * back.
     */
    boolean isLoadMore;
    int page =1;
    /**
     * Set from data.count of each successful reply; it is 0 before the first one, so early
     * load-more only shows the no-more message.
     */
    int count;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
        // Must run before onActivityCreated uses the bound views, which stay null until then.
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
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Strict comparison: with count 3, pages up to 3 are requested before the "no
                // more" message appears.
                if (page<count){
                    isLoadMore = true;
                    page++;
                    initData();
                }
                else{
                    isLoadMore = false;
                    // No request is sent in this branch, so the indicator has to be closed here.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Old rows stay on screen until a successful reply clears them.
                page =1;
                initData();
            }
        });
    }

    /**
     * Same fields as the body of the other order list but with type "6"; page has to be set before
     * each call because it is read at build time.
     */
    private HashMap<String,Object> setBody2() {
        HashMap<String,Object> body = new HashMap<>();
        body.put("user_id",SharePreferencesUtil.getStr(context,"USER_ID"));//用户信息
        body.put("type","6");
        body.put("is_vip","0");
        body.put("p",page);
        return body;
    }
    /**
      * @Description  普通订单
      * @params []
      * @return void
     */
    private void initData() {
        // The callbacks read the flag and page fields at reply time, not at send time.
        RetrofitFactory.getInstance().postshow_nomlorder(setBody2()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // Clearing only on success means a failed refresh keeps the previous rows.
                    if (isRefresh){
                        goodslist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore){
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // Turns the untyped body back into JSON and parses it as OrderVipbeen.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    count = ovb.data.count;
                    Log.e("cont1",""+count);
                    Log.e("cont",""+ovb.data.order_list.size());
                    if (ovb.data.order_list.size()>0){
                    for (int i = 0;i<ovb.data.order_list.size();i++){
                        // The same eight display strings as the other order list come first, then
                        // the "4", "vipss" pair, then four more values: is_hui and order status
                        // are made into text by concatenation, while the comment flag and goods id
                        // are passed as returned.
                        ViporderEntity ve = new ViporderEntity(ovb.data.order_list.get(i).getOrder_id()+"",
                                                                ovb.data.order_list.get(i).getAdd_time()+"",
                                                                ovb.data.order_list.get(i).getOriginal_img()+"",
                                                                ovb.data.order_list.get(i).getGoods_name()+"",
                                                                "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                                                "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                                                "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                                                "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                                                ovb.data.order_list.get(i).getOrder_sn()+"",
                                                                "4","vipss",
                                                                ovb.data.order_list.get(i).getIs_hui()+"",
                                                                ovb.data.order_list.get(i).getOrder_status()+"",
                                                                ovb.data.order_list.get(i).getIs_comment(),
                                                                ovb.data.order_list.get(i).getGoods_id());
                        goodslist.add(ve);
                    }
                    }else{
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }
                    // This call is inside the success branch, so after an unsuccessful reply the
                    // adapter is not notified.
                    recycleradpter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Closes any running refresh or load indicator, clears the flags and steps back
                // the page advanced by load-more.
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
