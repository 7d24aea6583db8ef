/*
 * Shows a paged list of orders that refreshes and loads more, fetched with a fixed order type from
 * a Retrofit POST. onActivityCreated wires the list to an adapter over the shared goodslist and
 * requests the first page. The pull-to-refresh and load-more listeners change page and set
 * isRefresh or isLoadMore before calling show_order_vip. The callback uses those flags to clear or
 * append rows and stop the matching spinner. resetLoading undoes the flags and, on a failed
 * load-more, the page step.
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

public class Youxiangfragment4 extends Fragment {
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    ViporderDetailAdapter recycleradpter;
    /**
     * The adapter holds this same list instance, so rows added or cleared here show after
     * notifyDataSetChanged.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Current 1-based page, read by setBody at request time; count holds the server's page limit
     * from the last response.
     */
    int page = 1;
    int count;
    /**
     * At most one of these is set per request; the response handler uses them to tell a refresh
     * (replace rows) from a load-more (append rows) from the first load (neither).
     */
    boolean isRefresh,isLoadMore;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = LayoutInflater.from( getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
        ButterKnife.bind(this,v);
        // Stored for the adapter, toasts and shared-preference reads made after the view exists.
        context=v.getContext();
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new ViporderDetailAdapter(goodslist,context);
        recyclerview.setAdapter(recycleradpter );
        // The first load runs with page 1 and both flags false, so rows are appended and no
        // spinner is finished.
        show_order_vip();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // count acts as the last page number: with page 2 and count 3 the page becomes 3
                // and is fetched, and at page 3 with count 3 the spinner stops and a toast says no
                // more.
                if(page<count){
                    isLoadMore=true;
                    page++;

                    show_order_vip();
                }else {
                    isLoadMore=false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // Resetting to page 1 before the request makes setBody ask for the first page
                // again.
                page=1;
                show_order_vip();
            }
        });
    }

    /**
     * Builds the request form from the saved user id, two fixed filter values and the current page
     * under "p", so page must be set before show_order_vip is called.
     */
    private HashMap<String,Object> setBody(){
        HashMap<String,Object> body=new HashMap<>();
        body.put("user_id",SharePreferencesUtil.getStr(context,"USER_ID"));
        body.put("type","6");
        body.put("is_new_area","1");
        body.put("p",page);
        Log.e("user_id",""+SharePreferencesUtil.getStr(context,"USER_ID"));
        return body;
    }
    private void  show_order_vip(){
        RetrofitFactory.getInstance().postshow_nomlorder(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response",gson.toJson(response.body()));
                // Only an HTTP success code takes this path; any other code goes to resetLoading
                // without parsing the body.
                if (response.isSuccessful()){
                    if(isRefresh){
                        // The old rows are cleared only once a refresh succeeds, so a failed
                        // refresh keeps the previous list on screen.
                        goodslist.clear();
                        isRefresh=false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if(isLoadMore){
                        isLoadMore=false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as an untyped Object, so it is written back to JSON and
                    // parsed into OrderVipbeen.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()),new TypeToken<OrderVipbeen>(){}.getType());
                    // Updated on every successful response, so the load-more check always uses the
                    // latest server value.
                    count = ovb.data.count;

                    if (ovb.data.order_list.size()>0){
                        tv_order_emity.setVisibility(View.GONE);
                        for (int i=0;i<ovb.data.order_list.size();i++){
                            double all_goods=Double.parseDouble((ovb.data.order_list.get(i).getCount_goods_num()+""))
                                    *Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                            // Each order becomes display-ready strings: the price and amount get a
                            // currency prefix and the quantity an "x" prefix.
                            ViporderEntity ve = new ViporderEntity(""+ovb.data.order_list.get(i).getOrder_id(),
                                    ""+ovb.data.order_list.get(i).getAdd_time(),
                                    ""+ovb.data.order_list.get(i).getOriginal_img(),
                                    ""+ovb.data.order_list.get(i).getGoods_name(),
                                    "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                    "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                    "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                    "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                    ""+ovb.data.order_list.get(i).getOrder_sn(),
                                    "4","vipss",
                                    ""+ovb.data.order_list.get(i).getIs_hui(),
                                    ""+ovb.data.order_list.get(i).getOrder_status(),
                                    ovb.data.order_list.get(i).getIs_comment(),
                                    ovb.data.order_list.get(i).getGoods_id());
                            goodslist.add(ve);
                        }
                    }else{
                        // The empty label is shown when a page has no orders and hidden again
                        // when orders arrive.
                        tv_order_emity.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A non-success response is handled like a network failure, but without the
                    // toast.
                    resetLoading();
                }
                // Runs after both branches so the adapter picks up cleared, appended or unchanged
                // rows.
                recycleradpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the refresh or load-more flags are cleared and the spinner is
                // finished.
                resetLoading();
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears whichever loading flag is set and stops its spinner. For a load-more, page is stepped
     * back: page 2 raised to 3 then failing returns to 2, so the next load-more asks for page 3
     * again.
     */
    private void resetLoading(){
        if(isRefresh){
            isRefresh=false;
            smartRefreshLayout.finishRefresh(500);
        }
        if(isLoadMore){
            isLoadMore=false;
            page--;
            smartRefreshLayout.finishLoadMore(1000);
        }
    }
}
