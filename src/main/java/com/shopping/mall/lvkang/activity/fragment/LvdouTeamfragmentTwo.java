/*
 * Shows a paged list of team members from the server in a pull-to-refresh list, with an
 * empty-state message when the first page has none. onCreateView binds the views, hands viplist to
 * the adapter and loads page 1. It then installs two listeners: refresh resets page to 1 and sets
 * isRefresh, load-more advances page and sets isLoadMore, and both call initData. initData posts
 * setBody's form and, in its callback, uses those flags to decide whether to clear the list and
 * which spinner to finish, then appends the parsed rows. The flags must be set before initData is
 * called, since only the callback reads and clears them.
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

public class LvdouTeamfragmentTwo extends Fragment{

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Rows handed to the adapter; each response appends to this list, a refresh empties it first,
     * and notifyDataSetChanged follows.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    Context context;
    LvdouTeamAdapter adapter;
    Gson gson = new Gson();
    /**
     * Set by the listeners just before a request and cleared in the callback; with neither set, as
     * on the first load, the response is only appended.
     */
    boolean isLoadMore,isRefresh;
    /**
     * Page number sent in the request body; setBody reads it at each request, so listeners must
     * change it before calling initData.
     */
    int page=1;
    /**
     * Taken from the last successful response and used by the load-more test.
     */
    int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
        ButterKnife.bind(this, v);
        context = v.getContext();

        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new LvdouTeamAdapter(viplist,context);
        recyclerview.setAdapter(adapter);
        // The first load runs before the listeners exist, with both flags false.
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Integer division against ten: with count 25, 25 / 10 is 2, so pages 2 and 3 are
                // requested, and the next load-more, at page 3, stops with a toast. With count
                // below 10, no second page is requested.
                if (page <= count / 10) {
                    isLoadMore = true;
                    page++;
                    initData();
                } else {
                    isLoadMore = false;
                    // Closes the load-more footer after a 1000 ms delay without sending a request.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Rows are not cleared here; the old list stays on screen until the page-1
                // response arrives and the callback clears it.
                page = 1;
                initData();
            }
        });
        return v;
    }

    /**
     * Builds the form from the stored user id and token, a fixed type of "2" and the current page.
     */
    private HashMap<String,Object> setBody(){

        HashMap<String,Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        body.put("type","2");
        body.put("page",page);
        return body;
    }
    private void  initData(){

        RetrofitFactory.getInstance().post_show_lvdouteam(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Logs the body as JSON before the status check.
                Log.e("tixianresponse", gson.toJson(response.body()));
                // Only a successful HTTP status is handled; otherwise the list, flags and spinners
                // are left as they are.
                if (response.isSuccessful()){
                    if (isRefresh) {
                        // Clearing before page 1 is added keeps a refresh from duplicating rows.
                        viplist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }

                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as a generic Object, so it is written back to JSON and
                    // parsed again as FirstVip.
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<FirstVip>() {}.getType());
                    count = vip.count;
                    if(vip.data.child_list.size() > 0){
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            // String concatenation turns each value into text, so a null becomes
                            // the text "null"; the last value is passed as returned.
                            MyfirstVip my = new MyfirstVip(
                                    "" + vip.data.child_list.get(i).getHead_pic(),
                                    "" + vip.data.child_list.get(i).getName(),
                                    "" + vip.data.child_list.get(i).getFirst_vip(),
                                    "" + vip.data.child_list.get(i).getMobile(),
                                    "" + vip.data.child_list.get(i).getIdentity(),
                                    "" + vip.data.child_list.get(i).getReg_time(),
                                    "" + vip.data.child_list.get(i).getFirst_count(),
                                    "" + vip.data.child_list.get(i).getLeader_mobile(),
                                    "" + vip.data.child_list.get(i).getRe_code(),
                                    vip.data.child_list.get(i).getIs_dou());
                            viplist.add(my);
                        }
                    }else {
                        // An empty page shows the message only on page 1; an empty later page
                        // hides it.
                        if (page <= 1) {
                            tv_order_emity.setVisibility(View.VISIBLE);
                            tv_order_emity.setText("您暂无抵扣券团员，快去招聘吧！");
                        }else {
                            tv_order_emity.setVisibility(View.GONE);
                        }
                    }
                    // Runs after both branches, so a refreshed list that came back empty is
                    // redrawn too.
                    adapter.notifyDataSetChanged();
                }
            }
            // On failure the refresh or load-more spinner is finished, the flags are cleared and
            // the page advanced for load-more is stepped back.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    // finishRefresh(false) ends the header as a failed refresh.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // This makes the next load-more request the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });


    }
}
