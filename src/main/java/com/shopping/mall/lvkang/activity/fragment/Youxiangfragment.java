/*
 * Loads a paged list of orders and shows it in a one-column RecyclerView with pull-to-refresh and
 * load-more. Each request posts the stored user id, type "1", is_new_area "1" and the current
 * page. Every order in the reply becomes a ViporderEntity tagged "1" and "vip" and is appended to
 * goodslist, which the adapter draws. The first page is requested once the views are set up;
 * refresh resets page to 1 so the reply replaces the list, and load-more raises page while it is
 * below the last reported count. The page, count and the two flags are shared between the
 * listeners and the asynchronous callback, which clears the flags and closes the matching
 * animation.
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

public class Youxiangfragment extends Fragment {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Each flag is set by its listener just before a request and cleared by the callback.
     * isRefresh makes the next successful reply empty goodslist before adding rows, and isLoadMore
     * tells a failure to step page back.
     */
    boolean isLoadMore, isRefresh;

    Context context;
    ViporderDetailAdapter recycleradpter;

    /**
     * Holds data.count from the latest successful reply and is treated as the last page number in
     * onLoadMore. It stays 0 until a reply arrives, so an early load-more reports that there is
     * nothing more.
     */
    int count ;

    /**
     * The same list is handed to the adapter in onActivityCreated. It only grows by each page's
     * rows and is emptied only when a refresh reply arrives.
     */
    List<ViporderEntity> goodslist = new ArrayList<ViporderEntity>();
    Gson gson = new Gson();
    int page = 1;

    public Youxiangfragment() {

    }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // container itself.
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
            ButterKnife.bind(this, view);
            context = view.getContext();
            return view;
        }
        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // One span with orientation 1, which is vertical, so the staggered grid behaves as a
            // plain single-column list.
            StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1,1);
            recyclerview.setLayoutManager(layoutmanger);
            recycleradpter = new ViporderDetailAdapter(goodslist,context);
            recyclerview.setAdapter(recycleradpter);

            // This first call runs with page 1 and both flags false, so its rows are simply
            // appended and no animation has to be closed.
            show_order_vip();

            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Example: if the last reply said count 3 and page is 2, page becomes 3 and
                    // that page is fetched. Once page reaches 3, the else branch only closes the
                    // footer after 1000 ms and shows the no-more toast.
                    if (page < count) {
                        isLoadMore = true;
                        page++;
                        show_order_vip();
                    }
                    else{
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
                    page = 1;
                    show_order_vip();
                }
            });
        }



        /**
         * Builds the POST form for one page; it is rebuilt on every call so p matches the current
         * page.
         */
        private HashMap<String,Object> setBody(){
            HashMap<String,Object> body = new HashMap<>();
            body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
            body.put("type","1");
            body.put("is_new_area","1");
            body.put("p", page);
            Log.e("user_id",""+ SharePreferencesUtil.getStr(context,"USER_ID"));
            return body;
        }

        private void show_order_vip() {
            RetrofitFactory.getInstance()
                    .postshow_nomlorder(setBody())
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            Log.e("response",gson.toJson(response.body()));
                            if(response.isSuccessful()) {
                                // Clearing happens only when the refresh reply is in, so old rows
                                // stay visible while it loads.
                                if (isRefresh) {
                                    goodslist.clear();
                                    isRefresh = false;
                                    smartRefreshLayout.finishRefresh(500);
                                }
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    smartRefreshLayout.finishLoadMore(1000);

                                }
                                // The body arrives as an untyped Object, so it is written back to
                                // JSON and read again as OrderVipbeen.
                                OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {}.getType());
                                count=ovb.data.count;
                                if(ovb.data.order_list.size()>0){
                                    tv_order_emity.setVisibility(View.GONE);
                                    for(int i=0;i<ovb.data.order_list.size();i++) {
                                        double gnu = Double.parseDouble(""+ovb.data.order_list.get(i).getCount_goods_num()) *Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                                        // Display strings are built by prefixing raw fields; for
                                        // example a goods price of 9.90 and a count_goods_num of 2
                                        // give "￥9.90", "x2" and "共2件商品,实际付款：".
                                        ViporderEntity ve = new ViporderEntity(""+ovb.data.order_list.get(i).getOrder_id(),
                                                                        ""+ovb.data.order_list.get(i).getAdd_time(),
                                                                       ""+ovb.data.order_list.get(i).getOriginal_img(),
                                                                       ""+ovb.data.order_list.get(i).getGoods_name(),
                                                                       "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                                                       "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                                                        "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                                                       "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                                              ""+ovb.data.order_list.get(i).getOrder_sn(),
                                                        "1","vip");
                                        goodslist.add(ve);
                                    }
                                }else{
                                    // Shown for an empty page and hidden again once a later page
                                    // brings rows.
                                    tv_order_emity.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs after every reply, successful or not, so a list that a refresh
                            // just cleared is redrawn.
                            recycleradpter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            // The refresh and load-more animations are closed here as well, their
                            // flags are cleared and a failed load-more steps the page back.
                            if (isRefresh) {
                                isRefresh = false;
                                smartRefreshLayout.finishRefresh(false);
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                // Example: if loading page 3 fails, page drops back to 2, so the
                                // next load-more asks for page 3 again.
                                page--;
                                smartRefreshLayout.finishLoadMore(false);
                            }
                            Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
