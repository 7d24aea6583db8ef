/*
 * Paged order list that requests type "4" and tags each ViporderEntity with "2" and "vip". The
 * first page is fetched once the views are bound. Refresh sets page to 1 and isRefresh, load-more
 * raises page while it is below the last reported count, and both then call show_order_vip. A
 * successful reply clears goodslist if it was a refresh, closes the animation, stores the new
 * count and appends one entity per order. A non-success status or network failure goes to
 * finishFailedRequest, which clears the flags, closes the animations and lowers page after a
 * failed load-more.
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

public class Youxiangfragment3 extends Fragment {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Set just before a request and cleared when it completes; only a refresh reply may empty
     * goodslist.
     */
    boolean isLoadMore, isRefresh;

    Context context;
    ViporderDetailAdapter recycleradpter;

    /**
     * data.count of the latest reply, used as the last page number; it is 0 until a reply arrives.
     */
    int count ;

    /**
     * Shared with the adapter from onActivityCreated; it only gains rows per page and is emptied
     * only on a refresh reply.
     */
    List<ViporderEntity> goodslist = new ArrayList<ViporderEntity>();
    Gson gson = new Gson();
    int page = 1;

    public Youxiangfragment3() {

    }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
            ButterKnife.bind(this, view);
            context = view.getContext();
            return view;
        }
        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // One vertical span (orientation 1), giving a single-column list.
            StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1,1);
            recyclerview.setLayoutManager(layoutmanger);
            recycleradpter = new ViporderDetailAdapter(goodslist,context);
            recyclerview.setAdapter(recycleradpter);

            // The first request runs with page 1 and no flag set, so its rows are appended and
            // nothing needs closing.
            show_order_vip();

            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Example: with count 2 and page 1, page becomes 2 and is requested. The next
                    // load-more then hits the else branch, which closes the footer after 1000 ms
                    // and shows the no-more toast.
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
                    // setBody reads page when the call is built, so it has to be 1 before
                    // show_order_vip runs.
                    page = 1;
                    show_order_vip();
                }
            });
        }


        /**
         * Rebuilt for every call, so p matches page at the time of the request.
         */
        private HashMap<String,Object> setBody(){
            HashMap<String,Object> body = new HashMap<>();
            body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
            body.put("type","4");
            body.put("is_new_area","1");
            body.put("p", page);
            Log.e("user_id",""+ SharePreferencesUtil.getStr(context,"USER_ID"));
            return body;
        }

        /**
         * Undoes the state a listener set for a request that did not succeed: the refresh or
         * load-more animation is closed and a failed load-more lowers page. So if page 3 fails,
         * the next load-more asks for 3 again.
         */
        private void finishFailedRequest() {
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

        /**
         * Enqueues one page request; all changes to goodslist happen in its callback.
         */
        private void show_order_vip() {
            RetrofitFactory.getInstance()
                    .postshow_nomlorder(setBody())
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            Log.e("response",gson.toJson(response.body()));
                            if(response.isSuccessful()) {
                                // Clearing waits for the refresh reply, so the old rows stay on
                                // screen until new data is in.
                                if (isRefresh) {
                                    goodslist.clear();
                                    isRefresh = false;
                                    smartRefreshLayout.finishRefresh(500);
                                }
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    smartRefreshLayout.finishLoadMore(1000);

                                }
                                // The untyped body is serialized to JSON and parsed again into
                                // OrderVipbeen.
                                OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {}.getType());
                                // Updated on each successful reply, so later load-more calls
                                // compare against the newest count.
                                count=ovb.data.count;
                                if(ovb.data.order_list.size()>0){
                                    tv_order_emity.setVisibility(View.GONE);
                                    for(int i=0;i<ovb.data.order_list.size();i++) {
                                        double gnu = Double.parseDouble(""+ovb.data.order_list.get(i).getCount_goods_num()) *Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                                        // Display text comes from prefixes: a price of 5.00 and an
                                        // order amount of 10.00 read "￥5.00" and "￥10.00", and a
                                        // quantity of 2 reads "x2".
                                        ViporderEntity ve = new ViporderEntity(""+ovb.data.order_list.get(i).getOrder_id(),
                                                                    ""+ovb.data.order_list.get(i).getAdd_time(),
                                                                        ""+ovb.data.order_list.get(i).getOriginal_img(),
                                                             ""+ovb.data.order_list.get(i).getGoods_name(),
                                                    "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                                                "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                                             "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                                        "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                                        ""+ovb.data.order_list.get(i).getOrder_sn(),
                                                        "2","vip");
                                        goodslist.add(ve);

                                    }

                                }else{
                                    // Hidden again when a later response has rows.
                                    tv_order_emity.setVisibility(View.VISIBLE);
                                }

                            }else{
                                // Non-success statuses are treated like a failed call, except that
                                // no toast is shown.
                                finishFailedRequest();
                            }
                            // Runs on every reply so the RecyclerView reflects goodslist,
                            // including after a refresh cleared it.
                            recycleradpter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            // The animations are finished and the flags and page restored.
                            finishFailedRequest();
                            Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
