/*
 * Shows the user's points total above a paged, pull-to-refresh list of point records. onCreateView
 * only inflates and binds; onActivityCreated starts two independent requests: showPersonInfo fills
 * the total, and initListener loads a page of records from post_showgoldQuan with type "3" into
 * flist. Refresh and load-more follow the same protocol throughout: a mode flag and page are set
 * before the request, and the callback reads them to clear the list, close the matching spinner,
 * or roll page back after a failed load-more. The count value from each reply limits how far
 * load-more goes.
 */
package com.shopping.mall.lvkang.activity.fragment;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.LiushuiAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.bean.QuanLiushui;
import com.shopping.mall.lvkang.model.entity.ScoreMoneyEntity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Scorefragment extends Fragment {


    private TextView te_number;
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LiushuiAdapter adapter;
    /**
     * Given to the adapter once and afterwards only mutated in place, followed by
     * notifyDataSetChanged.
     */
    List<ScoreMoneyEntity> flist = new ArrayList<>();
    /**
     * Page total from the last reply; 0 until then, so an early load-more takes the no-more
     * branch.
     */
    int count;
    /**
     * Mark whether the pending request came from pull-to-refresh or load-more; the callbacks reset
     * them.
     */
    boolean isRefresh, isLoadMore;
    Gson gson = new Gson();
    /**
     * 1-based page number sent with the records request.
     */
    int page = 1;
    Intent intent;
    @BindView(R.id.tv_zonge)
    TextView tv_zonge;
    @BindView(R.id.tv_zonge1)
    TextView tv_zonge1;
    HeaderAndFooterWrapper headerAndFooterWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取到fragment的根视图
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_scorefragment, container, false);//v为该fragment的视图
        // Binds the annotated views.
        ButterKnife.bind(this, v);
        // Needed by the preference reads in setpBody and setBody, which run from onActivityCreated
        // after this point.
        context = v.getContext();
        return v;
    }

    /**
     * initListener is called before the adapter is created below; this works because the callback
     * is posted to the main thread and runs only after this method returns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showPersonInfo();
        tv_zonge1.setText("我的积分：");
        initListener();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//竖直方向的线性布局
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new LiushuiAdapter(flist, context);
        recyclerview.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    initListener();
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
                page = 1;
                initListener();
            }
        });
    }

    /**
     * Body for the profile request: user id and token as stored in preferences.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return body;
    }

    public void showPersonInfo() {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The generic body is serialized back to JSON so Gson can map it onto
                    // PersonInfo.
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    Log.e("dm1", fenxiao.data.getDistribution_money() + "");
                    Log.e("dm2", fenxiao.data.getPerformance_money() + "");
                    // The points value is shown only when the reply carries a msg; otherwise
                    // "0.00" is displayed.
                    if (fenxiao.msg != null) {
                        tv_zonge.setText(fenxiao.data.getPay_points() + "");
                    } else {
                        tv_zonge.setText("0.00");
                    }
                }
            }

            // A failed profile request leaves the total text unchanged.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Built on each call so the current page is sent; type "3" selects the record list, and the
     * body is logged.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("page", page);
        body.put("type", "3");
        Log.e("user_id", body.toString() + "");
        return body;
    }

    private void initListener() {
        RetrofitFactory.getInstance().post_showgoldQuan(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        // Old records are dropped only once the refreshed page has arrived.
                        flist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    QuanLiushui data = gson.fromJson(gson.toJson(response.body()), new TypeToken<QuanLiushui>() {
                    }.getType());
                    Log.e("shouyi1", response + "");
                    // Refreshes the page limit used by the load-more check.
                    count = data.getCount();
                    // An empty page adds nothing; after a refresh that leaves the list empty, with
                    // no message shown.
                    if (data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Every record gets the same drawable icon, and its text fields are
                            // turned into strings with + "".
                            ScoreMoneyEntity sc = new ScoreMoneyEntity(R.drawable.shouyi_send, data.getData().get(i).getContent() + "",
                                    data.getData().get(i).getAdd_time() + "", data.getData().get(i).getNumber() + "", data.getData().get(i).getId() + "",
                                    data.getData().get(i).getType() + "", data.getData().get(i).getGet_type());
                            flist.add(sc);
                        }
                    }
                    // Called even when nothing was added, so a cleared list is redrawn as empty.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    // The header is closed after 500 ms, the same call the success path uses.
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Restores the page that failed so the next load-more requests it again.
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
            }
        });
    }


}
