/*
 * Shows a paged list of the user's members of type "3", fetched from post_showfirstVip, with
 * pull-to-refresh and load-more driven by a SmartRefreshLayout. The listeners and the response
 * callback share the page, isRefresh and isLoadMore fields. A listener sets a flag and adjusts
 * page, then calls initData, and the callback uses the flags to decide whether to clear viplist
 * and which loading indicator to stop. Each response sets count, which load-more compares page
 * against before requesting the next page.
 */
package com.shopping.mall.lvkang.activity.userliushui;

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
import com.shopping.mall.lvkang.activity.fenyetool.NewJinAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.FirstVip;
import com.shopping.mall.lvkang.model.entity.MyfirstVip;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThreevipFragment extends Fragment {
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * This list instance is shared with NewJinAdapter: a refresh clears it and every successful
     * response appends to it.
     */
    List<MyfirstVip> viplist=new ArrayList<>();
    NewJinAdapter adapter;
    Context context;
    Gson gson = new Gson();
    private TextView te_number;
    /**
     * Pages start at 1, and a refresh resets the page to 1.
     */
    int page=1;
    /**
     * Stays 0 until the first response arrives, so a load-more gesture before then fails the page
     * < count test and shows the no-more toast.
     */
    int count;
    boolean isRefresh;
    boolean isLoadMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip,container,false);
        // Fills the @BindView fields through ThreevipFragment_ViewBinding; recyclerview and the
        // other views are null until this runs.
        ButterKnife.bind(this,v);
        context=v.getContext();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        adapter= new NewJinAdapter(viplist, context);
        recyclerview.setAdapter(adapter);
        // The first load runs with both flags false, so its rows are appended to the empty list
        // and no indicator is stopped.
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with count 3 and page 2, page becomes 3 and that page is requested;
                // at page 3 the test 3 < 3 fails and the no-more toast is shown.
                if (page < count) {
                    isLoadMore = true;
                    // page is incremented before the response comes back and is rolled back in
                    // onFailure.
                    page++;
                    initData();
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
                // The flag makes the callback clear viplist before adding page 1, so rows from
                // later pages are dropped.
                isRefresh = true;
                page = 1;
                initData();
            }
        });
        return v;
    }
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "3");
        // page is sent as an Integer, while the other values are strings.
        body.put("page", page);
        return body;
    }
    private void initData() {
        RetrofitFactory.getInstance().post_showfirstVip(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The body is logged before the success check, so this also runs for error
                // responses.
                Log.e("tixianresponse",gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The list is cleared only after a successful response, so a failed refresh
                    // keeps the old rows on screen.
                    if (isRefresh) {
                        viplist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    FirstVip vip= gson.fromJson(gson.toJson(response.body()),new TypeToken<FirstVip>(){}.getType());
                    Log.e("shouyi1", "" + response);
                    // Updated from every successful response, so the load-more limit follows the
                    // latest server value.
                    count=vip.count;
                    if (vip.data.child_list.size()>0){
                        for (int i=0;i<vip.data.child_list.size();i++){
                            Log.e("shouyi2", "" +vip.data.child_list.get(i).getFirst_vip());
                            // Each bean field is concatenated onto "", so numbers become text and
                            // a null field becomes "null".
                            MyfirstVip my=new MyfirstVip(""+vip.data.child_list.get(i).getHead_pic(),
                                    ""+vip.data.child_list.get(i).getName(),
                                    ""+vip.data.child_list.get(i).getFirst_vip(),
                                    ""+vip.data.child_list.get(i).getMobile(),
                                    ""+vip.data.child_list.get(i).getIdentity(),
                                    ""+vip.data.child_list.get(i).getReg_time(),
                                    ""+vip.data.child_list.get(i).getFirst_count(),
                                    ""+vip.data.child_list.get(i).getLeader_mobile(),
                                    ""+vip.data.child_list.get(i).getRe_code());
                            viplist.add(my);
                        }

                    }else {
                        tv_order_emity.setVisibility(View.VISIBLE);
                        tv_order_emity.setText("您暂时还没有三级团员，赶快去招募领取奖金吧！");
                    }
                    adapter.notifyDataSetChanged();
                }

            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Passing false tells the layout that the refresh or load failed, which stops its
                // indicator in a failed state rather than a finished one.
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                ToastUtil.makeText(context, "网络异常，请稍后重试");
            }
        });
    }



}
