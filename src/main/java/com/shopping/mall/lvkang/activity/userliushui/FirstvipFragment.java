/*
 * Shows the child_list records of a paged POST response in a single-column list inside a
 * pull-to-refresh layout. onCreateView binds views, attaches the adapter to the shared viplist and
 * fires the first request; refresh resets page to 1 and load-more advances it. The listeners set
 * the isRefresh and isLoadMore flags and the callbacks clear them, which tells the shared initData
 * callback whether to clear the list and which spinner to stop. The adapter reads viplist
 * directly, so rows appear only after notifyDataSetChanged.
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

public class FirstvipFragment extends Fragment {

    Context context;
    /**
     * Holds the count field of the last response and serves as the page limit for load-more; it is
     * 0 until the first response arrives.
     */
    int count;
    boolean isRefresh;
    boolean isLoadMore;
    @BindView(R.id.tv_order_emity)
    TextView tv_order_emity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    NewJinAdapter adapter;
    /**
     * Backing list owned by this fragment and handed to NewJinAdapter; it is changed in place and
     * never replaced, so the adapter keeps seeing it.
     */
    List<MyfirstVip> viplist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Page number sent with each request, starting at 1.
     */
    int page = 1;
    private TextView te_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_myfirst_vip, container, false);
        ButterKnife.bind(this, v);
        context = v.getContext();
        // One span with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so this
        // behaves as a single-column vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, 1);
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new NewJinAdapter(viplist, context);
        recyclerview.setAdapter(adapter);
        initData();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count 3, the next two pulls load pages 2 and 3; a third pull at
                // page 3 only stops the spinner after 1000 ms and shows the no-more toast.
                if (page < count) {
                    isLoadMore = true;
                    page = page + 1;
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
                // Old rows stay visible after this reset; onResponse clears them once it sees
                // isRefresh.
                page = 1;
                initData();
            }
        });
        return v;
    }

    /**
     * Builds the form map from the stored USER_ID, a fixed type "1" and the current page, so page
     * must be set before initData reads it.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("type", "1");
        body.put("page", page);
        return body;
    }

    private void initData() {
        RetrofitFactory.getInstance().post_showfirstVip(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("tixianresponse", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The list is cleared only on a successful refresh response, so a failed
                    // refresh leaves the old rows in place.
                    if (isRefresh) {
                        viplist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The body arrives as Gson's generic maps, so it is serialized back to JSON
                    // and parsed into FirstVip.
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<FirstVip>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    count = vip.count;
                    // A page with no children shows the empty-state message instead of adding
                    // rows.
                    if (vip.data.child_list.size() > 0) {
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            Log.e("shouyi2", "" + vip.data.child_list.get(i).getFirst_vip());
                            // Concatenating with "" turns each getter's value into a String, so a
                            // null field becomes the text "null".
                            MyfirstVip my = new MyfirstVip(
                                    "" + vip.data.child_list.get(i).getHead_pic(),
                                    "" + vip.data.child_list.get(i).getName(),
                                    "" + vip.data.child_list.get(i).getFirst_vip(),
                                    "" + vip.data.child_list.get(i).getMobile(),
                                    "" + vip.data.child_list.get(i).getIdentity(),
                                    "" + vip.data.child_list.get(i).getReg_time(),
                                    "" + vip.data.child_list.get(i).getFirst_count(),
                                    "" + vip.data.child_list.get(i).getLeader_mobile(),
                                    "" + vip.data.child_list.get(i).getRe_code(),
                                    0,
                                    vip.data.child_list.get(i).getNew_level()
                            );
                            viplist.add(my);
                        }
                    } else {
                        tv_order_emity.setVisibility(View.VISIBLE);
                        tv_order_emity.setText("您暂时还没有团员，赶快去招募领取奖金吧！");
                    }

                    adapter.notifyDataSetChanged();
                }
            }


            // Failures stop any refresh or load-more spinner started by the user and show a message.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoing the increment made by the load-more listener lets the next pull
                    // request the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                ToastUtil.makeText(context, "网络错误，请稍后重试");
            }
        });
    }

}
