/*
 * Shows the user's voucher balance and a paged, pull-to-refresh history of voucher entries.
 * onActivityCreated asks showPersonInfo for the balance, sets the total's label and starts the
 * first history request through initListener. It then sets up the RecyclerView over flist and the
 * two listeners. Refresh resets page to 1, and load-more advances page while it is below count.
 * The flags tell the history callback whether to clear flist and which spinner to stop. Two bodies
 * are built: setpBody with user id and token for the balance, and setBody with user id, page and
 * type for the history.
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

public class Quanfragment extends Fragment {
    @BindView(R.id.tv_zonge1)
    TextView tv_zonge1;
    @BindView(R.id.tv_zonge)
    TextView tv_zonge;
    Context context;
    Intent intent;
    boolean isRefresh, isLoadMore;
    int page = 1;
    /**
     * Read from each history reply and compared with page, so it serves as a page count: count 2
     * allows one load-more after page 1.
     */
    int count;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Gson gson = new Gson();
    HeaderAndFooterWrapper headerAndFooterWrapper;
    private LiushuiAdapter adapter;
    private TextView te_number;
    /**
     * The adapter and the history callback share this list; rows are added to it and the adapter
     * is then notified.
     */
    List<ScoreMoneyEntity> flist = new ArrayList<>();
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_scorefragment, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();
        return v;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showPersonInfo();
        tv_zonge1.setText("我的抵扣券：");
        initListener();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        // flist is passed to the adapter, so rows that initListener adds later show up after
        // notifyDataSetChanged.
        adapter = new LiushuiAdapter(flist, context);
        recyclerview.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With count 2, the first load-more fetches page 2 and the second only shows the
                // toast.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    initListener();
                } else {
                    isLoadMore = false;
                    // No request is sent on this branch, so the spinner is stopped here.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                isRefresh = true;
                // With page at 1 and isRefresh set, the reply replaces flist instead of appending
                // to it.
                page = 1;
                initListener();

            }
        });


    }

    /**
     * Body for the balance request: user id and token, both read from shared preferences.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        // the token is left out of the log
        Log.e("body", "" + body.get("user_id"));

        return body;
    }

    public void showPersonInfo() {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    Log.e("dm1", "" + fenxiao.data.getDistribution_money());
                    Log.e("dm2", "" + fenxiao.data.getPerformance_money());
                    // The balance shows pay_points only when the reply has a msg; otherwise the
                    // text is "0.00".
                    if (fenxiao.msg != null) {
                        tv_zonge.setText("" + fenxiao.data.getPay_points());
                    } else {
                        tv_zonge.setText("0.00");
                    }
                }
            }

            // A failed balance request leaves tv_zonge unchanged.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * History body: user id, current page under "page" and fixed type "1". page is read at call
     * time, so the listeners change it before calling initListener.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("page", page);
        body.put("type", "1");
        Log.e("user_id", "" + body.toString());
        return body;
    }

    private void initListener() {
        RetrofitFactory.getInstance().post_showgoldQuan(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        // Clearing after the reply, not when the refresh starts, keeps the old
                        // rows visible until new ones arrive.
                        flist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The untyped body is serialized back to JSON and parsed as QuanLiushui to
                    // reach count and the entry list.
                    QuanLiushui data = gson.fromJson(gson.toJson(response.body()), new TypeToken<QuanLiushui>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    count = data.getCount();
                     if (data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Each entry becomes a row with the same drawable, its content, time,
                            // number, id and type as strings, and get_type as returned.
                            ScoreMoneyEntity sc = new ScoreMoneyEntity(R.drawable.shouyi_send
                                    , "" + data.getData().get(i).getContent()
                                    , "" + data.getData().get(i).getAdd_time()
                                    , "" + data.getData().get(i).getNumber()
                                    , "" + data.getData().get(i).getId()  //ID
                                    , "" + data.getData().get(i).getType()
                                    , data.getData().get(i).getGet_type());
                            flist.add(sc);
                        }
                    }
                    // Only successful replies update the list; a failure stops the spinners and
                    // clears the flags.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Example: a load-more from page 2 to 3 that fails puts page back to 2, so the
                    // next load-more asks for page 3 again.
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
            }
        });
    }
}
