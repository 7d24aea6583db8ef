/*
 * Shows the user's first-level referrals as a paged list with pull-to-refresh and
 * pull-to-load-more. viplist is shared with the adapter: initData appends each returned page to it
 * and then calls notifyDataSetChanged. Both gestures change page and call initData. The flags
 * isRefresh and isLoadMore tell the shared callback whether to clear the list, which indicator to
 * finish, and whether a failed load must roll page back.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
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

public class MyfirstVipActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;

    Context context;
    NewJinAdapter adapter;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private TextView te_number;
    boolean isRefresh;
    boolean isLoadMore;

    List<MyfirstVip> viplist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * This is the count from the last reply. Load-more keeps asking for pages while page is at
     * most this value.
     */
    int count;
    int page=1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfirst_vip);
        ButterKnife.bind(this);

        context = this.getApplicationContext();
        te_sendmessage_title.setText("我的推广");

        cartback_head.setOnClickListener(this);


        // One span with orientation 1, which is VERTICAL, so the staggered grid behaves as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, 1);
        recyclerview.setLayoutManager(layoutmanger);
        // The adapter is given viplist itself. Adding to or clearing that list, followed by
        // notifyDataSetChanged, is what updates the screen.
        adapter = new NewJinAdapter(viplist, context);
        recyclerview.setAdapter(adapter);

        initData();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with count = 3 and page = 3, the check passes, page becomes 4 and a
                // request is sent. On the next pull, 4 > 3, so no request is made.
                if (page <= count) {
                    isLoadMore = true;
                    page++;
                    initData();
                } else {
                    // No request is sent here. The load-more indicator simply closes after 1000
                    // ms.
                    smartRefreshLayout.finishLoadMore(1000);
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh asks for the first page, and the list is cleared only when that reply
                // arrives.
                page = 1;
                initData();
            }
        });

    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        // type is always "1", and page is read at call time, so it reflects any increment or reset
        // made just before initData.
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
                    // The list is cleared only when the refresh reply succeeds. If the refresh
                    // fails, the old rows stay visible.
                    if (isRefresh) {
                        viplist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(1000);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    FirstVip vip = gson.fromJson(gson.toJson(response.body()), new TypeToken<FirstVip>() {
                    }.getType());

                    Log.e("shouyi1", "" + response);
                    Log.e("shouyi2", "" + vip.data.child_list.size());
                    // count is overwritten on every successful reply, so the load-more limit
                    // follows the latest server value.
                    count = vip.count;
                    // An empty page adds nothing and shows a "no more" toast. The adapter is still
                    // notified.
                    if (vip.data.child_list.size() > 0) {
                        for (int i = 0; i < vip.data.child_list.size(); i++) {
                            // Prefixing each value with "" turns it into a String. A null value
                            // becomes the text "null".
                            MyfirstVip my = new MyfirstVip(
                                    "" + vip.data.child_list.get(i).getHead_pic(),
                                    "" + vip.data.child_list.get(i).getName(),
                                    "" + vip.data.child_list.get(i).getLimit_status(),
                                    "" + vip.data.child_list.get(i).getMobile(),
                                    "" + vip.data.child_list.get(i).getLevel(),
                                    "" + vip.data.child_list.get(i).getReg_time(),
                                    "" + vip.data.child_list.get(i).getFirst_count()
                            );
                            viplist.add(my);
                        }
                    } else {
                        ToastUtil.makeText(MyfirstVipActivity.this, "没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Going back one page undoes the increment made in onLoadMore, so the next
                    // pull asks for the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
