/*
 * Shows a paged list of same-city items for one category, using the type id, city, area and title
 * passed in the starting intent. show_list sends the current page to the server through
 * RetrofitFactory and turns each returned item into a SamecityTuijianEntity appended to datalist,
 * which the adapter shows in a single-column list. Pull-to-refresh resets page to 1 and load-more
 * moves to the next page while count says pages remain. The isRefresh and isLoadMore flags tell
 * the async callback whether to empty the list first and which indicator to close. A failed
 * load-more rolls page back.
 */
package com.shopping.mall.lvkang.activity.home;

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
import com.shopping.mall.lvkang.adapter.SametuijianAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.entity.SamecityTuijianEntity;
import com.shopping.mall.lvkang.model.newbeen.SametownClassListBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*点击分类产生分类列表*/
public class SameTownClassActivity extends BaseActivity {
    /**
     * Views filled in by ButterKnife.bind in onCreate; tv_emity is made visible when a reply
     * carries no items.
     */
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_emity)
    TextView tv_emity;
    Context context2;
    /**
     * Set by the refresh and load-more listeners, then read and cleared in the show_list
     * callbacks.
     */
    boolean isRefresh, isLoadMore;
    SametuijianAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so items added here show up after
     * notifyDataSetChanged.
     */
    List<SamecityTuijianEntity> datalist = new ArrayList<>();
    /**
     * 1-based page sent by setBody: raised by load-more, reset by refresh, lowered again when a
     * load-more request fails.
     */
    int page = 1;
    Gson gson = new Gson();
    /**
     * Total item count from the last reply; it stays 0 until the first reply, so (0+9)/10 = 0 is
     * not above page 1 and load-more reports the end.
     */
    int count ;
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_town_class);
        // Must run before initViews, which reads the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        context2 = this;

        initViews();
        initEvents();
    }

    @Override
    protected void initViews () {
        // Closed in both onResponse and onFailure of show_list.
        DialogUtils.showDialog(context2, "加载中...");
        tv_title.setText(getIntent().getStringExtra("title"));
        // The request is enqueued before the adapter exists; its callback runs later and uses
        // adapter, so it must stay assigned below.
        show_list();
        // One span in vertical orientation gives a plain single-column list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(layoutmanger);
        adapter = new SametuijianAdapter(datalist, context2);
        rv_home.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore (@NonNull RefreshLayout refreshLayout) {

                // Assumes 10 items per page: the page total is count/10 rounded up, so with count 35
                // and page 3 page 4 is still asked for, and with page 4 more loading stops.
                if ((count + 9)/10>page) {
                    isLoadMore = true;
                    page++;
                    show_list();
                } else {
                    isLoadMore = false;
                    // No request is made here, so the load-more indicator is closed directly.
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(context2,"已经到底啦！");
                    tv_emity.setVisibility(View.GONE);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout) {
                // The old items are cleared only when the reply arrives, so they stay visible
                // while the request is pending and also after a failed refresh.
                isRefresh = true;
                page = 1;
                show_list();
                tv_emity.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initEvents () {
        rl_back.setOnClickListener(this);

    }

    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();

                break;
        }
    }

    /**
     * Reads page when it is called, so page must already be updated before show_list runs.
     */
    private HashMap<String, Object> setBody () {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("fivepic_id", getIntent().getStringExtra("typeid"));
        stringObjectHashMap.put("city",getIntent().getStringExtra("city"));
        stringObjectHashMap.put("area", getIntent().getStringExtra("area"));
        stringObjectHashMap.put("page", page);
        Log.e("body", "" + stringObjectHashMap.toString());
        return stringObjectHashMap;
    }

    public void show_list () {
        RetrofitFactory.getInstance()
                .show_samecity_list(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse (Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        // On refresh the list is emptied before page 1 is appended, so items are
                        // not duplicated.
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
                        if (response.isSuccessful()) {
                            // The body arrives as a generic Object; serializing it back to JSON
                            // lets Gson rebuild it as SametownClassListBeen.
                            SametownClassListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SametownClassListBeen>() {
                            }.getType());
                            // Stored before the code check, so it is updated even when the server
                            // reports an error code.
                            count = data.getCount();
                            if (data.getCode() == 0) {
                                Log.e("count", "" + data.getCount());
                                if (data.getData().size() > 0) {
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        Log.e("ee", "" + data.getData().get(i).getPicurl1());
                                        String[] picurl;
                                        // A null or empty picture string is concatenated with "",
                                        // so null becomes the text "null" in the entity.
                                        if ((data.getData().get(i).getPicurl1()==null)||(data.getData().get(i).getPicurl1().isEmpty())) {
                                            SamecityTuijianEntity sle = new SamecityTuijianEntity(data.getData().get(i).getId() + "", data.getData().get(i).getPicurl1() + "", data.getData().get(i).getTitle() + "", data.getData().get(i).getType() + "", data.getData().get(i).getAddtime() + "", data.getData().get(i).getSee() + "", data.getData().get(i).getIs_hot());
                                            datalist.add(sle);
                                        } else {
                                            // only the first of the comma-separated pictures is shown
                                            picurl = data.getData().get(i).getPicurl1().split(",");
                                            SamecityTuijianEntity sless = new SamecityTuijianEntity(data.getData().get(i).getId() + "", picurl[0], data.getData().get(i).getTitle() + "", data.getData().get(i).getType() + "", data.getData().get(i).getAddtime() + "", data.getData().get(i).getSee() + "", data.getData().get(i).getIs_hot());
                                            datalist.add(sless);
                                        }


                                    }
                                } else {
                                    tv_emity.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // On a non-zero code the server message is shown and the list is
                                // left unchanged.
                                toast(data.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure (Call<Object> call, Throwable t) {
                        DialogUtils.dismiss();
                        if (isRefresh) {
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh(500);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                            // Undoes the page++ from onLoadMore, so the next load-more asks for
                            // the same page again.
                            page--;
                            smartRefreshLayout.finishLoadMore(1000);
                        }
                        toast("网络繁忙，请稍后再试...");
                    }
                });
    }

}
