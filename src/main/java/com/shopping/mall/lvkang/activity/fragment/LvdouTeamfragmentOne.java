/*
 * Shows a paged list of team members from post_show_lvdouteam, sending the stored user id and
 * token, with SmartRefreshLayout pull-to-refresh and load-more. isRefresh and isLoadMore record
 * which gesture started a request, so the single callback in initData knows whether to clear
 * viplist and which indicator to close. Load-more is allowed while page is at most count/10 in
 * integer division. viplist and page are not reset in onCreateView, so they keep their values
 * across calls on the same instance.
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

public class LvdouTeamfragmentOne extends Fragment {
    /**
     * Set by the listeners just before initData and cleared in whichever callback runs; both false
     * marks the initial load.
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
     * Rows for LvdouTeamAdapter; refresh clears it when its response arrives, other loads append.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    Gson gson=new Gson();
    /**
     * One-based page read by setBody when initData is called.
     */
    int page=1;
    /**
     * Taken from each response's count field and divided by 10 in the load-more check; it is 0
     * until the first response.
     */
    int count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip ,container, false);
        ButterKnife.bind(this,v);
        context = v.getContext();
        StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);

        // The adapter receives viplist once, and all later loads change that same list and call
        // notifyDataSetChanged.
        adapter=new LvdouTeamAdapter(viplist,context);

        recyclerview.setAdapter(adapter);
        initData();


        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Worked example: count 25 gives 25/10 = 2, so load-more from page 1 or 2 requests
                // page 2 or 3, and from page 3 it stops with a toast.
                if(page<=count/10){
                    isLoadMore=true;
                    page++;
                    initData();
                }else{
                    isLoadMore=false;
                    // No request is made here, so the footer is closed directly after a 1000 ms
                    // delay.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context,"已经没有啦");
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                // The page resets now, while the rows are cleared only in the successful response,
                // so old rows stay until then.
                page=1;
                initData();

            }
        });



        return v;
    }

    private HashMap<String, Object> setBody() {
        HashMap<String,Object> body=new HashMap<>();
        body.put("user_id",SharePreferencesUtil.getStr(context,"USER_ID"));
        // Unlike FirstvipFragmentNew's body, this one also carries the stored token.
        body.put("token",SharePreferencesUtil.getStr(context,"TOKEN"));
        body.put("type","1");
        body.put("page",page);

        return body;
    }
    private void initData() {
        RetrofitFactory.getInstance().post_show_lvdouteam(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // Clears before appending, so a refreshed first page replaces the old rows
                    // instead of adding to them.
                    if(isRefresh){
                        viplist.clear();
                        isRefresh=false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if(isLoadMore){
                        isLoadMore=false;
                        smartRefreshLayout.finishLoadMore(1000);

                    }
                    // The Object body is re-serialized and parsed as FirstVip to read count and
                    // data.child_list.
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()),new TypeToken<FirstVip>(){}.getType());
                    count = vip.count;
                    if (vip.data.child_list.size()> 0) {
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            MyfirstVip my = new MyfirstVip(""+vip.data.child_list.get(i).getHead_pic(),
                                    "" + vip.data.child_list.get(i).getName(),
                                    "" + vip.data.child_list.get(i).getFirst_vip(),
                                    ""+vip.data.child_list.get(i).getMobile(),
                                    ""+vip.data.child_list.get(i).getIdentity(),
                                    "" + vip.data.child_list.get(i).getReg_time(),
                                    "" + vip.data.child_list.get(i).getFirst_count(),
                                    ""+vip.data.child_list.get(i).getLeader_mobile(),
                                    ""+vip.data.child_list.get(i).getRe_code(),
                                    vip.data.child_list.get(i).getIs_dou()
                                    );
                           viplist.add(my);

                        }
                    }else {
                        // The empty message appears only when page 1 has no rows; an empty later
                        // page hides it instead.
                        if(page<=1){
                            tv_order_emity.setVisibility(View.VISIBLE);
                            tv_order_emity.setText("您暂无抵扣券团员，快去招聘吧！");
                        }else tv_order_emity.setVisibility(View.GONE);

                    }
                    // Runs after both indicators are handled, whether or not any rows were added.
                    adapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onFailure (Call < Object > call, Throwable t){
                if(isRefresh){
                    isRefresh=false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if(isLoadMore){
                    isLoadMore=false;
                    // Reverses the increment made in onLoadMore, so the next load-more asks for
                    // the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }

            }
        });
    }


}
