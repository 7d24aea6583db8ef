/*
 * Shows the user's gold-point total and a paged list of records fetched from the server. onCreate
 * starts two independent Retrofit calls: showPersonInfo fills tv_zonge, and initListener loads the
 * current page into flist. Pull-to-refresh and load-more set isRefresh or isLoadMore, change page,
 * and call initListener again. The response callback then clears or extends flist and ends the
 * refresh-layout animation. resetLoadState undoes those flags and the page change when a request
 * fails.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import retrofit2.Response;

public class GoldQuanActivity extends AppCompatActivity {

    private LiushuiAdapter adapter;
    private TextView tv_zonge;
    private TextView te_sendmessage_title;
    private ImageView cartback_head;
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Intent intent;
    private TextView te_number;

    /**
     * Backing list owned by LiushuiAdapter. Each response appends to it, and it is cleared only
     * when a pull-to-refresh response arrives.
     */
    List<ScoreMoneyEntity> flist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * 1-based page number sent in every list request. It goes back to 1 on refresh and is stepped
     * by load-more.
     */
    int page = 1;
    /**
     * Set from each list response's getCount. Load-more asks for another page only while page is
     * below this value.
     */
    int count;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_quan);
        ButterKnife.bind(this);
        intent = getIntent();
        context = getApplicationContext();
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        findViewById(R.id.tv_title);
        tv_zonge = (TextView) findViewById(R.id.tv_zonge);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        te_sendmessage_title.setText("黄金抵扣券");
        // Fetches the gold-point total separately from the list. The two calls run in parallel and
        // their order of arrival does not matter.
        showPersonInfo();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new LiushuiAdapter(flist,context);
        recyclerview.setAdapter(adapter);
        // Initial load of page 1. Both flags are still false, so the response just appends to the
        // empty list.
        initListener();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 3 and page 2, page becomes 3 and another request is sent.
                // With page 3, no request is made and the footer is closed after 1000 ms.
                if (page < count) {
                    isLoadMore = true;
                    // page is increased before the request; resetLoadState steps it back if the
                    // request fails, so a retry asks for the same page.
                    page++;
                    initListener();
                }else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(GoldQuanActivity.this,"已经没有啦");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The list is not cleared here but in the response callback, so the old rows stay
                // visible until new data arrives.
                page = 1;
                initListener();
            }
        });
    }
    /**
     * These two flags carry the pending gesture from the refresh-layout listeners into the
     * asynchronous response handling. Each is cleared once its response or failure is handled.
     */
    boolean isRefresh;
    boolean isLoadMore ;
    /**
     * Builds the profile request from the stored user id and token.
     */
    private HashMap<String,Object> setpBody(){
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this,"USER_ID"));
        body.put("token",SharePreferencesUtil.getStr(this,"TOKEN"));
        // log only the keys so the token does not end up in the log
        Log.e("body",""+body.keySet());
        return body;
    }
    public void showPersonInfo(){
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful() ){
                    //请求数据，success正确状态下执行就行。
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()),new TypeToken<PersonInfo>(){}.getType());
                    Log.e("shouyi1",""+response);
                    Log.e("dm1",""+fenxiao.data.getDistribution_money());
                    Log.e("dm2",""+fenxiao.data.getPerformance_money());
                    // The gold points are shown whenever msg is present; "0.00" is shown when msg
                    // is null.
                    if(fenxiao.msg!= null){
                    tv_zonge.setText(fenxiao.data.getGold_points()+"");}
                    else {
                        tv_zonge.setText("0.00");
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    private HashMap<String,Object> setBody(){
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this,"USER_ID"));
        // page is read when the body is built, so the value sent is the one current at the time of
        // the call.
        body.put("page",page);
        body.put("type","2");
        Log.e("user_id",""+body.toString());
        return body;
    }
    private void  initListener() {

        RetrofitFactory.getInstance().post_showgoldQuan(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful() ){
                    //请求数据，success正确状态下执行就行。
                    if(isRefresh){
                        //如果是下拉刷新，就不保存原有的数据  重新加载
                        flist.clear();
                        // The refresh animation ends only after the list has been cleared, so the
                        // new page replaces the old data instead of being added to it.
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if(isLoadMore){
                        //如果是加载更多，就停止更多的加载
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }

                    QuanLiushui data = gson.fromJson(gson.toJson(response.body()),new TypeToken<QuanLiushui>(){}.getType());
                    Log.e("shouyi1",""+response);
                    Log.e("size1",""+data.getData().size());
                    // count is updated on every successful response, so a refresh can change how
                    // far load-more may go.
                    count =  data.getCount();
                    // An empty page leaves flist and the adapter untouched and only shows a toast.
                    if(data.getData().size()>0){
                        for (int i = 0; i< data.getData().size();i++){
                            ScoreMoneyEntity sc = new ScoreMoneyEntity(R.drawable.shouyi_send,
                                    ""+data.getData().get(i).getContent(),""+data.getData().get(i).getAdd_time(),
                                    ""+data.getData().get(i).getNumber(),""+data.getData().get(i).getId(),""+data.getData().get(i).getType(),data.getData().get(i).getGet_type());
                            flist.add(sc);
                        }
                        adapter.notifyDataSetChanged();


                    }else {
                        ToastUtil.makeText(GoldQuanActivity.this,"没有更多啦！");
                    }

                } else {
                    // A non-2xx response is handled the same way as a network failure.
                    resetLoadState();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                resetLoadState();
            }
        });
    }

    /**
     * Ends whichever gesture is pending and reports it as failed, so the refresh layout does not
     * keep spinning.
     */
    private void resetLoadState() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the increment made in onLoadMore. Example: page 3 fails, page returns to 2,
            // and the next load-more asks for 3 again.
            page--;
            smartRefreshLayout.finishLoadMore(false);
        }
    }



}
