/*
 * Shows a paged, two-column product grid for the section named by the "listType" intent extra
 * ("推荐", "热卖" or "新品"). Each fetch goes through show_order_vio, which posts the body from setBody
 * to RetrofitFactory and, in the async callback, clears or extends goodslist and notifies
 * SjpAdapter. Pull-to-refresh resets page to 1 and sets isRefresh; load-more increments page and
 * sets isLoadMore. The callback reads these flags to decide between replace and append, then
 * resets them. The intent must be stored before initViews, because both the title and the request
 * body read it.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.SjpAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ProductAllBeen;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页商品列表
 */

public class HomeTypeDetailsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so none of these views may be used before that call.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rv_productlist)
    RecyclerView rv_productlist;
    @BindView(R.id.tv_emtyity)
    TextView tv_emtyity;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the launching intent; setBody reads its "listType" extra on every request, not just
     * the first.
     */
    Intent intent;
    SjpAdapter sjpAdapter;
    /**
     * The same list instance is handed to SjpAdapter, so changes here appear on screen only after
     * notifyDataSetChanged.
     */
    List<SjproductEntity> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Sent as "p" and starts at 1; for example, one load-more after the first page sends p=2.
     */
    int page = 1;
    /**
     * Set before a request and read in its callback, telling it whether to clear the list or to
     * close the refresh or load-more animation.
     */
    boolean isRefresh;
    boolean isLoadMore;
    /**
     * Item count of the most recent page; onLoadMore reads it to decide whether to fetch another
     * page.
     */
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_home_type_details );
        // Must run before initViews, which uses the bound title, list and refresh views.
        ButterKnife.bind( this );
        intent = getIntent();
        initViews();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the list is still empty (first resume after onCreate, which initViews
        // loads); later resumes reload from the first page.
        if (!goodslist.isEmpty()) {
            isRefresh = true;
            page = 1;
            show_order_vio();
        }
    }

    @Override
    protected void initViews() {
        DialogUtils.showDialog( this, "加载中..." );
        // Only these three values set a title; any other value leaves the layout's default text.
        if (intent.getStringExtra( "listType" ).equals( "推荐" )) {
            te_sendmessage_title.setText( "推荐专区" );
        } else if (intent.getStringExtra( "listType" ).equals( "热卖" )) {
            te_sendmessage_title.setText( "热卖专区" );
        } else if (intent.getStringExtra( "listType" ).equals( "新品" )) {
            te_sendmessage_title.setText( "新品专区" );
        }

        // The loading dialog opened above is dismissed when a response arrives or the call
        // fails.
        show_order_vio();
        // Two columns stacked vertically, so items of different heights pack into a staggered
        // grid.
        StaggeredGridLayoutManager hotslm = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL );
        rv_productlist.setLayoutManager( hotslm );
        sjpAdapter = new SjpAdapter( goodslist, context );
        rv_productlist.setAdapter( sjpAdapter );
        refreshLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A next page is requested while the last page had items, so an empty page
                // (count 0) stops paging.
                if (count > 0) {
                    isLoadMore = true;
                    // Incremented before the request, so setBody picks up the new page number.
                    page++;
                    show_order_vio();
                } else {
                    isLoadMore = false;
                    // No request is made, so the load-more animation is closed here after 1000 ms.
                    refreshLayout.finishLoadMore( 1000 );
                    ToastUtil.makeText( HomeTypeDetailsActivity.this, "已经到底啦！" );
                }
            }
        } );

        refreshLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads page 1; the callback clears the old items only when this response
                // arrives, so the current list stays visible until then.
                isRefresh = true;
                page = 1;
                show_order_vio();
            }
        } );
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    /**
     * Builds the request body: one flag key for the section plus "p" for the page. If listType
     * matches none of the three values, the map is empty.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        if (intent.getStringExtra( "listType" ).equals( "推荐" )) {
            body.put( "is_recommend", "1" );
            body.put( "p", page );
        } else if (intent.getStringExtra( "listType" ).equals( "热卖" )) {
            body.put( "is_hot", "1" );
            body.put( "p", page );
        } else if (intent.getStringExtra( "listType" ).equals( "新品" )) {
            body.put( "is_new", "1" );
            body.put( "p", page );
        }
        Log.e( "eebody", "" + body.toString() );
        return body;
    }

    private void show_order_vio() {
        // The call runs asynchronously, and its callback updates shared fields, so overlapping
        // refresh and load-more requests share the same flags.
        RetrofitFactory.getInstance().post_show_productlist( setBody() ).enqueue( new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e( "response", gson.toJson( response.body() ) );
                // Unsuccessful HTTP responses close the dialog and end both refresh states.
                if (response.isSuccessful()) {
                    DialogUtils.dismiss();
                    // A pending refresh replaces the list. Every other successful
                    // response appends to goodslist.
                    if (isRefresh) {
                        goodslist.clear();
                        isRefresh = false;
                        refreshLayout.finishRefresh( 1000 );
                    }
                    if (isLoadMore) {
                        isLoadMore = false;
                        refreshLayout.finishLoadMore( 1000 );
                    }
                    // The untyped body is turned back into JSON and parsed as ProductAllBeen,
                    // giving typed access to data.goods_list.
                    ProductAllBeen ovb = gson.fromJson( gson.toJson( response.body() ), new TypeToken<ProductAllBeen>() {
                    }.getType() );
                    // count holds the size of the latest response, not a total.
                    count = ovb.data.goods_list.size();
                    Log.e( "size0", "" + ovb.data.goods_list.size() );
                    if (ovb.data.goods_list.size() > 0) {
                        // Each goods entry becomes one display entity with formatted text; for
                        // example, a sales_sum of 5 gives "已有5人购买" and a shop_price of 9.9 gives
                        // "会员价:￥9.9".
                        for (int i = 0; i < ovb.data.goods_list.size(); i++)
                            goodslist.add( new SjproductEntity(
                                    ovb.data.goods_list.get( i ).getGoods_id() + "",
                                    ovb.data.goods_list.get( i ).getOriginal_img() + "",
                                    "已有" + ovb.data.goods_list.get( i ).getSales_sum() + "人购买",
                                    ovb.data.goods_list.get( i ).getGoods_name() + "",
                                    "会员价:￥" + ovb.data.goods_list.get( i ).getShop_price() + "",
                                    "1",ovb.data.goods_list.get( i ).getMax_exchange_integral()+""
                            ) );
                    }else{
                        // This shows the empty-state view; it is set again below from the whole
                        // list.
                        tv_emtyity.setVisibility( View.VISIBLE );
                    }
                    // Decided from the whole list, so an empty later page does not hide items
                    // already loaded.
                    tv_emtyity.setVisibility( goodslist.isEmpty() ? View.VISIBLE : View.GONE );
                    sjpAdapter.notifyDataSetChanged();

                } else {
                    endLoading();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                endLoading();
                Toast.makeText( HomeTypeDetailsActivity.this, "网络请求失败", Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    /**
     * Shared by the HTTP-error and network-failure paths: it closes the dialog, clears both flags
     * so the next response appends normally, and ends both animations as failed.
     */
    private void endLoading() {
        DialogUtils.dismiss();
        isRefresh = false;
        isLoadMore = false;
        refreshLayout.finishRefresh( false );
        refreshLayout.finishLoadMore( false );
    }
}
