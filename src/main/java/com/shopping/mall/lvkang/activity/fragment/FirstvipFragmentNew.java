/*
 * Shows a paged list of team members for the user id stored in preferences, with
 * SmartRefreshLayout pull-to-refresh and load-more. The flags isRefresh and isLoadMore record
 * which gesture started a request. The shared callback in initData uses them to decide whether to
 * clear viplist and which indicator to close. setBody sends page, and count is copied from every
 * response and then limits load-more. A failed load-more moves page back, so the same page is
 * requested again on the next attempt.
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

public class FirstvipFragmentNew extends Fragment {
    /**
     * Set by the refresh and load-more listeners just before initData and cleared in either
     * callback; both false means the initial load, which touches no indicator.
     */
    boolean isRefresh,isLoadMore;
    Context context;
    LvdouTeamAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    /**
     * Rows shown by LvdouTeamAdapter; refreshes clear it and each successful page appends to it.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    Gson gson=new Gson();
    private TextView te_number;
    /**
     * One-based page number read by setBody at the moment initData is called, so it must be
     * updated before the call.
     */
    int page=1;
    /**
     * Copied from the last response and compared directly with page; it stays 0 until the first
     * response, so load-more before then ends at once.
     */
    int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip ,container, false);
        ButterKnife.bind(this,v);
        context = v.getContext();
        StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);

        // Fragment fields persist if onCreateView runs again on the same instance; clearing here
        // keeps rows from a previous view out of the new one.
        viplist.clear();
        page=1;
        adapter=new LvdouTeamAdapter(viplist,context);

        recyclerview.setAdapter(adapter);
        // Initial load with both flags false: rows are appended to the emptied list and no
        // indicator is finished.
        initData();


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // For example, with count 3, load-more from page 1 or 2 requests page 2 or 3; at
                // page 3 the else branch shows a toast instead.
                if(page<count){
                    isLoadMore=true;
                    page++;
                    initData();
                }else{
                    isLoadMore=false;
                    // Closes the load-more footer after a 1000 ms delay, since no request is made.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // page goes back to 1 now, but viplist is cleared only when the response arrives,
                // so old rows stay visible until then.
                page=1;
                initData();

            }
        });



        return v;
    }

    private HashMap<String, Object> setBody() {
        HashMap<String,Object> body=new HashMap<>();
        body.put("user_id",SharePreferencesUtil.getStr(context,"USER_ID"));
        body.put("type","1");
        body.put("page",page);

        return body;
    }
    private void initData() {
        RetrofitFactory.getInstance().post_showNewTeam(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // A refresh empties the list before the new first page is appended, so rows
                    // are not duplicated.
                    if(isRefresh){
                        viplist.clear();
                        isRefresh=false;
                        // The refresh and load-more indicators are closed here on success and in
                        // onFailure otherwise.
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if(isLoadMore){
                        isLoadMore=false;
                        smartRefreshLayout.finishLoadMore(1000);

                    }
                    // The untyped body is serialized and parsed again as FirstVip to reach count
                    // and data.child_list.
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()),new TypeToken<FirstVip>(){}.getType());
                    Log.e("shouyi1", ""+response);
                    count = vip.count;
                    // An empty page shows the empty-text view; nothing here hides it again when
                    // later pages have rows.
                    if (vip.data.child_list.size()> 0) {
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            Log.e("shouyi2", ""+vip.data.child_list.get(i).getFirst_vip());
                            MyfirstVip my = new MyfirstVip(""+vip.data.child_list.get(i).getHead_pic(),
                                    "" + vip.data.child_list.get(i).getName(),
                                    "" + vip.data.child_list.get(i).getFirst_vip(),
                                    ""+vip.data.child_list.get(i).getMobile(),
                                    ""+vip.data.child_list.get(i).getIdentity(),
                                    "" + vip.data.child_list.get(i).getReg_time(),
                                    "" + vip.data.child_list.get(i).getFirst_count(),
                                    ""+vip.data.child_list.get(i).getLeader_mobile(),
                                    ""+vip.data.child_list.get(i).getRe_code(),
                                    0,
                                    vip.data.child_list.get(i).getNew_level()
                                   );
                           viplist.add(my);

                        }
                    }else {
                        tv_order_emity.setVisibility(View.VISIBLE);
                        tv_order_emity.setText("您暂时还没有团员，赶快去招募领取奖金吧！");

                    }
                    // Notifies whether or not rows were added, after both indicators have been
                    // handled.
                    adapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onFailure (Call < Object > call, Throwable t){
                if(isRefresh){
                    isRefresh=false;
                    // finishRefresh(false) ends the header animation as failed.
                    smartRefreshLayout.finishRefresh(false);
                }
                if(isLoadMore){
                    isLoadMore=false;
                    // Undoes the increment made in onLoadMore, so a retry requests the same page.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                ToastUtil.makeText(context,"网络请求失败");
            }
        });
    }


}
