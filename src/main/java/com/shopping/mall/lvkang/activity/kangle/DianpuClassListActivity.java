/*
 * Lists the shops of one category page by page from a Retrofit call, with pull-to-refresh and
 * scroll-to-load-more. The category id, longitude, latitude and title all come from the launching
 * intent. The listeners and the response callback share the page, isRefresh and isLoadMore fields.
 * A listener sets a flag and the page, then calls show_list. The callback reads the flag to clear
 * the list or close the matching spinner, then appends the rows it parsed. count holds the
 * server's total and decides whether more pages are requested.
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
import com.shopping.mall.lvkang.model.bean.ShoptypeListBeen;
import com.shopping.mall.lvkang.model.newadapter.DianpuListAdapter;
import com.shopping.mall.lvkang.model.newentitys.DianpuListEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DianpuClassListActivity extends BaseActivity{


    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_emity)
    TextView tv_emity;

    /**
     * Handed to the adapter when it is built and afterwards only cleared and appended, never
     * reassigned.
     */
    List<DianpuListEntity> datalist = new ArrayList<>();
    DianpuListAdapter adapter;
    Context mcontext;
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Total number of shops reported by the last successful response, compared against page*10 to
     * decide whether another page exists.
     */
    int count;
    int page = 1;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianpu_class_list);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this,true);
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        DialogUtils.showDialog(mcontext,"加载中...");

        tv_title.setText(getIntent().getStringExtra("title"));

        // The first request is sent before the adapter below is built; show_list only enqueues it,
        // and the callback that uses adapter is delivered later.
        show_list();


        // One span in the vertical direction gives a single-column list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(layoutmanger);
        adapter = new DianpuListAdapter(datalist,mcontext);
        rv_home.setAdapter(adapter);
        //设置上拉加载的监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // More pages are requested only while count exceeds the shops covered by the
                // loaded pages, which assumes ten shops per page; a partial last page is still
                // requested.
                if (count>page*10){
                    isLoadMore = true;
                    // Example: with count 25 and page 2, 25 > 20, so page becomes 3 and the last
                    // five shops are requested; with count 20 the else branch ends loading
                    // instead.
                    page = page + 1;
                    show_list();
                }else {
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(mcontext,"已经到底啦！");
                    tv_emity.setVisibility(View.GONE);
                }
            }
        });
        //设置下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; the old rows stay on screen until the response
                // arrives and clears them.
                isRefresh = true;
                page = 1;
                show_list();
            }
        });
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }


    /**
     * The body reads page at call time, so page must already hold the page being requested.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("cat_id", getIntent().getStringExtra("typeid"));
        body.put("lng", getIntent().getStringExtra("lng"));
        body.put("lat", getIntent().getStringExtra("lat"));
        body.put("page", page);

        Log.e("body", "" + body.toString());
        return body;
    }

    public void show_list() {
        Call<Object> message = RetrofitFactory.getInstance().show_shoptype_list(setBody());
        message.enqueue(new retrofit2.Callback<Object>() {


            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // Clearing happens only here, once a response is back, so a refresh that fails
                // keeps the previous list.
                if (isRefresh) {
                    datalist.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // An unsuccessful HTTP status only closes the dialog and spinners above; no
                // message is shown and the list is unchanged.
                if (response.isSuccessful()) {
                    // The call is typed with Object, so the body is serialised back to JSON and
                    // parsed again into ShoptypeListBeen.
                    ShoptypeListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShoptypeListBeen>() {
                    }.getType());
                    // count is set before the code check, so it updates even when the server
                    // reports an error code.
                    count = data.getCount();
                    if (data.getCode() == 0) {
                        Log.e("count", "" + data.getCount());
                        if (data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                Log.e("ee", "" + data.getData().get(i).getPic_ham());
                                if (data.getData().get(i).getPic_ham() != null && !data.getData().get(i).getPic_ham().isEmpty()) {
                                    // Only the first comma-separated picture is kept; for example
                                    // "a.jpg,b.jpg" gives "a.jpg".
                                    String[] pics = data.getData().get(i).getPic_ham().split(",");
                                    // Prefixing with "" turns each value into a String, so a null
                                    // value becomes the text "null".
                                    DianpuListEntity st = new DianpuListEntity("" + data.getData().get(i).getSupplier_id(), "" + data.getData().get(i).getName(), pics[0], "" + data.getData().get(i).getIcon_name(), "" + data.getData().get(i).getUser_name(),
                                            "" + data.getData().get(i).getAddress(), "" + data.getData().get(i).getJv());
                                    datalist.add(st);
                                } else {
                                    DianpuListEntity st = new DianpuListEntity("" + data.getData().get(i).getSupplier_id(), "" + data.getData().get(i).getName(), "", "" + data.getData().get(i).getIcon_name(), "" + data.getData().get(i).getUser_name(),
                                            "" + data.getData().get(i).getAddress(), data.getData().get(i).getJv());
                                    datalist.add(st);
                                }
                            }
                        }else {
                            // An empty page shows the empty-state text; rows already loaded stay
                            // in the list.
                            tv_emity.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                    } else {
                        toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Failures leave datalist untouched; a pending refresh or load-more spinner is
                // closed and a failed load-more page is requested again next time.
                DialogUtils.dismiss();
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    page = page - 1;
                    smartRefreshLayout.finishLoadMore(false);
                }
                toast("网络繁忙，请稍后再试...");
            }
        });
    }
}
