/*
 * Shows a paged, sortable two-column grid of goods for one category, whose id and title arrive
 * through the launching Intent. Every fetch goes through initData, which posts the body that
 * setBody builds from the shared fields typi_id, page and sort. The goods it parses are appended
 * to meizis, the list handed to the adapter. Sort buttons and the search row reset page to 1 and
 * clear the list, pull-to-refresh resets page, and load-more increments page while the reported
 * total allows it. A generation counter, bumped on each first-page request, lets callbacks from
 * superseded requests be dropped, and for one category id a profile lookup may open a dialog
 * leading to BindNewTopActivity.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.kangle.BindNewTopActivity;
import com.shopping.mall.lvkang.adapter.HomeTypeAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.HomeTypeProductInfo;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 次级分类列表
 */
public class HomeTypeActivity extends BaseActivity {

    /**
     * Tapping this row re-runs the query from page 1 with the current sort; see onClick.
     */
    @BindView(R.id.lin_search_default)
    LinearLayout lin_search_default;
    /**
     * btn_sort is the only button whose text colour changes: orange when sort 0 is chosen, grey
     * for every other sort.
     */
    @BindView(R.id.btn_sort)
    Button btn_sort;
    @BindView(R.id.btn_sales_volume_up)
    Button btn_sales_volume_up;
    @BindView(R.id.btn_sales_volume_down)
    Button btn_sales_volume_down;
    @BindView(R.id.btn_type_evaluate_up)
    Button btn_type_evaluate_up;
    @BindView(R.id.btn_type_evaluate_down)
    Button btn_type_evaluate_down;
    @BindView(R.id.btn_type_price_up)
    Button btn_type_price_up;
    @BindView(R.id.btn_type_price_down)
    Button btn_type_price_down;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.tv_emtityData)
    TextView tv_emtityData;
    /**
     * Built in initViews over meizis, after the first initData request has already been enqueued.
     */
    private HomeTypeAdapter mAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    Context mcontext;
    /**
     * isRefresh and isLoadMore are set when pull-to-refresh or load-more starts a request, then
     * read and cleared by that request's callback, so only the matching indicator is finished.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Rows for the grid: cleared by onClick before a new sort or search, or by a response to a
     * refresh, and appended to by every accepted response.
     */
    private List<HomeTypeModelDataGoodsList> meizis = new ArrayList<>();
    String title;
    /**
     * Selects the sort field and direction in setBody: 0 default, 1 and 2 sales asc and desc, 3
     * and 4 price asc and desc, 5 and 6 cdate asc and desc.
     */
    int sort = 0;
    /**
     * One-based page number, sent as "p".
     */
    int page = 1;
    Gson gson = new Gson();
    /**
     * Total reported by the last accepted response; it is 0 before any arrives, so load-more is
     * refused until then.
     */
    int count = 0;
    /**
     * Incremented by each first-page request; callbacks compare it with the value captured when
     * their request started.
     */
    private int generation = 0;
    private String typi_id = "";
    Intent intent;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type);
        ButterKnife.bind(this);
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews () {
        rl_back.setVisibility(View.VISIBLE);
        // typi_id must be read before initData below, because setBody sends it as cate_id.
        typi_id = IntentUtils.getString(this, "type_id");
        title = IntentUtils.getString(this, "title");
        te_sendmessage_title.setText(title);

        if("676".equals(typi_id)){//该分类需校验是否已绑定新上级
            // Runs alongside the goods request; the two callbacks do not depend on each other.
            showPersonInfo();
        }

        // The request is asynchronous and Retrofit delivers its callback on the main thread after
        // initViews returns, so mAdapter, assigned below, is already set when the response is
        // handled.
        initData();
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(mStaggeredLayoutManager);
        //设置Adapter
        mAdapter = new HomeTypeAdapter(meizis, mcontext);
        rv_home.setAdapter(mAdapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载
            @Override
            public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
                // Assumes ten goods per page, using integer division. With count 25, count / 10 is
                // 2: at pages 1 and 2 another page is loaded (2, then 3), and at page 3 the else
                // branch ends loading with a toast.
                if (page <= count / 10) {
                    isLoadMore = true;
                    page = page + 1;
                    initData();
                } else {
                    isLoadMore = false;
                    // Only closes the footer after a delay; no request is made.
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(mcontext, "已经到底啦");
                }

            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Resetting to page 1 also bumps generation in initData, so a load-more still in
                // flight is ignored. The list is not cleared here.
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void initEvents () {
        rl_back.setOnClickListener(this);
        lin_search_default.setOnClickListener(this);
        btn_sort.setOnClickListener(this);
        btn_sales_volume_up.setOnClickListener(this);
        btn_sales_volume_down.setOnClickListener(this);
        btn_type_evaluate_up.setOnClickListener(this);
        btn_type_evaluate_down.setOnClickListener(this);
        btn_type_price_up.setOnClickListener(this);
        btn_type_price_down.setOnClickListener(this);
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.lin_search_default://查询
                // Search re-queries from page 1 with the current sort and leaves btn_sort's colour
                // unchanged.
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_sort://综合
                btn_sort.setTextColor(Color.rgb(222, 84, 10));
                sort = 0;
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_sales_volume_up://销量升序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 1;
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_sales_volume_down://销量降序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 2;
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_type_evaluate_up://评价升序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 5;
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_type_evaluate_down://评价降序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 6;
                page = 1;
                meizis.clear();
                initData();
                break;
            case R.id.btn_type_price_up://价格升序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 3;
                page = 1;
                meizis.clear();
                initData();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_type_price_down://价格降序
                btn_sort.setTextColor(Color.rgb(81, 80, 80));
                sort = 4;
                page = 1;
                meizis.clear();
                initData();
                break;
            default:
                break;
        }
        // Runs after every case, including back. After the list was cleared, this empties the grid
        // at once instead of leaving stale rows until the response arrives.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the goods-list request body from typi_id, page and sort. Keys and values other than
     * cate_id and p come from PostData constants, and a sort outside 0 to 6 adds no sort keys.
     */
    private HashMap<String, Object> setBody () {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate_id", typi_id);
        map.put("p", page);
        if (sort == 0) {
            // For the default sort, both entries use the key constant itself as the value.
            map.put(PostData.sort, PostData.sort);
            map.put(PostData.sort_asc, PostData.sort_asc);
        } else if (sort == 1) {//销售升序
            map.put(PostData.sort, PostData.sales);
            map.put(PostData.sort_asc, PostData.asc);
        } else if (sort == 2) {//销售降序
            map.put(PostData.sort, PostData.sales);
            map.put(PostData.sort_asc, PostData.desc);
        } else if (sort == 3) {
            map.put(PostData.sort, PostData.price);//价格升序
            map.put(PostData.sort_asc, PostData.asc);
        } else if (sort == 4) {
            map.put(PostData.sort, PostData.price);//价格降序
            map.put(PostData.sort_asc, PostData.desc);
        } else if (sort == 5) {
            map.put(PostData.sort, PostData.cdate);
            map.put(PostData.sort_asc, PostData.asc);
        } else if (sort == 6) {
            map.put(PostData.sort, PostData.cdate);
            map.put(PostData.sort_asc, PostData.desc);
        }
        return map;
    }

    private void initData () {
        // Only a first-page request starts a new generation; load-more requests share the current
        // one, so their responses are still accepted.
        if (page == 1) {
            generation++;
        }
        // Captured per request so the callback can tell whether a newer first-page request has
        // been issued since.
        final int gen = generation;
        RetrofitFactory.getInstance().post_get_goods_list(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse (Call<Object> call, Response<Object> response) {
                // A stale response, from before the latest sort change, search or refresh, is
                // dropped without touching the flags or the list.
                if (gen != generation) {
                    return;
                }
                try {
                    // Clearing happens here rather than in onRefresh, so the list is replaced only
                    // when a response actually comes back and parses.
                    final boolean refreshed = isRefresh;
                    if (isRefresh) {
                        isRefresh = false;
                        smartRefreshLayout.finishRefresh(500);
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        smartRefreshLayout.finishLoadMore(1000);
                    }
                    // The untyped body is serialized back to JSON and parsed into
                    // HomeTypeProductInfo. A null body or missing data makes a later call throw,
                    // which ends in the catch below.
                    HomeTypeProductInfo data = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeTypeProductInfo>() {
                    }.getType());
                    // Updated before the list changes, so the next onLoadMore compares against the
                    // new total.
                    count = data.getTotal();
                    if (refreshed) {
                        meizis.clear();
                    }
                    if (data.getData().getGoods_list().size() > 0) {
                        for (int i = 0; i < data.getData().getGoods_list().size(); i++) {
                            // Each goods entry is copied into a new row; numeric ids, sales,
                            // integral, discount and category become strings by concatenating "".
                            HomeTypeModelDataGoodsList info = new HomeTypeModelDataGoodsList();
                            info.setGoods_id(data.getData().getGoods_list().get(i).getGoods_id() + "");
                            info.setGoods_name(data.getData().getGoods_list().get(i).getGoods_name());
                            info.setMarket_price(data.getData().getGoods_list().get(i).getMarket_price());
                            info.setShop_price(data.getData().getGoods_list().get(i).getShop_price());
                            info.setSales_sum(data.getData().getGoods_list().get(i).getSales_sum() + "");
                            info.setOriginal_img(data.getData().getGoods_list().get(i).getOriginal_img());

                            info.setExchange_integral(data.getData().getGoods_list().get(i).getExchange_integral() + "");
                            info.setExchange_price(data.getData().getGoods_list().get(i).getExchange_price());
                            info.setMax_exchange_integral(data.getData().getGoods_list().get(i).getMax_exchange_integral());
                            info.setDiscount(data.getData().getGoods_list().get(i).getDiscount() + "");
                            info.setCat_id(data.getData().getGoods_list().get(i).getCat_id() +"");

                            meizis.add(info);
                        }
                    } else {
                        if (page == 1) {//第一页无数据时显示空视图
                            tv_emtityData.setVisibility(View.VISIBLE);
                        }else{
                            tv_emtityData.setVisibility(View.GONE);
                        }
                    }
                    // Also needed for an empty first page after a refresh, since the clear above
                    // removed every row.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // On any parse or null failure, the empty view is shown and the list keeps its
                    // current rows without a notifyDataSetChanged call.
                    tv_emtityData.setVisibility(View.VISIBLE);
                }

            }

            // On a network failure the list is not updated; the refresh or load-more indicator is
            // finished and its flag cleared.
            @Override
            public void onFailure (Call<Object> call, Throwable t) {
                if (gen != generation) {
                    return;
                }
                if (isRefresh) {
                    isRefresh = false;
                    // Passing false marks the refresh or load-more as failed instead of finishing
                    // it as a success.
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Request body for the profile lookup: user id and token read from shared preferences through
     * context.
     */
    private HashMap<String, Object> setpBody () {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        map.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return map;
    }

    /**
     * Asks for the current user's profile and opens the binding dialog when code is 0, new_leader
     * is 0 and user_id is not 2. Parse errors are only logged, and network failures show a toast.
     */
    private void showPersonInfo () {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse (Call<Object> call, Response<Object> response) {
                try {
                    PersonInfo info = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    //未绑定新上级
                    if (info.code == 0 && info.data.getNew_leader() == 0 && info.data.getUser_id()!=2) {
                        sure_zige();
                    }
                } catch (Exception e) {
                    Log.e("error",e.toString());
                }
            }

            @Override
            public void onFailure (Call<Object> call, Throwable t) {
                toast("网络请求失败,请稍后再试");
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled with back; its confirm button opens
     * BindNewTopActivity, and both buttons dismiss it. The view is inflated before the dialog is
     * built so its TextViews can be looked up and wired after show.
     */
    private void sure_zige () {
        View view = getLayoutInflater().inflate(R.layout.layout_sure_click_head, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_close = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_jihuo = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        tv_tishi.setText("你暂未绑定新上级，请先去绑定新上级！");
        tv_jihuo.setText("立即绑定");
        tv_jihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                Intent intent = new Intent(mcontext, BindNewTopActivity.class);
                startActivity(intent);
                mMyDialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                mMyDialog.dismiss();
            }
        });
    }
}
