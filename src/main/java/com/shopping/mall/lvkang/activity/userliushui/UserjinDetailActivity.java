/*
 * Shows either a bonus balance (type extra "00") or an agent commission balance with its running
 * total, and below it a paged list of records with pull-to-refresh and load-more. onCreate picks
 * the balance request and the labels, builds the adapter over flist, and fetches page 1 through
 * initListener. The refresh and load-more listeners set page and the isRefresh/isLoadMore flags
 * before calling initListener again. Its callbacks then use those flags to clear or append and to
 * stop the spinners, store the server's page total in count, and on failure roll page back to
 * loadedPage. The withdraw button opens TianxianActivcty with a tixian_type chosen from the title
 * text set in onCreate.
 */
package com.shopping.mall.lvkang.activity.userliushui;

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
import com.shopping.mall.lvkang.activity.usercenter.TianxianActivcty;
import com.shopping.mall.lvkang.adapter.YongjinAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.Jiangjinbeen;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.entity.YongjinEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserjinDetailActivity extends AppCompatActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Context context;
    @BindView(R.id.rl_vipReview)
    RecyclerView recyclerview;
    /**
     * Backing list shared with the adapter by reference: records are appended in place and a
     * refresh clears it, so the adapter has to be notified after each change.
     */
    List<YongjinEntity> flist = new ArrayList<>();
    private ImageView cartback_head;
    private TextView tv_zonge;

    /**
     * Set by the refresh listener and cleared in either callback of initListener; a successful
     * response while it is set clears flist before the new page is appended.
     */
    boolean isRefresh;
    /**
     * Set only when another page exists, and cleared in either callback of initListener so the
     * load-more spinner is stopped exactly once.
     */
    boolean isLoadMore;
    Gson gson = new Gson();
    /**
     * Page the next list request asks for: starts at 1, goes back to 1 on refresh and is
     * incremented on load more.
     */
    int page = 1;
    /**
     * Last page whose response succeeded; onFailure copies it back into page so a failed load-more
     * does not skip a page.
     */
    int loadedPage = 1;
    /**
     * Page total reported by the server; it stays 0 until the first list response, so load more is
     * refused before then.
     */
    int count;
    @BindView(R.id.tv_jiangjin)
    TextView tv_jiangjin;
    private TextView te_number;
    private TextView te_sendmessage_title;
    @BindView(R.id.text_user_tixian)
    TextView text_user_tixian;
    @BindView(R.id.tv_zonge2)
    TextView tv_zonge2;
    private YongjinAdapter adapter;
    String type = "00";
    /**
     * Toast text for an empty page; onCreate replaces it depending on type.
     */
    String tishititle = "暂时没有更多了";
    Intent intent;
    @BindView(R.id.tv_yongjinsum1)
    TextView tv_yongjinsum1;
    @BindView(R.id.tv_yongjinzonge)
    TextView tv_yongjinzonge;
    HeaderAndFooterWrapper headerAndFooterWrapper;//headerview

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vip_order);
        //获取注解
        ButterKnife.bind(this);
        intent = getIntent();
        context = getApplicationContext();
        RelativeLayout rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        findViewById(R.id.tv_title);
        tv_zonge = (TextView) findViewById(R.id.tv_zonge);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        // "00" selects the bonus view; any other value selects the commission view with the total
        // row shown.
        type = getIntent().getStringExtra("type");
        if (getIntent().getStringExtra("type").equals("00")) {
            // showPersonInfo shows a loading dialog through setpBody; showPersonInfo2 does not.
            showPersonInfo();
            te_sendmessage_title.setText("我的奖金");
            tv_zonge2.setText("我的奖金：");
            tishititle = "暂无奖金记录，请多多努力！";
            tv_yongjinsum1.setVisibility(View.GONE);
            tv_yongjinzonge.setVisibility(View.GONE);
        } else {
            showPersonInfo2();
            te_sendmessage_title.setText("代理佣金");
            tv_zonge2.setText("我的代理佣金：");
            tishititle = "暂时没有更多了额！";
            tv_yongjinsum1.setVisibility(View.VISIBLE);
            tv_yongjinzonge.setVisibility(View.VISIBLE);
            // Placeholder total until showPersonInfo2's response sets it.
            tv_yongjinzonge.setText("0.00");
        }
        // One span in a vertical staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        adapter = new YongjinAdapter(flist, context);
        recyclerview.setAdapter(adapter);
        // Despite its name, initListener sends the list request; this call loads page 1.
        initListener();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserjinDetailActivity.this.finish();
            }
        });
        //提现点击

        text_user_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The withdraw type follows the title text assigned in onCreate, so changing
                // either title string there changes this branch.
                if (te_sendmessage_title.getText().toString().equals("代理佣金")) {
                    Intent intent = new Intent(UserjinDetailActivity.this, TianxianActivcty.class);
                    intent.putExtra("tixian_type", "dailiyongjin");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(UserjinDetailActivity.this, TianxianActivcty.class);
                    intent.putExtra("tixian_type", "jiangjin");
                    startActivity(intent);
                }

            }
        });
        //刷新器的监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // count is a page total: with count 3 and page 1, two load-mores fetch pages 2 and
                // 3; at page 3 the else branch stops the spinner and shows a toast.
                if (page < count) {
                    isLoadMore = true;
                    page++;
                    initListener();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(UserjinDetailActivity.this, "已经没有啦");
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // flist is cleared only when the response succeeds, so a failed refresh keeps the
                // old list on screen.
                page = 1;
                initListener();
            }
        });
    }

    //请求参数，同时显示加载框
    private HashMap<String, Object> setpBody() {
        // Builds the user_id/token body and, as a side effect, shows the loading dialog; both
        // callbacks of showPersonInfo dismiss it.
        HashMap<String, Object> body = new HashMap<>();
        DialogUtils.showDialog(this, "加载中...");
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    /**
     * 用户个人信息
     */
    private void showPersonInfo() {
        // Re-serialises the untyped body with Gson and parses it as PersonInfo. A non-null msg
        // shows the distribution money in both balance views; otherwise both show 0.00.
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());

                    Log.e("shouyi1", "" + response);
                    if (fenxiao.msg != null) {
                        tv_jiangjin.setText("" + fenxiao.data.getDistribution_money());
                        tv_zonge.setText("" + fenxiao.data.getDistribution_money());
                    } else {
                        tv_jiangjin.setText("" + "0.00");
                        tv_zonge.setText("0.00");
                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    private HashMap<String, Object> setp2Body() {
        // Same body as setpBody but without the loading dialog; used by showPersonInfo2.
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    /**
     * 用户个人信息
     */
    private void showPersonInfo2() {
        // Commission balance request: dai_money fills both balance views and dai_total fills the
        // total row. A failed call leaves the placeholders from onCreate.
        RetrofitFactory.getInstance().post_showpersonInfo(setp2Body()).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    PersonInfo fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());

                    // A null or non-numeric dai_money counts as zero; only a positive
                    // amount is shown, anything else shows 0.00.
                    double daiMoney;
                    try {
                        daiMoney = Double.parseDouble(fenxiao.data.getDai_money());
                    } catch (NullPointerException | NumberFormatException e) {
                        daiMoney = 0;
                    }
                    if (daiMoney > 0) {
                        tv_jiangjin.setText("" + fenxiao.data.getDai_money());
                        tv_zonge.setText("" + fenxiao.data.getDai_money());
                    } else {
                        tv_jiangjin.setText("" + "0.00");
                        tv_zonge.setText("0.00");
                    }
                    // dai_total is shown only when it is non-null, non-empty and not the text
                    // "null"; any of those cases shows 0.00.
                    if ((null != fenxiao.data.getDai_total()) && (!fenxiao.data.getDai_total().isEmpty()) && (!fenxiao.data.getDai_total().equals("null"))) {

                        tv_yongjinzonge.setText("" + fenxiao.data.getDai_total());
                    } else {
                        tv_yongjinzonge.setText("0.00");
                    }


                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    private HashMap<String, Object> setBody() {
        // List body: user_id and the current page, plus type 9 only when the extra is exactly "9";
        // unlike the balance bodies, no token is added.
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        if (getIntent().getStringExtra("type").equals("9")) {
            body.put("type", "9");

        }
        body.put("page", page);
        Log.e("user_idbody", "" + body.toString());
        return body;
    }

    private void initListener() {
        // Fetches the page held in page and merges it into flist according to the refresh and
        // load-more flags.
        RetrofitFactory.getInstance().post_showYongjinwaters(setBody()).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A non-2xx response leaves isRefresh and isLoadMore set and the spinners
                // running; onFailure resets them.
                if (response.isSuccessful()) {
                    if (isRefresh) {
                        flist.clear();
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    Jiangjinbeen fenxiao = gson.fromJson(gson.toJson(response.body()), new TypeToken<Jiangjinbeen>() {
                    }.getType());
                    count = fenxiao.getCount();
                    // Records this page as loaded, so a later failure rolls back to it.
                    loadedPage = page;
                    if (fenxiao.getData().size() > 0) {
                        for (int i = 0; i < fenxiao.getData().size(); i++) {
                            // Each field is converted with "" +, so a null value becomes the text
                            // "null" in the entry.
                            YongjinEntity yj = new YongjinEntity("" + fenxiao.getData().get(i).getContent(),
                                    "" + fenxiao.getData().get(i).getAdd_time(),
                                    "" + fenxiao.getData().get(i).getCommission(),
                                    "" + fenxiao.getData().get(i).getType(),
                                    "" + fenxiao.getData().get(i).getT_uid(),
                                    "" + fenxiao.getData().get(i).getOrder_id()
                            );
                            flist.add(yj);

                        }

                    } else {
                        // An empty page only shows the toast; count and loadedPage were still
                        // updated above.
                        ToastUtil.makeText(UserjinDetailActivity.this, tishititle);
                    }

                    // Full notify, because the list may have been cleared as well as appended.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isRefresh) {
                    isRefresh = false;
                    // Passing false ends the spinner as a failed refresh; load more does the same
                    // below.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(false);
                }
                // Undoes the increment. For example, loadedPage 2 and a load-more that set page to
                // 3: after a failure page is back to 2, so the next load-more asks for page 3
                // again.
                page = loadedPage;
                ToastUtil.makeText(UserjinDetailActivity.this, "加载失败，请稍后重试");
            }
        });
    }


}
