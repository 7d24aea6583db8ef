/*
 * Shows a two-pane product browser: a one-column list of first-level categories on the left and a
 * two-column grid of the selected category's products on the right, with pull-to-refresh and
 * load-more paging. On creation it fetches the categories, selects the first one and requests page
 * 1 of its products. Tapping a category resets paging and requests that category instead. The
 * category and product requests share the mutable fields classId, page and count and the isRefresh
 * and isLoadMore flags. The product callback reads these to decide whether to clear the list,
 * which indicator to stop and whether paging may continue. Each product reply is checked against
 * the category it was sent for, so a late reply for a category that is no longer selected is
 * dropped.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.shopping.mall.lvkang.adapter.SpecialAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ProductAllBeen;
import com.shopping.mall.lvkang.model.bean.TwoclassProductBeen;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.model.entity.TwoClassTypeEntity;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialProductActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rv_leftclass)
    RecyclerView rv_leftclass;
    @BindView(R.id.rv_right_productclass)
    RecyclerView rv_right_productclass;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Context context;
    //上下拉刷新
    boolean isRefresh, isLoadMore;

    /**
     * Shared by reference with TwoClassTypeAdapter: showonclass appends to it and the adapter
     * reads it, so new entries appear after notifyDataSetChanged without calling setData.
     */
    List<TwoClassTypeEntity> tclass_list = new ArrayList<>();
    TwoClassTypeAdapter twoClassTypeAdapter;

    /**
     * Product rows shown by SpecialAdapter; emptied on refresh and on category change, and
     * appended to by each successful product response.
     */
    List<SjproductEntity> goodslists = new ArrayList<>();
    SpecialAdapter sjpAdapter;
    /**
     * Position of the highlighted category; it starts at 0, so the first category, which
     * showonclass also loads first, is highlighted.
     */
    public int dum = 0;
    /**
     * Sent as cate_id; replaced by the first category's id once categories arrive, and by the
     * tapped category's id on click.
     */
    String classId = "0";
    Gson gson = new Gson();

    /**
     * 1-based page number sent as p; reset to 1 on refresh and on category change, incremented on
     * load-more, and decremented again if that load-more fails.
     */
    int page =1;
    /**
     * Number of products in the last response, checked to decide whether another page
     * is requested.
     */
    int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_product);
        // Must come before initViews, which uses the bound views.
        ButterKnife.bind(this);
        context = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getIntent().getStringExtra("title"));
        // Only enqueues the category request; its callback uses twoClassTypeAdapter, which is
        // assigned just below.
        showonclass();

        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_leftclass.setLayoutManager(manager1);
        twoClassTypeAdapter = new TwoClassTypeAdapter(tclass_list, context);
        rv_leftclass.setAdapter(twoClassTypeAdapter);

        StaggeredGridLayoutManager hotslm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_right_productclass.setLayoutManager(hotslm);
        sjpAdapter = new SpecialAdapter(goodslists, context);
        rv_right_productclass.setAdapter(sjpAdapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging continues while the last page had items, so an empty page (count 0)
                // stops further loading.
                if (count > 0) {
                    isLoadMore = true;
                    page++;
                    show_order_vio();
                } else {
                    // count is also 0 until the first product response with items arrives, so an
                    // early load-more gesture ends here.
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(context, "已经到底啦！");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The product callback sees isRefresh, clears the list once more and stops the
                // refresh indicator.
                page = 1;
                goodslists.clear();
                show_order_vio();
            }
        });
    }


    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;

            default:
                break;
        }
    }

    /**
     * Empty body: the category request sends no parameters.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }


    /**
     * 一级分类
     */
    private void showonclass() {
        // On an HTTP success with code 0 and at least one category, the first category is selected
        // and its products requested before the list is filled; the category list is redrawn for
        // any code-0 reply.
        RetrofitFactory.getInstance().post_query_oneclass(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The untyped body is serialized back to JSON and parsed as
                    // TwoclassProductBeen, so the response's field names must match that bean.
                    TwoclassProductBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<TwoclassProductBeen>() {
                    }.getType());
                    if (data.getCode() == 0) {
                        if (data.getData().size() > 0) {
                            classId = data.getData().get(0).getId()+"";
                            show_order_vio();
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Ids are stored as strings, the same form classId holds, so a
                                // tapped row can be sent as cate_id directly.
                                TwoClassTypeEntity tce = new TwoClassTypeEntity(data.getData().get(i).getId() + "", data.getData().get(i).getName());
                                tclass_list.add(tce);
                            }
                        }
                        twoClassTypeAdapter.notifyDataSetChanged();

                    }
                } else {
                    toast("请求失败");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络异常");
            }
        });
    }

    private HashMap<String, Object> setthreeclassbody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("cate_id", classId);
        // Reads classId and page at call time, so callers set them before calling show_order_vio,
        // as onRefresh, onLoadMore and the category click do.
        body.put("p", page);
        Log.e("body",""+body.toString());
        return body;
    }

    /**
     * 获取当前分类下的商品
     */

    private void show_order_vio() {
        // Captured so each callback can tell whether the user switched category after this request
        // was sent.
        final String reqClassId = classId;
        RetrofitFactory.getInstance().post_query_classproduct(setthreeclassbody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A reply for a category that is no longer selected is discarded without touching
                // the list or the flags. Example: tap A, then B before A answers; A's products are
                // dropped and only B's are shown.
                if (!reqClassId.equals(classId)) {
                    return;
                }

                // Indicators are stopped with a 1000 ms delay before parsing, so they finish even
                // when the body proves empty or unparseable.
                if (isRefresh) {
                    goodslists.clear();
                    isRefresh = false;
                    refreshLayout.finishRefresh(1000);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                }

                // The body is converted back to JSON and parsed into ProductAllBeen; a missing
                // body is reported and the response ignored.
                ProductAllBeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<ProductAllBeen>() {
                }.getType());
                if (ovb == null || ovb.data == null) {
                    toast("请求失败");
                    return;
                }
                // Stored for the load-more check; a non-empty page allows the next page to be
                // requested.
                count = ovb.data.goods_list.size();
                if (ovb.data.goods_list.size() > 0) {
                    for(int i=0;i<ovb.data.goods_list.size();i++){
                        // Each goods entry becomes one row: id, image, a label built around the
                        // sales sum, name, a label built around the shop price, a fixed "1" and
                        // the max exchange integral, all as strings.
                        SjproductEntity se = new SjproductEntity(
                                ovb.data.goods_list.get(i).getGoods_id()+"",
                                ovb.data.goods_list.get(i).getOriginal_img()+"",
                                "已有"+ovb.data.goods_list.get(i).getSales_sum()+"人购买",
                                ovb.data.goods_list.get(i).getGoods_name()+"",
                                "会员价:￥"+ovb.data.goods_list.get(i).getShop_price(),"1",
                                ovb.data.goods_list.get(i).getMax_exchange_integral()+"");
                        goodslists.add(se);
                    }

                }
                // Redraws even for an empty page, so a refresh that returned nothing shows an
                // empty grid.
                sjpAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!reqClassId.equals(classId)) {
                    return;
                }
                // goodslists was already emptied in onRefresh, so after a failed refresh the grid
                // is left empty.
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoes the increment from onLoadMore so the next attempt asks for the same
                    // page: page 3 fails, page goes back to 2, and the next load-more asks for 3
                    // again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
                sjpAdapter.notifyDataSetChanged();
                toast("网络异常");
            }
        });
    }



    /**
     * 一级分类的name显示
     */
    class TwoClassTypeAdapter extends RecyclerView.Adapter<TwoClassTypeAdapter.ViewHolder> {

        Context context;
        Gson gson = new Gson();
        /**
         * Holds the list passed in, which is the activity's tclass_list itself, not a copy.
         */
        private List<TwoClassTypeEntity> gList = new ArrayList<>();

        public TwoClassTypeAdapter(List<TwoClassTypeEntity> goodslist, Context context) {
            this.context = context;
            gList = goodslist;
        }

        public void setData(List<TwoClassTypeEntity> list) {
            gList = list;
        }

        @NonNull
        @Override
        public TwoClassTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_twoclass_type_item, parent, false);
            ViewHolder viewholder = new ViewHolder(view);
            return viewholder;
        }

        @Override
        public void onBindViewHolder(@NonNull final TwoClassTypeAdapter.ViewHolder holder, final int position) {


            final TwoClassTypeEntity data = gList.get(position);
            holder.tv_name.setText(data.getClassName());
            // Selected row gets a white background and green text, the others grey; rebinding
            // after notifyDataSetChanged moves the highlight.
            if (dum == position) {
                holder.rl_bgname.setBackgroundColor(Color.rgb(255, 255, 255));
                holder.tv_name.setTextColor(Color.rgb(10, 206, 43));
            } else {
                holder.rl_bgname.setBackgroundColor(Color.rgb(242, 242, 242));
                holder.tv_name.setTextColor(Color.rgb(77, 77, 77));
            }
            // 点击分类后重新加载该分类下的商品
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time; the full notify below rebinds
                    // every row, so the captured positions stay current.
                    dum = position;
                    page =1;
                    goodslists.clear();
                    // Redraws every category row so only the tapped one is highlighted; the
                    // product grid is redrawn when the new page arrives.
                    twoClassTypeAdapter.notifyDataSetChanged();
                    // Set before show_order_vio so both the request body and the callback's
                    // stale-reply check use the new id.
                    classId = data.getClassId();
                    show_order_vio();
                }

            });

        }

        @Override
        public int getItemCount() {
            return gList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View goodsview;
            TextView tv_name;
            RelativeLayout rl_bgname;

            public ViewHolder(View view) {
                super(view);
                goodsview = view;
                tv_name = view.findViewById(R.id.tv_name);
                rl_bgname = (RelativeLayout) view.findViewById(R.id.rl_bgname);
            }
        }
    }
}
