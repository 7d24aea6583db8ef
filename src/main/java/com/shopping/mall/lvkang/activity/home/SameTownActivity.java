/*
 * Shows a local listings screen: a header with a banner carousel, an eight-tile category grid, a
 * location label, and search and publish buttons, above a paged recommendation list. On creation
 * it builds a province/city/area picker from a bundled JSON asset. If GPS is on, it starts AMap
 * location updates and asks the server to turn coordinates into a city and area, which then feed
 * the list request. The shared fields citys, area and page drive every request made by show_list,
 * and refresh, load-more, the picker and the location reply each reset or advance page before
 * calling it.
 */
package com.shopping.mall.lvkang.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.HomeClassAdapter;
import com.shopping.mall.lvkang.adapter.SametuijianAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.JsonBean;
import com.shopping.mall.lvkang.model.bean.SametownBannerBeen;
import com.shopping.mall.lvkang.model.data.GetIndexCateData;
import com.shopping.mall.lvkang.model.entity.BannersBean;
import com.shopping.mall.lvkang.model.entity.SamecityTuijianEntity;
import com.shopping.mall.lvkang.model.newbeen.DingweiDataBeen;
import com.shopping.mall.lvkang.model.newbeen.HomeTownTuijianBeen;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.MapUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate calls the BaseActivity hooks initViews and initEvents here, and this class is the click
 * listener for the back, search, location and publish views through its onClick override.
 */
public class SameTownActivity extends BaseActivity {
    @BindView(R.id.iv_backhome)
    ImageView iv_backhome;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    SametuijianAdapter adapter;
    Banner banner;
    Intent intent;
    /**
     * Backs the SametuijianAdapter; it is cleared and refilled in place, and then
     * headerAndFooterWrapper is notified.
     */
    List<SamecityTuijianEntity> datalist = new ArrayList<>();
    HomeClassAdapter classAdapter;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    RecyclerView rv_class;
    TextView tv_dingwei;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set just before show_list and read once in its callbacks to finish the matching refresh or
     * load-more animation, then cleared.
     */
    boolean isRefresh, isLoadMore;
    Context context2;
    String lv_zheng;

    List<GetIndexCateData> listCate = new ArrayList<>();
    /**
     * classNames, classIds and classPics are parallel by index, and setGetIndexCateList reads
     * indices 0 to 7 of each, so all three must keep eight entries in the same order.
     */
    String[] classNames = {"招聘", "兼职", "家政", "代驾", "出租", "商务", "二手市场", "更多"};
    String[] classIds = { "1", "2", "3", "4","5","6","7","8"};
    int[] classPics = { R.mipmap.lv_zhaopin, R.mipmap.lv_jianzhi,
            R.mipmap.lv_jiazheng, R.mipmap.lv_daijia,
            R.mipmap.lv_chuzu,
            R.mipmap.lv_shangwu,R.mipmap.lv_ershou,R.mipmap.lv_more };

    /**
     * Appends without clearing, so each call adds eight more tiles to listCate; setHeadView calls
     * it once.
     */
    private void setGetIndexCateList() {
        for (int i = 0; i < 8; i++) {
            GetIndexCateData getIndexCateData = new GetIndexCateData();
            getIndexCateData.setImage(classPics[i]);
            getIndexCateData.setName(classNames[i]);
            getIndexCateData.setId(classIds[i]);
            listCate.add(getIndexCateData);
        }
    }

    /**
     * Filled by getBannerResult, which appends each ad without clearing the list first.
     */
    List<BannersBean> bannersBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_town);
        // Must run before initViews and initEvents, which use the @BindView fields rv_home,
        // smartRefreshLayout and iv_backhome.
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        context2 = this;
        // Runs before initViews so that pvOptions is built before any tap on tv_dingwei calls
        // pvOptions.show().
        initJsonData();
        initViews();
        initEvents();
    }

    Gson gson = new Gson();
    /**
     * page is the 1-based page number sent by setBody; count is the total reported by the latest
     * list response and bounds load-more.
     */
    int page = 1, count;
    String citys, area, disstreet;
    /**
     * lat and lng start at 0; setdingweibody treats any value of 0 or below as unknown and falls
     * back to LocationHelper.
     */
    double lat = 0;
    double lng = 0;
    BDLocation locationHelper;
    AMapLocation aMapLocation;
    /**
     * Street text shown after city and area. A successful AMap fix overwrites it, and
     * getlocationaddress replaces it with LocationHelper's street only while it still holds this
     * starting value.
     */
    String jiedao = "高乐山镇";

    LocationManager locationManager;
    @Override
    protected void initViews() {
        // A one-column staggered grid, so the feed shows as a plain vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, GridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(layoutmanger);
        adapter = new SametuijianAdapter(datalist, context2);
        // The wrapper puts the header view in front of the adapter's rows, which is why list
        // changes are notified on the wrapper rather than on the adapter.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_home.setAdapter(headerAndFooterWrapper);


        // Permission is requested only when both fine and coarse location are denied; the answer
        // comes back through onRequestPermissionsResult, which restarts location and the address
        // lookup.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                &&
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }

        lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // With GPS on, AMap updates start and the address request is sent at once. lat and lng may
        // still be 0 at this point, in which case setdingweibody uses LocationHelper's
        // coordinates.
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);//判断是否开启GPS定位
        if (ok) {
            try {
                initMap();
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("latlvn1", lat + "===" + lng);
            getlocationaddress();
        } else {
            // Otherwise a dialog offers the system location settings; coming back from that screen
            // lands in onActivityResult with request code 887.
            openGPS();
        }



        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The total count is divided by a page size of 10, rounding up. For count 35 that
                // gives 4 pages, so load-more runs while page is 1 to 3 and stops once page 4 has
                // been requested.
                if ((count + 9) / 10 > page) {
                    isLoadMore = true;
                    page++;
                    show_list();

                } else {
                    isLoadMore = false;
                    refreshLayout.finishLoadMore(1000);
                    ToastUtil.showText(context2, "已经到底啦！");
                }

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Only page is reset here. The list itself is cleared when the response arrives,
                // because isRefresh is checked there, so the old items stay visible until then.
                page = 1;

                show_list();
                headerAndFooterWrapper.notifyDataSetChanged();

            }
        });
    }

    /**
     * Registers an AMap listener through MapUtils. Error code 0 stores longitude, latitude and
     * street into the shared fields, and any other code is only logged. It sends no server request
     * itself, so every caller follows it with getlocationaddress.
     */
    private void initMap() throws Exception {
        // 地址与经纬度信息服务
        MapUtils.init(context2, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    jiedao = aMapLocation.getStreet();
                    Log.e("longitude",lng+"");
                    Log.e("latitude",lat+"");

                }else {

                    Log.e(
                            "AmapError",
                            "location Error, ErrCode:"
                                    + aMapLocation.getErrorCode()
                                    + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gets the LocationHelper instance on each resume; setdingweibody and getlocationaddress
        // later read coordinates and street through the same getInstance call.
        LocationHelper.getInstance(context2);
    }

    @Override
    protected void initEvents() {
        iv_backhome.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatches the views registered in initEvents and setHeadView. Back starts MainActivity
        // rather than finishing this screen, and the location label opens the city picker built in
        // ShowPickerView.
        switch (view.getId()) {
            case R.id.iv_backhome:
                intent = new Intent(context2, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_serch:
                intent = new Intent(context2, SamecitySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_dingwei:
                pvOptions.show();
                break;
            case R.id.tv_fabu:
                Intent intent = new Intent(context2, MySametownFabuActivity.class);
                startActivity(intent);
                break;
        }
    }

    private View setHeadView() {
        // Inflated with rv_home as parent for layout params but not attached, because the wrapper
        // adds it as its header row.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_sametown_head, rv_home, false);
        rv_class = view.findViewById(R.id.rv_class);
        banner = view.findViewById(R.id.banners);
        tv_dingwei = view.findViewById(R.id.tv_dingwei);
        RelativeLayout rl_serch = view.findViewById(R.id.rl_serch);
        TextView tv_fabu = view.findViewById(R.id.tv_fabu);

        // The banner request goes out here, so banner must already be found above, since its
        // callback calls banner.setImages and start.
        getBannerResult();
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The loader receives each element of the list passed to setImages, which are
                // BannersBean objects, hence the cast.
                BannersBean bannersBean = (BannersBean) path;
                Glide.with(context).load(bannersBean.getImage()).into(imageView);
            }
        });


        setGetIndexCateList();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, GridLayoutManager.VERTICAL);
        rv_class.setLayoutManager(manager);
        classAdapter = new HomeClassAdapter(this, listCate);
        rv_class.setAdapter(classAdapter);
        classAdapter.setOnItemListener(new HomeClassAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, GetIndexCateData data) {
                Intent intent = new Intent(context2,SameTownClassActivity.class);
                intent.putExtra("typeid",data.getId());
                intent.putExtra("title",data.getName());
                // citys and area stay null until the location reply or the picker sets them, so an
                // early tap passes null extras.
                intent.putExtra("city",citys);
                intent.putExtra("area",area);
                startActivity(intent);
            }
        });

        tv_fabu.setOnClickListener(this);
        rl_serch.setOnClickListener(this);
        tv_dingwei.setOnClickListener(this);

        return view;
    }

    private LocationManager lm;

    /**
     * For example, if AMap has not reported yet, lat is still 0 and is replaced by
     * LocationHelper's latitude; the replacement is written back to the field, so later calls
     * reuse it.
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

        // The reply body is serialized back to JSON with Gson and parsed as DingweiDataBeen; only
        // code 0 updates anything, and other codes are ignored silently.
        RetrofitFactory.getInstance().dingwei_location(setdingweibody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DingweiDataBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DingweiDataBeen>() {
                }.getType());
                if (data != null && data.getCode() == 0) {
                    if("高乐山镇".equals(jiedao))
                    {
                        jiedao = LocationHelper.getInstance(context2).getStreet();

                    }
                    // A city that is null, empty or the text "null" shows the choose-city prompt,
                    // but citys is still assigned that raw value below and sent in list requests.
                    if (data.getData().getCity() == null || "".equals(data.getData().getCity()) || "null".equals(data.getData().getCity())) {
                        tv_dingwei.setText("选择城市");
                    } else {
                        tv_dingwei.setText(data.getData().getCity() + " " + data.getData().getArea() + " " + jiedao);
                    }
                    citys = data.getData().getCity();
                    area = data.getData().getArea();
                    disstreet = jiedao;
                    // A located city starts a fresh list: old items are dropped and page 1 is
                    // requested for the new city and area.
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

    private HashMap<String, Object> setBannerBean() {
        // The banner request carries no parameters.
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }

    public void getBannerResult() {
        RetrofitFactory.getInstance().post_samecity_banner(setBannerBean()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                SametownBannerBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<SametownBannerBeen>() {
                }.getType());
                if (data != null && data.getCode() == 0) {

                    // Each ad becomes a BannersBean with ad_code as the image source and ad_id,
                    // turned into a string, as the link.
                    for (int i = 0; i < data.getData().size(); i++) {
                        BannersBean bannersBean = new BannersBean();
                        bannersBean.setImage(data.getData().get(i).getAd_code());
                        bannersBean.setAd_link("" + data.getData().get(i).getAd_id());
                        bannersBeanList.add(bannersBean);
                    }
                    banner.setImages(bannersBeanList);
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
     * Builds the list request from the shared fields; for example, after two load-mores in Beijing
     * with no area the body holds city, a null area and page 3.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("city", citys);
        body.put("area",area);
        body.put("page", page);

        Log.e("body", "" + body.toString());
        return body;
    }

    private void show_list() {

        RetrofitFactory.getInstance().show_samecity_tuijianlist(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Clearing in the callback, before new items are appended, is what makes a refresh
                // replace the list while a load-more appends to it.
                if (isRefresh) {
                    datalist.clear();
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                // A non-2xx response finishes the animations above and then shows nothing.
                if (response.isSuccessful()) {
                    HomeTownTuijianBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<HomeTownTuijianBeen>() {
                    }.getType());
                    // count is taken before the code check, so even an error reply updates the
                    // load-more limit.
                    count = data.getCount();
                    if (data.getCode() == 0) {
                        if(data.getData().size()>0){
                            for (int i = 0; i < data.getData().size(); i++) {
                                Log.e("ee",""+data.getData().get(i).getPicurl1());
                                // A null picurl1 reaches the entity as the text "null" through
                                // string concatenation, and an empty one stays empty.
                                if (data.getData().get(i).getPicurl1() == null || data.getData().get(i).getPicurl1().isEmpty()) {

                                    SamecityTuijianEntity st = new SamecityTuijianEntity("" + data.getData().get(i).getId(), "" + data.getData().get(i).getPicurl1(), "" + data.getData().get(i).getTitle(), "" + data.getData().get(i).getType(), "" + data.getData().get(i).getAddtime(), "" + data.getData().get(i).getSee(),data.getData().get(i).getIs_hot());
                                    datalist.add(st);
                                } else {
                                    // 多张图片以逗号分隔，取第一张
                                    String pics[] = data.getData().get(i).getPicurl1().split(",");
                                    SamecityTuijianEntity st = new SamecityTuijianEntity("" + data.getData().get(i).getId(), pics[0], "" + data.getData().get(i).getTitle(), "" + data.getData().get(i).getType(), "" + data.getData().get(i).getAddtime(), "" + data.getData().get(i).getSee(),data.getData().get(i).getIs_hot());
                                    datalist.add(st);
                                }
                            }
                        }else {
                            // An empty page, including a load-more that the server answers with no
                            // rows, only shows this toast and leaves the list unchanged.
                            toast("该城市暂时没有发布同城信息");
                        }

                        headerAndFooterWrapper.notifyDataSetChanged();
                    } else {
                        toast(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Finishes the same animations as a success, so the refresh layout does not stay
                // spinning after a network error.
                if (isRefresh) {
                    isRefresh = false;
                    smartRefreshLayout.finishRefresh(500);
                }
                if (isLoadMore) {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                }
                toast("网络繁忙，请稍后重试...");
            }
        });
    }

    private void openGPS() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("定位权限")
                .setMessage("系统检测出您还没有开启定位，去开启定位吧！")
                .setNegativeButton("取消", null)
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 887 is what onActivityResult checks for when the settings
                        // screen closes.
                        startActivityForResult(intent, 887);
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs whatever resultCode the settings screen returns, restarting AMap and asking the
        // server for the address again.
        if (requestCode == 887) {
            try {
                initMap();
            }catch (Exception e){
                e.printStackTrace();
            }
            getlocationaddress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any non-empty result, whether granted or denied, restarts location and the address
        // lookup.
        if (grantResults.length > 0) {
            try {
                initMap();
            }catch (Exception e){
                e.printStackTrace();
            }
            getlocationaddress();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
        banner.setDelayTime(3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        banner.stopAutoPlay();
    }

    //省市区三级联动选择器
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Builds three index-aligned levels: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c. A city with a null or empty
     * area list gets a single "" entry, so index 0 stays valid in the third column.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = ConsUtils.getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            ArrayList<String> City_AreaList;//该市的所有地区列表
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市
                City_AreaList = new ArrayList<>();//该城市的所有地区列表

                if (jsonBean.get(i).getCity().get(c).getArea() == null || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                }else
                {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {
                        City_AreaList.add(jsonBean.get(i).getCity().get(c).getArea().get(d).getName());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The picker is built only after all three levels are filled, because setPicker takes them
        // as its data source.
        ShowPickerView();
    }

    private void ShowPickerView() {// 弹出选择器//条件选择器

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                String tx = peivence + city + local;
                citys = city;
                area = local;
                datalist.clear();
                page = 1;

                show_list();
                tv_dingwei.setText(tx);
                // Runs after the request has already been sent; the IDs it looks up are not used
                // by setBody.
                getAddressCode(peivence,city,local);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.GREEN)
                .setTextColorCenter(Color.BLUE)
                .setContentTextSize(19)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
    }
    OptionsPickerView pvOptions;
    String peivence,city,local;
    String peivenceID,cityID,localID;

    /**
     * Looks the chosen names up by linear search to set peivenceID, cityID and localID. When a
     * name does not match, the ID from the previous choice is kept, and for duplicate area names
     * the last match wins.
     */
    private void getAddressCode(String peivence, String city, String local) {
        for (int i = 0; i < options1Items.size(); i++) {
            if (peivence.equals(options1Items.get(i).getName())) {
                peivenceID = options1Items.get(i).getId();
                for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                    if (city.equals(options1Items.get(i).getCity().get(j).getName())) {
                        cityID = options1Items.get(i).getCity().get(j).getId(); // 获取对应的城市ID
                        for (int h = 0; h < options1Items.get(i).getCity().get(j).getArea().size(); h++) { //获取所在的地区ID
                            if (local.equals(options1Items.get(i).getCity().get(j).getArea().get(h).getName())) {
                                localID = options1Items.get(i).getCity().get(j).getArea().get(h).getId(); // 获取对应的地区ID
                            }
                        }
                    }
                }
            }
        }
    }

    //解析数据
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
