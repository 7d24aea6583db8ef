/*
 * Shows a paged list of second-level members in a pull-to-refresh list. onCreateView binds the
 * views, builds the adapter over viplist and asks for page 1. Pulling down resets page to 1 and
 * sets isRefresh; pulling up raises page and sets isLoadMore; both then call initData. The
 * response callback reads those flags to decide whether to clear the list and which spinner to
 * stop, then appends the rows and tells the adapter. page, count, the two flags and viplist are
 * shared between the listeners and the callback.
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

public class ScendvipFragment extends Fragment {

    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    private TextView te_number;
    /**
     * The adapter holds this same list object, so rows are changed in place and followed by
     * notifyDataSetChanged.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    NewJinAdapter adapter;
    Gson gson = new Gson();
    Context context;
    /**
     * 1-based page number sent with each request. It moves by one per load-more, and onFailure
     * moves it back after a failed load-more.
     */
    int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Each flag is set by a listener before initData and cleared by whichever callback ends that
     * request, so the first load runs with both flags false.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Page total from the last successful response, compared with page to decide whether another
     * page may be asked for.
     */
    int count;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();

        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//流布局才可以使用StaggeredGridLayoutManager
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new NewJinAdapter(viplist, context);
        recyclerview.setAdapter(adapter);
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With count 3, the next two pulls fetch pages 2 and 3. At page 3 the test fails,
                // so no request is sent; the spinner is closed after a 1000 ms delay and a toast
                // is shown.
                if (page < count) {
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
                // Reset to 1 so the reply rebuilds the list from the start. The old rows stay
                // until a successful reply clears them.
                page = 1;
                initData();
            }
        });
        return v;
    }

    /**
     * Builds the request body: the stored user id, a fixed type of "2" and the current page. It is
     * built at call time, so it carries whatever page the listener just set.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "2");
        body.put("page", page);
        return body;

    }

    private void initData() {
        RetrofitFactory.getInstance().post_showfirstVip(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                        Log.e("tixianresponse", gson.toJson(response.body()));
                        if (response.isSuccessful()) {
                            // The list is cleared here, only on success, so a failed refresh
                            // leaves the old rows on screen.
                            if (isRefresh) {
                                viplist.clear();
                                isRefresh = false;
                                smartRefreshLayout.finishRefresh(500);
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                smartRefreshLayout.finishLoadMore(1000);
                            }

                            // The body arrives as a plain Object, so it is turned back into JSON
                            // and parsed again into FirstVip.
                            FirstVip vip = gson.fromJson(gson.toJson(response.body())
                                    , new TypeToken<FirstVip>() {
                                    }.getType());
                            Log.e("shouyi1", response + "");
                            Log.e("shouyi2", vip.data.child_list.size() + "");

                            count = vip.count;
                            // An empty child_list shows the empty notice instead of adding rows.
                            if (vip.data.child_list.size() > 0) {
                                for (int i = 0; i < vip.data.child_list.size(); i++) {
                                    // Each field is joined with "" to make a string, so a null
                                    // becomes the text "null". The 0 and the level are passed as
                                    // they are.
                                    MyfirstVip my = new MyfirstVip(vip.data.child_list.get(i).getHead_pic() + "",
                                            vip.data.child_list.get(i).getName() + "",
                                            vip.data.child_list.get(i).getFirst_vip() + "",
                                            vip.data.child_list.get(i).getMobile() + "",
                                            vip.data.child_list.get(i).getIdentity() + "",
                                            vip.data.child_list.get(i).getReg_time() + "",
                                            vip.data.child_list.get(i).getFirst_count() + "",
                                            vip.data.child_list.get(i).getLeader_mobile() + "",
                                            vip.data.child_list.get(i).getRe_code() + "",
                                            0, vip.data.child_list.get(i).getNew_level());
                                    viplist.add(my);
                                }

                            } else {

                                tv_order_emity.setVisibility(View.VISIBLE);
                                tv_order_emity.setText("您暂时还没有二级团员，赶快去招募领取奖金吧！");
                            }
                            // Runs in both branches, so a refresh that returns no rows still
                            // empties the list on screen.
                            adapter.notifyDataSetChanged();
                        }


                    }

                    // A failure stops whichever spinner is running, clears its flag and steps a
                    // load-more page back so it can be asked for again.
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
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
