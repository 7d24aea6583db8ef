/*
 * Shows nearby shops as a paged list under a header that holds a banner carousel, a five-column
 * category grid, a search entry, a publish button and a location label. onCreate binds the views
 * and calls initViews, which builds the header, firing the banner and category requests, and then
 * checks location permission and whether GPS is on. With GPS on, an AMap listener is registered
 * and the coordinates are posted to a location endpoint. That endpoint's reply fills the label and
 * city and area codes, then loads page 1 through show_list. The fields lat, lng, page, count and
 * datalist are shared by every request and callback. The isRefresh and isLoadMore flags tell
 * show_list's callback which indicator to close.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.manufactor.ManufactorActivity;
import com.shopping.mall.lvkang.adapter.HomeClassAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.DianputypeBeen;
import com.shopping.mall.lvkang.model.bean.SametownBannerBeen;
import com.shopping.mall.lvkang.model.bean.ShoptypeListBeen;
import com.shopping.mall.lvkang.model.data.GetIndexCateData;
import com.shopping.mall.lvkang.model.entity.BannersBean;
import com.shopping.mall.lvkang.model.newadapter.DianpuListAdapter;
import com.shopping.mall.lvkang.model.newbeen.DingweiDataBeen;
import com.shopping.mall.lvkang.model.newentitys.DianpuListEntity;
import com.shopping.mall.lvkang.utils.AddressPickerView2;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.MapUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WindowManagerUtils;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllbodyShopHomeActivity extends BaseActivity {
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    /**
     * datalist is the same list object the adapter was built with, so clearing or appending to it
     * and then notifying headerAndFooterWrapper is how the shop rows change.
     */
    DianpuListAdapter adapter;
    List<DianpuListEntity> datalist = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_backhome)
    ImageView iv_backhome;

    PopupWindow popupWindow;
    PopupWindow popupWindow3;
    RecyclerView rv_class;
    HomeClassAdapter classAdapter;
    /**
     * Filled by setGetIndexCateList and read by classAdapter; entries are only ever appended.
     */
    List<GetIndexCateData> listCate = new ArrayList<>();
    Context context2;
    String[] classNames = {"酒店", "餐饮", "农家", "家居", "百货", "上衣", "裤类", "鞋类", "足浴", "更多"};
    String[] classIds = {"638", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    /**
     * setGetIndexCateList gives the category at position i the icon classPics[i], so the icons
     * follow the server's order, with ten of them in total.
     */
    int[] classPics = {R.mipmap.lv_jiudian, R.mipmap.lv_canyin, R.mipmap.lv_nongjia, R.mipmap.lv_jiaju, R.mipmap.lv_baihuo, R.mipmap.lv_shangyi, R.mipmap.kl_hzp, R.mipmap.lv_xiezi, R.mipmap.lv_zuyu, R.mipmap.lv_more};
    /**
     * Wraps the shop adapter so the header view sits at position 0 ahead of the shop rows; change
     * notifications go to this wrapper, not to the inner adapter.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;

    Banner banner;
    List<BannersBean> bannersBeanList = new ArrayList<>();

    Gson gson = new Gson();

    /**
     * One-based page sent with the shop request: reset to 1 on refresh or a new location, raised
     * by load-more, and lowered again if a load-more request fails.
     */
    int page = 1;

    /**
     * A value of 0 or below counts as unknown; setBody and setdingweibody then read the coordinate
     * from LocationHelper instead, so a fix of lat 0.0 is replaced before sending.
     */
    double lat = 0.0;
    double lng = 0.0;

    /**
     * Placeholder street until an AMap fix arrives; getlocationaddress swaps in LocationHelper's
     * street only while jiedao still equals this exact text.
     */
    String jiedao = "高乐山镇";

    /**
     * Set either from the location reply or from the address picker's city and district codes.
     */
    String citys;//城市编码
    String area;  //地区编码
    String disstreet;
    private LocationManager lm;
    TextView tv_dingwei;

    /**
     * Overwritten by every successful show_list response, even one whose code is not 0.
     */
    int count;  //总条数  用于计算 是否可以再加载
    /**
     * Set just before show_list and cleared in its callback, so each flag covers one request at a
     * time.
     */
    boolean isRefresh, isLoadMore;

    private static double EARTH_RADIUS = 6371.393;        //平均半径,单位：公里

    AMapLocation aMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allbody_shop_home);
        // Must run before initViews, which uses rv_home, smartRefreshLayout and iv_backhome.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);

        // Assigned before initViews because the adapters, listeners and LocationHelper calls all
        // take context2.
        context2 = this;

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // One vertical column, since 1 is the VERTICAL orientation constant, so the staggered grid
        // acts as a plain list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, 1);
        rv_home.setLayoutManager(layoutmanger);
        adapter = new DianpuListAdapter(datalist, context2);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // Building the header also starts the banner and category requests.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_home.setAdapter(headerAndFooterWrapper);
        // Asks for both location permissions only when neither is granted. The request is
        // asynchronous, so the GPS check below still runs before the user answers, and
        // onRequestPermissionsResult starts location again after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; network location being on does not count.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            // initMap declares Exception, so a failure to register AMap is logged and the address
            // request still goes ahead.
            try {
                initMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs at once, usually before any AMap fix, so the coordinates sent often come from
            // the LocationHelper fallback in setdingweibody.
            getlocationaddress();
        } else {
            // The answer comes back through onActivityResult with request code 887.
            openGPS();
        }
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {                                                                           //上拉加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads another page only while the page count, count / 10 rounded up, is above
                // the current page, so the server's page size is taken to be 10. With count = 25
                // the limit is 3, and the third page holding items 21 to 25 is requested.
                if ((count + 9) / 10 > page) {
                    // The flag must be set before show_list so the callback closes the footer, or
                    // steps page back if the request fails.
                    isLoadMore = true;
                    page++;
                    show_list();
                } else {
                    isLoadMore = false;
                    // Closes the footer after a 1000 ms delay without a request, since no further
                    // page exists.
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(context2,"已经到底啦！");
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {                  //监听刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are not cleared here; the callback clears datalist only once the
                // reply arrives, so the list stays filled while loading.
                isRefresh = true;
                page = 1;
                show_list();
                LocationHelper.getInstance(context2);
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers an AMap listener through MapUtils; each fix with error code 0 overwrites lng, lat
     * and jiedao. A fix does not reload the list by itself, so it only affects requests sent
     * afterwards.
     */
    private void initMap() throws Exception {
        MapUtils.init(context2, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                //可在其中解析amapLocation获取相应内容。
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    // Replaces the placeholder, so the LocationHelper street fallback in
                    // getlocationaddress is skipped from then on.
                    jiedao = aMapLocation.getStreet();
                    Log.e("longitude", "" + lng);
                    Log.e("latitude", "" + lat);
                } else {
                    //定位失败,可通过ErrCode（错误码）信息来确定失败的原因,errInfo是错误信息,详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvents() {
        // Only the back button is registered here; tv_fabu, rl_serch and tv_dingwei get this
        // activity as listener in setHeadView.
        iv_backhome.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backhome:
                // Starts MainActivity without finishing this activity, so it stays on the back
                // stack.
                Intent intent2=new Intent(context2, MainActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_fabu:
                Intent intent3 = new Intent(context2, ManufactorActivity.class);
                // The value "add" is passed under "type" to ManufactorActivity.
                intent3.putExtra("type", "add");
                startActivity(intent3);
                break;
            case R.id.rl_serch:
                Intent intent = new Intent(context2, ShopSereachActivity.class);
                startActivity(intent);
                break;
        }
    }


    private View setHeadView() {
        // Inflated against rv_home for its layout params but not attached, since the wrapper adds
        // it as a header row.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_allshop_head, rv_home, false);
        rv_class = view.findViewById(R.id.rv_class);

        banner = view.findViewById(R.id.banners);
        RelativeLayout rl_serch = view.findViewById(R.id.rl_serch);   //搜索按钮
        TextView tv_fabu = view.findViewById(R.id.tv_fabu);
        tv_dingwei = view.findViewById(R.id.tv_dingwei);
        // The request is asynchronous and its callback runs after this method returns, so the
        // image loader below is in place before setImages is called.
        getBannerResult();
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each item is a BannersBean because getBannerResult passes bannersBeanList to
                // setImages.
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context)
                        .load(bannersBean.getImage())
                        .into(imageView);
            }
        });
        tv_dingwei.setOnClickListener(this);

        setGetIndexCateList();
        // Five columns, vertical.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, 1);
        rv_class.setLayoutManager(manager);
        classAdapter = new HomeClassAdapter(context2, listCate);
        rv_class.setAdapter(classAdapter);
        classAdapter.setOnItemListener(new HomeClassAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, GetIndexCateData data) {
                Intent intent = new Intent(context2, DianpuClassListActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("typeid", data.getId());
                // Coordinates are sent as strings and may still be "0.0" if neither AMap nor
                // LocationHelper has supplied a value yet.
                intent.putExtra("lng", "" + lng);
                intent.putExtra("lat", "" + lat);
                startActivity(intent);

            }
        });
        tv_fabu.setOnClickListener(this);
        rl_serch.setOnClickListener(this);
        return view;
    }

    /**
     * Builds the location body. For example, with lat 0.0 and LocationHelper reporting 31.2, the
     * body and the lat field both become 31.2.
     */
    private HashMap<String, Object> setdingweibody() {
        HashMap<String, Object> body = new HashMap<>();
        if (lat <= 0) {
            lat = LocationHelper.getInstance(context2).getLatitude();
        }
        if (lng <= 0) {
            lng = LocationHelper.getInstance(context2).getLongitude();
        }
        body.put("lat", lat);
        body.put("lng", lng);
        Log.e("bodydingwei", "" + body.toString());
        return body;
    }

    private void getlocationaddress() {
        // On success this fixes the label and the city and area codes and triggers the first list
        // load. On failure it only toasts, so the list stays empty until a pull-to-refresh.
        RetrofitFactory.getInstance().dingwei_location(setdingweibody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The untyped body is turned back into JSON and parsed again into the bean. A null
                // body, as on an HTTP error, gives a null bean, which is skipped.
                DingweiDataBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DingweiDataBeen>() {
                }.getType());
                if (data != null && data.getCode() == 0) {
                    if (jiedao.equals("高乐山镇")) {
                        jiedao = LocationHelper.getInstance(context2).getStreet();
                    }
                    // The label joins the reply's city and area with the street chosen above,
                    // separated by spaces.
                    tv_dingwei.setText(data.getData().getCity() + " " + data.getData().getArea() + " " + jiedao);
                    citys = data.getData().getCity();
                    area = data.getData().getArea();
                    disstreet = jiedao;
                    // Clearing here and setting page to 1 makes the following load replace the
                    // rows rather than append to them.
                    datalist.clear();
                    page = 1;
                    show_list();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                toast("网络繁忙，请稍后重试...");
            }
        });
    }

    /**
     * Empty body shared by the banner and category requests.
     */
    private HashMap<String, Object> setBannerBean() {
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }

    public void getBannerResult() {
        RetrofitFactory.getInstance().show_kaishop_banner(setBannerBean()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                SametownBannerBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SametownBannerBeen>() {
                }.getType());
                if (data != null && data.getCode() == 0) {
                    // Each entry's ad_code becomes the image and its ad_id the link, and the
                    // results are appended to bannersBeanList without clearing it first.
                    for (int i = 0; i < data.getData().size(); i++) {
                        BannersBean bannersBean = new BannersBean();
                        bannersBean.setImage(data.getData().get(i).getAd_code());
                        bannersBean.setAd_link(data.getData().get(i).getAd_id() + "");
                        bannersBeanList.add(bannersBean);
                    }
                    banner.setImages(bannersBeanList);
                    // The 3000 ms delay is set after start, and onStart sets it again when
                    // autoplay resumes.
                    banner.start();
                    banner.setDelayTime(3000);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络繁忙，请稍后重试...");
            }
        });
    }

    /**
     * Same coordinate fallback as setdingweibody, plus the current page.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        if (lat <= 0) {
            lat = LocationHelper.getInstance(context2).getLatitude();
        }
        if (lng <= 0) {
            lng = LocationHelper.getInstance(context2).getLongitude();
        }
        body.put("lat", lat);
        body.put("lng", lng);
        body.put("page", page);
        Log.e("bodydingwei", "" + body.toString());
        return body;
    }

    private void show_list() {
        RetrofitFactory.getInstance().show_shoptype_tuijian(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                // Both indicators are closed before the success check, so they stop even when the
                // HTTP status is an error.
                if (isRefresh) {
                    // Clearing only when the refresh reply arrives keeps the old rows visible
                    // while the refresh is running.
                    datalist.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                if (response.isSuccessful()) {
                    ShoptypeListBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShoptypeListBeen>() {
                    }.getType());
                    // count drives the page limit in the load-more listener.
                    count = data.getCount();
                    if (data.getCode() == 0) {
                        Log.e("count", "" + data.getCount());
                        if (data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                Log.e("ee", "" + data.getData().get(i).getPic_ham());
                                if (data.getData().get(i).getPic_ham() != null && !data.getData().get(i).getPic_ham().isEmpty()) {
                                    // Only the first comma-separated picture is shown;
                                    // "a.jpg,b.jpg" gives "a.jpg", and a null or empty value gives
                                    // "".
                                    String pics[] = data.getData().get(i).getPic_ham().split(",");
                                    DianpuListEntity st = new DianpuListEntity(data.getData().get(i).getSupplier_id() + "", data.getData().get(i).getName() + "", pics[0], data.getData().get(i).getIcon_name() + "", data.getData().get(i).getUser_name() + "", data.getData().get(i).getAddress() + "", data.getData().get(i).getJv() + "");
                                    datalist.add(st);
                                } else {
                                    DianpuListEntity st = new DianpuListEntity(data.getData().get(i).getSupplier_id() + "", data.getData().get(i).getName() + "", "", data.getData().get(i).getIcon_name() + "", data.getData().get(i).getUser_name() + "", data.getData().get(i).getAddress() + "", data.getData().get(i).getJv());
                                    datalist.add(st);
                                }

                            }
                        }
                        // Notifies the wrapper, not the inner adapter, so that positions count the
                        // header.
                        headerAndFooterWrapper.notifyDataSetChanged();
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
                    smartRefreshLayout.finishRefresh(false);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    // Undoes the increment made by load-more; if page went from 2 to 3 and failed,
                    // it returns to 2 and the next pull asks for page 3 again.
                    page--;
                    smartRefreshLayout.finishLoadMore(false);
                }
                toast("网络繁忙，请稍后再试...");
            }
        });
    }


    private void setGetIndexCateList() {

        // Fetches the shop categories for the header grid with an empty body.
        RetrofitFactory.getInstance().shop_leibie(setBannerBean()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    DianputypeBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DianputypeBeen>() {
                    }.getType());
                    if (data.getCode() == 0) {
                        if (data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                // Each category keeps its id, name and picture URL as strings; the
                                // id later becomes the "typeid" extra when the category is tapped.
                                GetIndexCateData getIndexCateData = new GetIndexCateData(data.getData().get(i).getCat_id() + "", data.getData().get(i).getName() + "", data.getData().get(i).getPic() + "");
                                getIndexCateData.setImage(classPics[i]);
                                listCate.add(getIndexCateData);
                                Log.e("getPic", "" + data.getData().get(i).getPic());
                            }
                        }

                        // Runs whenever the code is 0, even when the data list is empty.
                        classAdapter.notifyDataSetChanged();
                    }
                } else {
                    toast("该版块系统正在维护中...");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.showText(AllbodyShopHomeActivity.this.context, "网络繁忙，请稍后再试...");
            }
        });
    }



    /**
     * The negative button has no listener, so it only closes the dialog; only the positive button
     * opens the system location settings.
     */
    private void openGPS() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("定位权限")
                .setMessage("系统检测出您还没有开启定位，去开启定位吧！")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                Intent intent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // 887 is the request code that onActivityResult matches to restart
                                // location.
                                startActivityForResult(intent, 887);
                                dialogInterface.dismiss();
                            }
                        }
                ).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 887:
                // resultCode is not checked, because the settings screen does not report one;
                // location and the address request run whenever the user comes back, whether or
                // not GPS was turned on.
                try {
                    initMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getlocationaddress();
                break;
            default:
                break;
        }
        // Called after the switch for every request code, so other results still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location started before the answer; a grant starts it again, as 887 does once GPS is on.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            try {
                initMap();
            } catch (Exception e) {
                e.printStackTrace();
            }
            getlocationaddress();
        }
    }

    /**
     * Address picker popup: confirming stores the city and district codes, resets the list to page
     * 1, reloads it and shows the chosen address in the label.
     */
    private void showAddressPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_selectaddress_popupwindow, null);
        AddressPickerView2 addressView = popup.findViewById(R.id.apvAddress);
        Button btn_close = popup.findViewById(R.id.btn_close);
        addressView.setOnAddressPickerSure(new AddressPickerView2.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                citys = cityCode;
                area = districtCode;
                datalist.clear();
                page = 1;
                show_list();
                tv_dingwei.setText(address);
                // Toasts the two codes joined by "====".
                toast(cityCode + "====" + districtCode);
                popupWindow3.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow3.dismiss();
            }
        });
        // Integer division comes first, so a 1920 px screen gives 640 * 2 = 1280 px, and a 1000 px
        // screen gives 333 * 2 = 666 px.
        int height = WindowManagerUtils.getHeight(this) / 3 * 2;
        popupWindow3 = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow3.setTouchable(true);
        popupWindow3.setFocusable(true);
        // A background drawable is set so that the outside-touch setting below can dismiss the
        // popup.
        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
        popupWindow3.setOutsideTouchable(true);
        popupWindow3.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow3.update();
        popupWindow3.setAnimationStyle(R.style.popwin_anim_style);
        // popup is passed as the anchor view, and the window is placed at the bottom of the
        // screen.
        popupWindow3.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onStart() {
        // 开始轮播
        super.onStart();
        // banner was assigned in setHeadView during onCreate, so it is already set when onStart
        // first runs.
        banner.startAutoPlay();
        banner.setDelayTime(3000);
    }

    @Override
    public void onStop() {
        //结束轮播
        super.onStop();
        // Stopping autoplay here pairs with the restart in onStart when the activity returns to
        // the foreground.
        banner.stopAutoPlay();
    }


}
