/*
 * Runs a keyword search over same-city posts. Submitting typed text, or tapping one of four
 * hot-keyword labels, hides the hot panel, resets to page 1 and calls show_list. show_list sends
 * key and page to the server and appends the parsed rows to datalist for the adapter.
 * Pull-to-refresh reloads page 1, and load-more fetches the next page while the server-reported
 * count shows more remain. The listeners and the asynchronous callbacks share page, count,
 * search_name and the isRefresh and isLoadMore flags, which tell the callbacks which animation to
 * finish. Emptying the text box returns to the hot panel.
 */
package com.shopping.mall.lvkang.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.shopping.mall.lvkang.adapter.SametuijianAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.entity.SamecityTuijianEntity;
import com.shopping.mall.lvkang.model.newbeen.SametownClassListBeen;
import com.shopping.mall.lvkang.model.newbeen.SearchHistoryBean;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SamecitySearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_wantcontent)
    EditText et_wantcontent;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.tv_go_sou)
    TextView tv_go_sou;
    @BindView(R.id.tag_flow_layout)
    TagFlowLayout tag_flow_layout;

    @BindView(R.id.rl_hotsousuo)
    RelativeLayout rl_hotsousuo;
    @BindView(R.id.rv_sousuorecycler)
    RecyclerView rv_sousuorecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    TagAdapter tagAdapter;
    /**
     * Rows handed to the adapter; cleared on a new search or a successful refresh and appended to
     * by each page response, with notifyDataSetChanged after each change.
     */
    List<SamecityTuijianEntity> datalist = new ArrayList<>();
    SametuijianAdapter adapter;
    /**
     * Assigned in onCreate before initViews, which passes it to the adapter; also used for toasts
     * and the loading dialog.
     */
    Context context2;
    @BindView(R.id.tv_hot1)
    TextView tv_hot1;
    @BindView(R.id.tv_hot2)
    TextView tv_hot2;
    @BindView(R.id.tv_hot3)
    TextView tv_hot3;
    @BindView(R.id.tv_hot4)
    TextView tv_hot4;
    @BindView(R.id.tv_clearhistroy)
    TextView tv_clearhistroy;
    /**
     * Built on the first clear-history tap and reused on later taps.
     */
    private AlertDialog comfirmDialog;
    /**
     * Set by the refresh listener so the next response clears the old rows before appending and
     * finishes the refresh animation; both callbacks reset it.
     */
    boolean isRefresh;
    /**
     * Set only when a further page is requested, so the callbacks finish the load-more animation
     * and, on failure, step page back.
     */
    boolean isLoadMore;
    /**
     * 1-based page number sent with each request.
     */
    int page = 1;
    Gson gson = new Gson();
    /**
     * Total result count from the last successful response, used by the load-more check; it stays
     * 0 until a response arrives.
     */
    int count;
    String hint;
    public List<String> strList = new ArrayList<>();
    List<SearchHistoryBean> historys = new ArrayList<>();
    /**
     * Filled newest first by setHistoryList from historys.
     */
    List<String> historyList = new ArrayList<>();
    /**
     * Query sent under key; taken from the text box on submit or from a hot label's text.
     */
    String search_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samecity_search);
        // Binding must follow setContentView because the views are looked up in the window's
        // content; initViews and initEvents then use the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        context2 = this;
        initViews();
        initEvents();


    }

    @Override
    protected void initViews() {

        // One span in the vertical direction makes this a single-column list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_sousuorecycler.setLayoutManager(layoutmanger);
        adapter = new SametuijianAdapter(datalist, context2);
        rv_sousuorecycler.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages hold 10 items, so more exist while the page count, count / 10 rounded up,
                // exceeds the current page. Example: count 35 gives 4, so pages 2 to 4 load and
                // page 4 stops, which includes the last 5 items.
                if ((count + 9) / 10 > page) {
                    isLoadMore = true;
                    // page is advanced before the request so setBody sends the new number;
                    // onFailure steps it back.
                    page++;
                    show_list();

                } else {
                    // No request is sent here, so the animation is finished directly rather than
                    // by show_list's callback. Example: before any response, count is 0, (0 + 9) /
                    // 10 = 0 is not above page 1, so this branch runs.
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(context2, "已经到底啦！");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Old rows are not cleared here; onResponse clears them when new data arrives, so
                // the list stays filled during the reload.
                isRefresh = true;
                page = 1;

                show_list();
            }
        });

        // The clear icon stays hidden until the watcher sees non-empty text.
        iv_clear.setVisibility(View.GONE);
        et_wantcontent.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initEvents() {
        // Each listener is this activity; onClick below dispatches on the view id.
        iv_back.setOnClickListener(this);
        tv_go_sou.setOnClickListener(this);
        iv_clear.setOnClickListener(this);

        tv_hot4.setOnClickListener(this);
        tv_hot3.setOnClickListener(this);
        tv_hot2.setOnClickListener(this);
        tv_hot1.setOnClickListener(this);
        tv_clearhistroy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defaultFinish();
                break;
            case R.id.iv_clear:
                // Emptying the text fires the watcher, which shows the hot panel again and hides
                // the results.
                et_wantcontent.setText("");
                break;
            case R.id.tv_go_sou:
                // addHistory checks for non-empty text and starts page 1 of the search.
                addHistory();
                break;
            // Each hot label runs the same reset as a typed search, with the label's text as the
            // query. Clearing and notifying before the request removes the previous results at
            // once.
            case R.id.tv_hot1:

                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot1.getText().toString();
                page = 1;
                datalist.clear();
                adapter.notifyDataSetChanged();
                show_list();
                break;
            case R.id.tv_hot2:

                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot2.getText().toString();
                page = 1;
                datalist.clear();
                adapter.notifyDataSetChanged();
                show_list();
                break;
            case R.id.tv_hot3:

                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot3.getText().toString();
                page = 1;
                datalist.clear();
                adapter.notifyDataSetChanged();
                show_list();
                break;
            case R.id.tv_hot4:

                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot4.getText().toString();
                page = 1;
                datalist.clear();
                adapter.notifyDataSetChanged();
                show_list();
                break;
            case R.id.tv_clearhistroy:
                if (comfirmDialog == null) {
                    comfirmDialog = new AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("您确定要清空历史记录吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    // Confirming starts a new instance of this screen and finishes
                                    // the current one, so its fields, lists and views start over.
                                    Intent intent = new Intent(SamecitySearchActivity.this.context2, SamecitySearchActivity.class);
                                    SamecitySearchActivity.this.startActivity(intent);
                                    SamecitySearchActivity.this.defaultFinish();

                                }
                            }).create();
                }
                comfirmDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Only afterTextChanged reacts, and it reads the box's current text rather than the Editable
     * argument.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!et_wantcontent.getText().toString().isEmpty()) {
                iv_clear.setVisibility(View.VISIBLE);
                // Each change that leaves non-empty text appends the whole current text, so typing
                // abc adds a, ab and abc to strList.
                strList.add(et_wantcontent.getText().toString());


            } else {
                // Empty text hides the clear icon and the results and shows the hot panel;
                // datalist keeps its rows until the next search clears them.
                iv_clear.setVisibility(View.GONE);
                rl_hotsousuo.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                rv_sousuorecycler.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Reads historys from its end, so historys holding a, b, c appends c, b, a; entries already in
     * historyList are kept.
     */
    private void setHistoryList() {
        for (int i = 0; i < historys.size(); i++) {
            historyList.add(historys.get(historys.size() - i - 1).getText());
        }
    }

    private void addHistory() {
        // Empty input shows a toast and sends nothing; text made only of spaces has a non-zero
        // length and is searched.
        if (et_wantcontent.getText().toString().length() != 0) {
            rl_hotsousuo.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rv_sousuorecycler.setVisibility(View.VISIBLE);
            search_name = et_wantcontent.getText().toString();
            page = 1;
            datalist.clear();
            adapter.notifyDataSetChanged();
            show_list();
        } else {
            ToastUtil.showText(this, "搜索条件不能为空");
        }


    }

    /**
     * Shows the loading dialog as a side effect, so each call must be followed by a request whose
     * callbacks dismiss it.
     */
    private HashMap<String, Object> setBody() {
        DialogUtils.showDialog(context2, "搜索中...");
        HashMap<String, Object> body = new HashMap<String, Object>();

        // Request fields: the query under key and the 1-based page number under page.
        body.put("key", search_name);
        body.put("page", page);

        return body;

    }

    /**
     * Sends the current search_name and page asynchronously; Retrofit runs the callbacks on the
     * main thread, so they update views and the shared fields directly.
     */
    public void show_list() {
        RetrofitFactory.getInstance().
                show_samecity_searchlist(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The dialog shown by setBody is dismissed first, whatever the outcome.
                DialogUtils.dismiss();
                if (isRefresh) {
                    // Clearing here, not in the refresh listener, keeps the old rows visible until
                    // the reload answers.
                    datalist.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {

                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (response.isSuccessful()) {
                    // The body arrives as a plain Object, so it is turned back into JSON and
                    // parsed as SametownClassListBeen.
                    SametownClassListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SametownClassListBeen>() {
                    }.getType());
                    // count is stored before the code check, so it changes even when code is not
                    // 0.
                    count = data.getCount();
                    if (data.getCode() == 0) {

                        Log.e("count", data.getCount() + "");

                        if (data.getData().size() > 0) {



                            for (int i = 0; i < data.getData().size(); i++) {
                                Log.e("ee", "" + data.getData().get(i).getPicurl1());
                                if (data.getData().get(i).getPicurl1() != null && !data.getData().get(i).getPicurl1().isEmpty()) {
                                    // picurl1 can hold several pictures separated by commas; only
                                    // the first is kept, so p1,p2 gives p1.
                                    String[] pics = data.getData().get(i).getPicurl1().split(",");
                                    SamecityTuijianEntity st = new SamecityTuijianEntity("" + data.getData().get(i).getId(), pics[0],
                                            "" + data.getData().get(i).getTitle(),
                                            "" + data.getData().get(i).getType(),
                                            "" + data.getData().get(i).getAddtime(),
                                            "" + data.getData().get(i).getSee(),
                                            data.getData().get(i).getIs_hot());
                                    datalist.add(st);
                                } else {
                                    // Without a picture the field goes through string
                                    // concatenation, so null becomes the text null and an empty
                                    // value stays empty.
                                    SamecityTuijianEntity st = new SamecityTuijianEntity("" + data.getData().get(i).getId(),
                                            "" + data.getData().get(i).getPicurl1(),
                                            "" + data.getData().get(i).getTitle(),
                                            "" + data.getData().get(i).getType(),
                                            "" + data.getData().get(i).getAddtime(),
                                            "" + data.getData().get(i).getSee(),
                                            data.getData().get(i).getIs_hot());
                                    datalist.add(st);
                                }

                            }

                        } else {
                            // An empty page shows a notice and leaves the list as it was.
                            toast("暂时没有这条发布信息额");
                        }
                        // Rows are appended to whatever datalist holds: page 2 follows page 1,
                        // while a new search or refresh has already cleared it.
                        adapter.notifyDataSetChanged();
                    } else {
                        toast(data.getMsg());
                    }



                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                if (isRefresh) {
                    isRefresh = false;
                    // finishRefresh(false) marks the refresh as failed; the old rows remain
                    // because nothing was cleared.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Steps back the page advanced in onLoadMore, so the next load-more asks for
                    // the same page again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                toast("网络繁忙，请稍后再试...");
            }
        });
    }
}
