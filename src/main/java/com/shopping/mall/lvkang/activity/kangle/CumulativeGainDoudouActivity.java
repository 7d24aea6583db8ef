/*
 * Shows the stored user's records as a paged list, with a total figure above it from a user-info
 * request and a button that opens ExtractDoudouActivity. onCreate binds the views, initViews wires
 * the list and its pull-to-refresh and load-more listeners, and onResume fetches the total and
 * reloads from page 1. show_list posts the user id and the shared page number, then appends each
 * returned record, with its own get_type, to datalist. The isRefresh and isLoadMore flags tell the
 * callbacks which spinner to stop, and count, the server's total, limits how far load-more goes.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.bean.QuanLiushui;
import com.shopping.mall.lvkang.model.newadapter.DoudouWaterListAdapter;
import com.shopping.mall.lvkang.model.newentitys.DoudouWaterListEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CumulativeGainDoudouActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_extract)
    TextView tv_extract;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_listdata)
    RecyclerView rv_listdata;

    @BindView(R.id.iv_emity)
    ImageView iv_emity;

    @BindView(R.id.tv_sumShouyi)
    TextView tv_sumShouyi;

    Gson gson = new Gson();
    Context mcontext;

    /**
     * Set by the listeners just before show_list and cleared by its callbacks, which use them to
     * pick the spinner to finish.
     */
    boolean isRefresh, isLoadMore;
    /**
     * One-based page sent with each request. Load-more raises it before the call and a failure
     * lowers it back.
     */
    int page = 1;
    DoudouWaterListAdapter adapter;
    /**
     * The adapter holds this same list object, so rows are cleared and appended in place and each
     * change is followed by notifyDataSetChanged.
     */
    List<DoudouWaterListEntity> datalist = new ArrayList<DoudouWaterListEntity>();

    /**
     * Record total from the latest list response, zero before any arrives; paging treats it as 10
     * rows per page.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cumulative_gain_doudou);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        ButterKnife.bind(this);
        this.mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        tv_title.setText("累计抵扣券");

        // One span in vertical orientation gives a single-column list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_listdata.setLayoutManager(layoutmanger);
        adapter = new DoudouWaterListAdapter(datalist, mcontext);
        rv_listdata.setAdapter(adapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Worked case: count 35 gives 35/10 = 3, so pages 2, 3 and 4 can be requested from
                // pages 1 to 3, and at page 4 loading stops. The remainder is dropped by integer
                // division.
                if ((count / 10) >= page) {
                    isLoadMore = true;
                    page++;
                    show_list();
                } else {
                    isLoadMore = false;
                    // Nothing more to request; only the spinner is closed, after 1000 ms.
                    refreshLayout.finishLoadMore(1000);
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Clears the rows immediately so stale entries are not visible while page 1 loads
                // again.
                datalist.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                show_list();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPersonInfo();
        // This condition is true whenever the list exists, so it always clears. Page is reset, so
        // resuming refetches from the first page.
        if (datalist != null || datalist.size() > 0) {
            datalist.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        // This call leaves isRefresh false, so the response appends to the list emptied above.
        show_list();
    }


    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_extract.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_extract:
                // The tv_extract button opens ExtractDoudouActivity; nothing is passed in the
                // intent.
                Intent intent = new Intent(mcontext, ExtractDoudouActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Body for the user-info call: user id and token from shared preferences, read through the
     * context field inherited from BaseActivity.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return body;
    }

    //获取用户信息
    private void showPersonInfo() {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        try {
                            // The Object body is turned back into JSON and parsed as PersonInfo. A
                            // null body leaves data null, so the exception that follows is caught
                            // below and only logged.
                            final PersonInfo data = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                            }.getType());
                            if (data.code == 0) {
                                // This screen shows getDou_total. A missing value or the text
                                // "null" shows 0.00, and a nonzero code leaves the field
                                // unchanged.
                                if (data.data.getDou_total() == null || data.data.getDou_total().equals("null")) {
                                    tv_sumShouyi.setText("0.00");
                                } else {
                                    tv_sumShouyi.setText("" + data.data.getDou_total());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("error", e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        toast("网络请求失败,请稍后再试");
                    }
                });
    }

    /**
     * Showing the loading dialog here means every list request opens it when its body is built;
     * both callbacks close it.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        DialogUtils.showDialog(mcontext, "加载中...");
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("page", page);
        return body;
    }


    //获取抵扣券流水明细
    private void show_list() {
        RetrofitFactory.getInstance().post_show_doudouSum_waterlist(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        try {
                            // On a refresh response the list is cleared once more, so only page-1
                            // rows remain. Both spinners stop before parsing, so a parse error
                            // cannot leave them running.
                            if (isRefresh) {
                                datalist.clear();
                                isRefresh = false;
                                smartRefreshLayout.finishRefresh(500);
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                smartRefreshLayout.finishLoadMore(1000);
                            }
                            final QuanLiushui data = gson.fromJson(gson.toJson(response.body()), new TypeToken<QuanLiushui>() {
                            }.getType());
                            count = data.getCount();
                            if (data.getData().size() > 0) {
                                DoudouWaterListEntity list;
                                for (int i = 0; i < data.getData().size(); i++) {
                                    // Id, content and number become strings by concatenation, and
                                    // the row type comes from each record's get_type.
                                    list = new DoudouWaterListEntity("" + data.getData().get(i).getId() + "", "" + data.getData().get(i).getContent() + "", data.getData().get(i).getAdd_time(), "" + data.getData().get(i).getNumber() + "", data.getData().get(i).getGet_type());
                                    datalist.add(list);
                                }
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                iv_emity.setVisibility(View.GONE);
                            } else {
                                // With no rows on page 1, the empty-state image replaces the list.
                                // On a later page the rows already loaded stay visible.
                                if (page <= 1) {
                                    iv_emity.setVisibility(View.VISIBLE);
                                    smartRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    smartRefreshLayout.setVisibility(View.VISIBLE);
                                    iv_emity.setVisibility(View.GONE);
                                }

                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // Any exception from parsing or a null field is shown to the user as
                            // toast text.
                            toast(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        DialogUtils.dismiss();
                        if (isRefresh) {
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh(500);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                            // Restores the page number raised by onLoadMore, so the next load-more
                            // repeats that page.
                            page--;
                            smartRefreshLayout.finishLoadMore(1000);
                        }
                    }
                });
    }
}
