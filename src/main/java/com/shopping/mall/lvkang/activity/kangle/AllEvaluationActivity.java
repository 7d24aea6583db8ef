/*
 * Lists a product's reviews page by page, with pull-to-refresh and load-more. initData builds the
 * request from the page field and the goods id in the launching intent, and shows a loading
 * dialog. Its callback dismisses the dialog, finishes any pending refresh or load-more, and
 * appends the parsed reviews to datalist, the list the adapter shows. The isRefresh and isLoadMore
 * flags, set by the refresh listeners before calling initData, tell the callback whether to clear
 * the list first or to roll back the page on failure.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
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
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.newadapter.EvaluationAdapter;
import com.shopping.mall.lvkang.model.newbeen.CommentListBeen;
import com.shopping.mall.lvkang.model.newentitys.EvaluationlistEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllEvaluationActivity extends BaseActivity {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    Context mcontext;
    List<EvaluationlistEntity> datalist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * page is the next page to request, starting at 1. count is the total review count from the
     * last non-empty response, and it caps load-more.
     */
    int page = 1;
    int count;
    EvaluationAdapter adapter;
    /**
     * Set just before a request and reset in its callback, so the callback knows which gesture
     * triggered it and must be finished.
     */
    boolean isRefresh;
    boolean isLoadMore;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_evaluation);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this,true);
        ButterKnife.bind(this);
        mcontext = this;
        initViews();
        initEvents();
    }
    @Override
    protected void initViews() {
        // enqueue returns at once, so the response is handled only after the adapter below has
        // been set.
        initData();
        StaggeredGridLayoutManager layoutmanger  = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL );
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new EvaluationAdapter(datalist,mcontext);
        recyclerview.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Integer division: with count 25, count / 10 is 2, so pages 2 and 3 are fetched
                // and at page 3 the else branch reports no more. Before any data, count is 0,
                // which blocks load-more.
                if (page <= count / 10) {
                    isLoadMore = true;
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
                isRefresh = true;
                // Resets to the first page; the callback clears the old rows because isRefresh is
                // set.
                page  =  1 ;
                initData();
            }
        });
    }
    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }



    private HashMap<String, Object> setactivityBody() {
        HashMap<String, Object> body = new HashMap<>();
        // Building the body also shows the loading dialog, so each initData call pairs with a
        // dismiss in one of the callbacks.
        DialogUtils.showDialog(mcontext, "加载中...");
        // The goods id comes from the intent's "id" extra; if it is absent, null is sent.
        body.put("goods_id" , getIntent().getStringExtra("id"));
        body.put("page" , page);
        Log.e("combody", body.toString());
        return body;
    }

    public void initData() {
        RetrofitFactory.getInstance().post_comment_list(setactivityBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // The list is cleared only when the response arrives, so old rows stay on screen
                // while a refresh is in flight.
                if (isRefresh) {
                    datalist.clear();
                    adapter.notifyDataSetChanged();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                try {
                    if (response.isSuccessful()){
                        CommentListBeen  data = gson.fromJson(gson.toJson(response.body()),new TypeToken<CommentListBeen>(){}.getType());
                        // Rows are added only for code 0; other codes leave the list and the
                        // empty-view state unchanged.
                        if (data.getCode() == 0 ){
                            if  (data.getData().size()>0){
                                count  = data.getTotal();
                                for (int i =0 ;i<data.getData().size();i++){
                                    EvaluationlistEntity list = new EvaluationlistEntity(""+i,""+data.getData().get(i).getMobile(),data.getData().get(i).getHead_pic(),data.getData().get(i).getContent(),data.getData().get(i).getAdd_time());
                                    datalist.add(list);
                                }
                            }
                            else {
                                // An empty page after the first just means the end of the list, so
                                // the empty view stays hidden; an empty first page shows it.
                                if (page>1){
                                    tv_order_emity.setVisibility(View.GONE);
                                }
                                else {
                                    tv_order_emity.setVisibility(View.VISIBLE);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else {
                        AllEvaluationActivity.this.toast("接口暂时无法访问");
                    }
                }catch (Exception e){
                    // Any exception while parsing or reading the response, including a null field,
                    // is treated as an empty result.
                    tv_order_emity.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoes the page++ done before the failed load-more, so the next attempt asks
                    // for the same page.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                AllEvaluationActivity.this.toast("网络繁忙，请稍后再试");
            }
        });
    }
}
