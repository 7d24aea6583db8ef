/*
 * Shows a paged, pull-to-refresh list of team members fetched from post_showNewTeam with type "2".
 * onCreateView binds the views, hands the shared viplist to the adapter, starts the first load and
 * registers the load-more and refresh listeners. Each listener sets a mode flag and adjusts page,
 * then calls initData, whose callback reads those flags to decide whether to clear the list and
 * which spinner to close. The count value from the last response limits paging, and a failed
 * load-more rolls page back so the same page is requested again.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.FirstVip;
import com.shopping.mall.lvkang.model.entity.MyfirstVip;
import com.shopping.mall.lvkang.model.newadapter.LvdouTeamAdapter;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScendvipFragmentNew extends Fragment {


    private TextView te_number;
    /**
     * Taken from the inflated view in onCreateView and used for preferences, the adapter and
     * toasts, so it is null until the view exists.
     */
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    LvdouTeamAdapter adapter;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Page total from the last successful response; it starts at 0, so a load-more before any
     * reply sees 1 < 0 as false and shows the no-more toast.
     */
    int count;
    /**
     * Handed to the adapter once in onCreateView and afterwards only cleared or appended in place,
     * followed by notifyDataSetChanged.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    /**
     * Mark which gesture started the pending request; the network callback reads them to pick its
     * branch and resets each one it handles.
     */
    boolean isRefresh, isLoadMore;
    Gson gson = new Gson();
    /**
     * 1-based page number sent in the request body: reset to 1 on refresh, increased on load-more,
     * decreased again when a load-more fails.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);//v为该fragment的视图
        ButterKnife.bind(this, v);
        context = v.getContext();
        // A single-span staggered grid behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//竖直方向的线性布局
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new LvdouTeamAdapter(viplist, context);
        recyclerview.setAdapter(adapter);
        // The first load runs with both flags false, so rows are appended to the empty list and no
        // spinner is closed.
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 3 and page 2, page becomes 3 and is loaded; on the next pull
                // 3 < 3 is false, so no request is made.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    initData();
                } else {
                    isLoadMore = false;
                    // No request is made in this branch, so the footer must be closed here, after
                    // a 1000 ms delay.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared only when the reply arrives, so they stay visible while
                // page 1 reloads.
                isRefresh = true;
                page = 1;
                initData();
            }
        });
        return v;
    }

    /**
     * Built on every call, so it always carries the current page; the user id is read from
     * preferences under USER_ID.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "2");
        body.put("page", page);
        return body;
    }

    private void initData() {
        // The call is asynchronous; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, so the views can be touched there.
        RetrofitFactory.getInstance().post_showNewTeam(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Unsuccessful responses leave the refresh or load-more spinner running until its
                // own timeout; onFailure closes it.
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        // Clearing here instead of in onRefresh keeps the old rows on screen until
                        // the new page is in hand.
                        viplist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as generic Gson maps and lists, so it is written back to
                    // JSON and parsed again as FirstVip.
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<FirstVip>() {
                    }.getType());
                    Log.e("shouyi1", response + "");
                    Log.e("shouyi2", vip.data.child_list.size() + "");
                    // Updated on every success so that later load-more checks use the newest page
                    // total.
                    count = vip.count;
                    if (vip.data.child_list.size() > 0) {
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            // Each member becomes a row of strings; + "" turns a null field into
                            // the text "null", and the fixed 0 is passed as is.
                            MyfirstVip my = new MyfirstVip(vip.data.child_list.get(i).getHead_pic() + "", vip.data.child_list.get(i).getName() + "", vip.data.child_list.get(i).getFirst_vip() + "", vip.data.child_list.get(i).getMobile() + "", vip.data.child_list.get(i).getIdentity() + "",
                                    vip.data.child_list.get(i).getReg_time() + "", vip.data.child_list.get(i).getFirst_count() + "", vip.data.child_list.get(i).getLeader_mobile() + "",
                                    vip.data.child_list.get(i).getRe_code() + "", 0, vip.data.child_list.get(i).getNew_level());
                            viplist.add(my);
                        }
                    } else {
                        // Shown when this page returned no members; rows already in viplist are
                        // kept.
                        tv_order_emity.setVisibility(View.VISIBLE);
                        tv_order_emity.setText("您暂时还没有二级团员，赶快去招募领取奖金吧！");
                    }
                    // A single notify after clearing and appending redraws the whole list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    // Passing false closes the header in its failed state.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                ToastUtil.makeText(context, "网络请求失败");
            }
        });
    }

}
