/*
 * Same paged order list as the other order fragments, but it requests type "2" and tags each
 * ViporderEntity with "3" and "vip". Refresh and load-more set page and a flag before calling
 * show_order_vip. Its callback parses a successful reply into goodslist and closes the animation;
 * a non-success status or a network failure goes to endLoading instead. endLoading clears the
 * flags, closes the animations and lowers page after a failed load-more, so page points back at
 * the last page that loaded.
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

public class Youxiangfragment2 extends Fragment {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * isRefresh decides whether the next successful reply empties goodslist first; isLoadMore
     * tells endLoading to lower page.
     */
    boolean isLoadMore, isRefresh;

    Context context;
    ViporderDetailAdapter recycleradpter;

    /**
     * Last page number as reported in data.count; it is 0 before the first reply, so load-more
     * then reports nothing more.
     */
    int count;

    List<ViporderEntity> goodslist = new ArrayList<ViporderEntity>();
    Gson gson = new Gson();
    int page = 1;

    public Youxiangfragment2() {
    }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The layout is shared with the other order fragments; it is inflated without
            // attaching, since the fragment framework adds it to container.
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
            ButterKnife.bind(this, view);
            context = view.getContext();
            return view;
        }
        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // A single vertical span (orientation 1), so items stack as a one-column list.
            StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1,1);
            recyclerview.setLayoutManager(layoutmanger);
            recycleradpter = new ViporderDetailAdapter(goodslist,context);
            recyclerview.setAdapter(recycleradpter);

            // The first page is fetched here, after the adapter is in place, so the callback's
            // notifyDataSetChanged has a target.
            show_order_vip();
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised before the request because setBody reads it; with count 4 and
                    // page 4 the else branch runs instead.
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
                    // Resetting page means a refresh reloads from the first page, whatever was
                    // loaded before.
                    page = 1;
                    show_order_vip();
                }
            });
        }

        private HashMap<String,Object> setBody(){
            HashMap<String,Object> body = new HashMap<>();
            body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
            // p is read from page at build time, so the page must be updated before show_order_vip
            // runs.
            body.put("type","2");
            body.put("is_new_area","1");
            body.put("p", page);
            Log.e("user_id",""+SharePreferencesUtil.getStr(context, "USER_ID"));
            return body;
        }
        /** Finishes a running refresh or load-more after a failed request; a failed load-more steps the page back. */
        private void endLoading() {
            if (isRefresh) {
                isRefresh = false;
                smartRefreshLayout.finishRefresh(500);
            }
            if (isLoadMore) {
                isLoadMore = false;
                // Example: a failed request for page 3 sets page back to 2, and the next load-more
                // asks for page 3 again.
                page--;
                smartRefreshLayout.finishLoadMore(1000);
            }
        }

        /**
         * Sends one page request asynchronously; goodslist changes only inside its callback.
         */
        private void show_order_vip() {
            RetrofitFactory.getInstance()
                    .postshow_nomlorder(setBody())
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            Log.e("response", gson.toJson(response.body()));
                            if(response.isSuccessful()) {
                                // Old rows are dropped only once the refresh reply has arrived, so
                                // they remain visible during loading.
                                if (isRefresh) {
                                    goodslist.clear();
                                    isRefresh = false;
                                    smartRefreshLayout.finishRefresh(500);
                                }
                                if (isLoadMore) {
                                    isLoadMore = false;
                                    smartRefreshLayout.finishLoadMore(1000);
                                }
                                // Retrofit hands back an untyped Object, so it is serialized to
                                // JSON and parsed again as OrderVipbeen.
                                OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {}.getType());
                                // count is refreshed from each successful reply, so a growing
                                // order list extends how far load-more can go.
                                count=ovb.data.count;
                                if(ovb.data.order_list.size()>0){
                                    tv_order_emity.setVisibility(View.GONE);
                                    for(int i=0;i<ovb.data.order_list.size();i++) {
                                        double gnu = Double.parseDouble(""+ovb.data.order_list.get(i).getCount_goods_num()) *Double.parseDouble(ovb.data.order_list.get(i).getGoods_price());
                                        // Each field is turned into display text: price and order
                                        // amount get a ￥ prefix and quantity an x prefix. A price
                                        // of 12.00 and a quantity of 3 therefore read "￥12.00" and
                                        // "x3".
                                        ViporderEntity ve = new ViporderEntity(""+ovb.data.order_list.get(i).getOrder_id(),
                                                ""+ovb.data.order_list.get(i).getAdd_time(),
                                                ""+ovb.data.order_list.get(i).getOriginal_img(),
                                                ""+ovb.data.order_list.get(i).getGoods_name(),
                                                "￥"+ovb.data.order_list.get(i).getGoods_price(),
                                                "x"+ovb.data.order_list.get(i).getCount_goods_num(),
                                                "共"+ovb.data.order_list.get(i).getCount_goods_num()+"件商品,实际付款：",
                                                "￥"+ovb.data.order_list.get(i).getOrder_amount(),
                                                ""+ovb.data.order_list.get(i).getOrder_sn(),
                                                "3","vip");
                                        goodslist.add(ve);

                                    }

                                }else{
                                    // Shown for an empty page and hidden again once a later page
                                    // brings rows.
                                    tv_order_emity.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-success status takes the same path as a network failure,
                                // minus the toast; the list is left unchanged.
                                endLoading();
                            }
                            // Called whether or not the reply succeeded, so the RecyclerView
                            // matches goodslist after a refresh has cleared it.
                            recycleradpter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {
                            // The animations are stopped, the flags cleared and a failed page
                            // is requested again on the next load-more.
                            endLoading();
                            Toast.makeText(context,"网络请求失败",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
