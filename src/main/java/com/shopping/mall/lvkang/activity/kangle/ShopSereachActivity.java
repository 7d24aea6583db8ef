/*
 * Searches shops by keyword near the device's location and shows the results as a paged list. A
 * search starts from the typed text or from one of four hot-search tags. Either way, search_name
 * is set, page is reset to 1, datalist is cleared, and show_list is called. show_list posts the
 * body from setBody (keyword, lat, lng, page) through Retrofit, then turns each returned shop into
 * a DianpuListEntity appended to datalist, which the adapter draws. The fields page, count,
 * isRefresh and isLoadMore are shared between the pull-to-refresh and load-more listeners and the
 * response callbacks. lat and lng come from an AMap location listener, with LocationHelper as a
 * fallback.
 */
package com.shopping.mall.lvkang.activity.kangle;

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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.SamecitySearchActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ShoptypeListBeen;
import com.shopping.mall.lvkang.model.newadapter.DianpuListAdapter;
import com.shopping.mall.lvkang.model.newbeen.SearchHistoryBean;
import com.shopping.mall.lvkang.model.newentitys.DianpuListEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.MapUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShopSereachActivity extends BaseActivity {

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
    @BindView(R.id.tv_hot3)
    TextView tv_hot3;
    @BindView(R.id.tv_hot1)
    TextView tv_hot1;
    @BindView(R.id.tv_hot2)
    TextView tv_hot2;
    @BindView(R.id.tv_hot4)
    TextView tv_hot4;
    @BindView(R.id.tv_clearhistroy)
    TextView tv_clearhistroy;
    Context context2;
    List<DianpuListEntity> datalist = new ArrayList<>();
    boolean isRefresh;
    boolean isLoadMore;
    int page = 1;
    Gson gson = new Gson();
    String search_name;
    public List<String> strList = new ArrayList<>();
    TagAdapter tagAdapter;
    String hint;
    List<SearchHistoryBean> historys = new ArrayList<>();
    List<String> historyList = new ArrayList<>();
    DianpuListAdapter adapter;
    private AlertDialog comfirmDialog;
    double lat = 0.0;
    double lng = 0.0;
    int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sereach);
        // The bound views are null until this runs, so it must come before initViews and
        // initEvents.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        // context2 must be set before initMap, which passes it to MapUtils.init, and before
        // initViews, which hands it to the adapter.
        context2 = this;
        initMap();
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // One span in a vertical staggered grid gives a single-column list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_sousuorecycler.setLayoutManager(layoutmanger);
        // From here on datalist is changed in place and followed by notifyDataSetChanged; the
        // adapter is never handed a new list.
        adapter = new DianpuListAdapter(datalist, context2);
        rv_sousuorecycler.setAdapter(adapter);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page count rounds up: with count 25 and page 2, (25 + 9) / 10 = 3, so the
                // third page with the last five shops is requested. This assumes a page size of ten.
                if ((count + 9) / 10 > page) {
                    isLoadMore = true;
                    page++;
                    show_list();
                } else {
                    isLoadMore = false;
                    // The argument is a delay in milliseconds before the load-more footer closes.
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(context2, "已经到底啦！");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh is cleared by the response callback, which then clears datalist, so old
                // rows stay visible until the first page arrives; on failure onFailure clears it.
                isRefresh = true;
                page = 1;
                show_list();
            }
        });
        // The box starts empty, so the clear icon starts hidden; textWatcher toggles it
        // afterwards.
        iv_clear.setVisibility(View.GONE);
        et_wantcontent.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initEvents() {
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
                // Emptying the text fires afterTextChanged, which hides the results and brings
                // back the hot-search panel.
                et_wantcontent.setText("");
                break;
            case R.id.tv_go_sou:
                // Runs a search with the typed text, or only shows a toast when the box is empty.
                addHistory();
                break;
            case R.id.tv_hot1:
                // All four hot-search cases do the same thing: hide the hot panel, show the
                // results, use the tag text as the keyword and start a fresh list at page 1.
                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot1.getText().toString();
                datalist.clear();
                page = 1;
                show_list();
                break;
            case R.id.tv_hot2:
                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot2.getText().toString();
                datalist.clear();
                page = 1;
                show_list();
                break;
            case R.id.tv_hot3:
                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot3.getText().toString();
                datalist.clear();
                page = 1;
                show_list();
                break;
            case R.id.tv_hot4:
                rl_hotsousuo.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                rv_sousuorecycler.setVisibility(View.VISIBLE);
                search_name = tv_hot4.getText().toString();
                datalist.clear();
                page = 1;
                show_list();
                break;
            case R.id.tv_clearhistroy:
                // The dialog is built on the first tap and reused on later taps.
                if (comfirmDialog == null) {
                    comfirmDialog = new AlertDialog.Builder(ShopSereachActivity.this).setTitle("温馨提示")
                            .setMessage("您确定要清空历史记录吗？")
                            .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming opens SamecitySearchActivity and finishes this
                                    // screen. The negative button has a null listener, so it only
                                    // dismisses the dialog.
                                    Intent intent = new Intent(context2, SamecitySearchActivity.class);
                                    startActivity(intent);
                                    defaultFinish();
                                }
                            }).create();
                }
                comfirmDialog.show();
                break;
        }
    }


    /**
     * Copies the texts from historys into historyList in reverse order, appending without clearing
     * historyList first. For example, historys [a, b, c] appends c, b, a.
     */
    private void setHistoryList() {
        for (int i = 0; i < historys.size(); i++) {
            historyList.add(historys.get(historys.size() - i - 1).getText());
        }
    }

    private void addHistory() {
        // Only an empty box is rejected; text made only of spaces still starts a search.
        if (et_wantcontent.getText().toString().length() != 0) {
            rl_hotsousuo.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            rv_sousuorecycler.setVisibility(View.VISIBLE);
            search_name = et_wantcontent.getText().toString();
            // onResponse appends to datalist and only clears it when isRefresh is set, so a new
            // keyword must clear the old results here.
            datalist.clear();
            page = 1;
            show_list();
        } else {
            ToastUtil.showText(this, "搜索条件不能为空");
        }
    }

    /**
     * The location arrives asynchronously, so lat and lng stay at 0.0 until the first successful
     * fix. An exception from the setup is printed, and setBody then falls back to LocationHelper.
     */
    private void initMap() {
        try {
            MapUtils.init(context2, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //定位成功
                        lng = aMapLocation.getLongitude();
                        lat = aMapLocation.getLatitude();
                        Log.e("longitude", lng + "");
                        Log.e("latitude", lat + "");
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        // Any value at or below zero triggers the fallback, including a negative coordinate. The
        // fallback value is stored in the field, so later calls reuse it unless it is also at or
        // below zero.
        if (lat <= 0) {
            lat = LocationHelper.getInstance(context2).getLatitude();
        }
        if (lng <= 0) {
            lng = LocationHelper.getInstance(context2).getLongitude();
        }

        body.put("keyword", search_name);
        body.put("lat", lat);
        body.put("lng", lng);
        // The current page field is sent, so callers set or change page before calling show_list.
        body.put("page", page);
        Log.e("bodydingwei", body.toString() + "");
        return body;
    }

    private void show_list() {
        // Retrofit on Android delivers these callbacks on the main thread, so the views and
        // datalist are changed directly inside them.
        RetrofitFactory.getInstance().show_search_shops(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (isRefresh) {
                    datalist.clear();
                    adapter.notifyDataSetChanged();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);

                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);

                }
                // A non-2xx response leaves the list unchanged and shows no message.
                if (response.isSuccessful()) {

                    // The body is typed as Object, so it is serialized back to JSON and parsed
                    // again to get a typed ShoptypeListBeen.
                    ShoptypeListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShoptypeListBeen>() {
                    }.getType());
                    // count is saved before the code check, and the load-more listener uses it to
                    // decide whether another page exists.
                    count = data.getCount();
                    if (data.getCode() == 0) {
                        Log.e("count", data.getCount() + "");
                        if (data.getData().size() > 0) {

                            for (int i = 0; i < data.getData().size(); i++) {
                                Log.e("ee", data.getData().get(i).getPic_ham() + "");
                                if (data.getData().get(i).getPic_ham() != null && !data.getData().get(i).getPic_ham().isEmpty()) {
                                    // pic_ham holds a comma-separated list, and only its first
                                    // entry is used as the image: "a.jpg,b.jpg" gives "a.jpg".
                                    // Each + "" turns a null field into the text "null".
                                    String[] pics = data.getData().get(i).getPic_ham().split(",");
                                    DianpuListEntity st = new DianpuListEntity(data.getData().get(i).getSupplier_id() + "", data.getData().get(i).getName() + "", pics[0], data.getData().get(i).getIcon_name() + "", data.getData().get(i).getUser_name() + "", data.getData().get(i).getAddress() + "", data.getData().get(i).getJv() + "");
                                    datalist.add(st);
                                } else {
                                    DianpuListEntity st = new DianpuListEntity(data.getData().get(i).getSupplier_id() + "", data.getData().get(i).getName() + "", "", data.getData().get(i).getIcon_name() + "", data.getData().get(i).getUser_name() + "", data.getData().get(i).getAddress() + "", data.getData().get(i).getJv());
                                    datalist.add(st);
                                }
                            }
                        } else {
                            // This message also appears when a load-more page comes back with no
                            // shops.
                            toast("该店铺不存在！");
                        }
                        // The adapter is notified here when the code is 0. A refresh has already
                        // redrawn the cleared list before this point.
                        adapter.notifyDataSetChanged();

                    } else {
                        toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                // The adapter is redrawn even on failure, so a list cleared by a new search shows
                // as empty.
                adapter.notifyDataSetChanged();
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoes the increment from onLoadMore so a retry asks for the same page. If
                    // page 3 fails, page returns to 2, and the next load-more requests 3 again.
                    page--;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                toast("网络繁忙，请稍后再试...");

            }
        });
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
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
                // The whole current text is appended on every edit, so typing "ab" adds "a" and
                // then "ab".
                strList.add(et_wantcontent.getText().toString());
            } else {
                iv_clear.setVisibility(View.GONE);
                // datalist is left as it is, so the old results reappear when a later search shows
                // the list again.
                rl_hotsousuo.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                rv_sousuorecycler.setVisibility(View.GONE);
            }
        }
    };
}
