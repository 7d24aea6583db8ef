/*
 * Shows a paged, pull-to-refresh list of VIP orders queried with type 6 for the user whose id is
 * stored under USER_ID. onCreateView inflates the layout and binds the views. onActivityCreated
 * builds the adapter over goodslist, sends the first request and registers the load-more and
 * refresh listeners. Both listeners adjust page and set a flag before calling show_order_vip. Its
 * callback uses that flag to clear the list or stop the matching spinner, then appends entities
 * that also carry each order's is_hui, status, comment flag and goods id. On failure, spinners are
 * finished as unsuccessful and a load-more's page step is undone.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.app.AlertDialog;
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

public class VipShouhoufragment extends Fragment {
    Gson gson = new Gson();
    /**
     * Backing list shared with the adapter; it is only changed in place, so notifyDataSetChanged
     * is enough to show new rows.
     */
    List<ViporderEntity> goodslist = new ArrayList<>();
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    ViporderDetailAdapter recycleradpter;
    /**
     * Set in onCreateView and needed by the adapter, preferences and toasts, so it must be set
     * before onActivityCreated runs.
     */
    Context context;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Tell the shared callback which gesture started the request in flight; each is reset in
     * onResponse or onFailure.
     */
    boolean isRefresh, isLoadMore;
    /**
     * page starts at 1 for the first load. Refresh also sets it back to 1.
     */
    int page = 1, count;
    /**
     * Empty-state label whose visibility the callback sets from the rows each page returns.
     */
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;  private AlertDialog comfirmDialog;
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
        // The first request runs with both flags false, so it neither clears the list nor finishes
        // a spinner.
        show_order_vip();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Inclusive comparison: with count 3, a load-more at page 3 still sends a request,
                // for page 4; only once page is above count does it stop and show the no-more
                // toast.
                if (page <= count) {
                    isLoadMore = true;
                    // Raised before the request so setBody sends the next page; onFailure lowers
                    // it again.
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
                // Refresh requests page 1, as the first load does.
                page = 1;
                show_order_vip();

            }
        });

    }

    // Request body for the order list query of the current page
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        // type 6 and is_vip 1 are fixed filters; p is read from page when the body is built, so
        // the same builder serves first load, refresh and load-more.
        body.put("type", "6");
        body.put("is_vip", "1");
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
                    // The list is cleared only once the response succeeds; a failed refresh keeps
                    // the old rows.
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
                    // into OrderVipbeen for typed access to count and order_list.
                    OrderVipbeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                    // count is replaced on every successful response, refreshes included, and
                    // becomes the bound that onLoadMore checks.
                    count = ovb.data.count;
                    if (ovb.data.order_list.size() > 0) {
                        tv_order_emity.setVisibility(View.GONE);
                        for (int i = 0; i < ovb.data.order_list.size(); i++) {
                            Log.e("vip11",""+ovb.data.order_list.get(i).getIs_hui());
                            // Each row becomes one display entity with formatted text, tagged "4"
                            // and "vip": for quantity 2, price 9.9 and amount 19.8 the fields read
                            // x2, ￥9.9 and ￥19.8. Values joined with + "" become strings, so a
                            // null field shows as the text null; the last two arguments are passed
                            // as returned.
                            ViporderEntity ve = new ViporderEntity(ovb.data.order_list.get(i).getOrder_id() + "", ovb.data.order_list.get(i).getAdd_time() + ""
                                    , ovb.data.order_list.get(i).getOriginal_img() + "", ovb.data.order_list.get(i).getGoods_name() + ""
                                    , "￥" + ovb.data.order_list.get(i).getGoods_price(), "x" + ovb.data.order_list.get(i).getCount_goods_num() + ""
                                    , "共" + ovb.data.order_list.get(i).getCount_goods_num() + "件商品,实际付款：", "￥" + ovb.data.order_list.get(i).getOrder_amount(),
                                    ovb.data.order_list.get(i).getOrder_sn() + "", "4", "vip"
                            ,ovb.data.order_list.get(i).getIs_hui()+"",
                                    ovb.data.order_list.get(i).getOrder_status()+"",
                                    ovb.data.order_list.get(i).getIs_comment(),ovb.data.order_list.get(i).getGoods_id());
                            goodslist.add(ve);
                        }
                    }else {
                        // An empty page turns on the empty view only when the list holds no rows.
                        tv_order_emity.setVisibility(goodslist.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
                // Runs even when the response was unsuccessful, so the list is redrawn without new
                // rows.
                recycleradpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                if (isRefresh) {
                    isRefresh = false;
                    // Passing false ends the refresh as unsuccessful; the old rows stay because
                    // nothing cleared them.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undo the increment from onLoadMore so the next load-more retries the same
                    // page.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });

    }

}
