/*
 * Shows one supplier's shop: a header with banner pictures, name, type, address, phone, distance
 * and a collapsible description, above a paged list of the shop's products. Header and products
 * come from two separate Retrofit calls, both keyed by the "Supplier_id" intent extra. The header
 * call runs once, when the header view is built. The product call runs on creation and again on
 * each pull-to-refresh or load-more. The page number and the isRefresh/isLoadMore flags are shared
 * between the listeners and the product callback. A location listener stores the device position,
 * which navigation combines with the shop coordinates to open AMap route planning.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meiqia.meiqiasdk.third.photoview.PhotoView;
import com.meiqia.meiqiasdk.third.photoview.PhotoViewAttacher;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.adapter.ShopProductAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ProductAllBeen;
import com.shopping.mall.lvkang.model.bean.ShopDetailBeen;
import com.shopping.mall.lvkang.model.entity.BannersBean;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.MapUtils;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShopDetailProductActivity extends BaseActivity {

    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    ShopProductAdapter adapter;
    /**
     * Wraps the product adapter so that the header view takes the first row; list changes must be
     * notified through this wrapper.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;
    Context context2;
    Banner mBanner;
    /**
     * Banner items built from the header response.
     */
    List<BannersBean> bannersBeanList = new ArrayList<>();
    Gson gson = new Gson();
    TextView tv_shopName;
    TextView tv_shopType;
    TextView tv_shopAddress;
    TextView tv_shopPhone;
    TextView tv_shopRemark;
    TextView tv_click_more;
    TextView tv_rightabout;
    TextView tv_ju;
    List<SjproductEntity> goodslist = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent as "p"; reset to 1 by refresh and raised by one per load-more.
     */
    int page = 1;
    /**
     * Set by the load-more listener before a request and cleared by the product callback once a
     * response succeeds.
     */
    boolean isLoadMore;
    boolean isRefresh;
    /**
     * Holds the size of the last product page, not a page total. Load-more only proceeds while
     * count > 0, so an empty page stops paging.
     */
    int count;
    /**
     * Full shop description; the placeholder is replaced by the response's p_description.
     */
    private String neirong = "店铺简介";
    @BindView(R.id.tv_daohang)
    TextView tv_daohang;
    /**
     * Start fields come from the location listener; end fields come from the header response and
     * stay 0 when the response lacks coordinates.
     */
    String startAddress = "";
    String endAddaress = "";
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    double startlng = 0;
    double startlat = 0;
    double endlng = 0;
    double endlat = 0;
    /**
     * Filled from the response's user_name and used as the dial number; empty until the header
     * response arrives.
     */
    String phone = "";
    String str;
    String[] pics = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail_product);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        // Must be assigned before initViews, because initMap and the adapter use it.
        context2 = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        initMap();
        // Requests page 1 with neither flag set, so its items are simply appended to the empty
        // list.
        show_order_vio();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(layoutmanger);
        adapter = new ShopProductAdapter(goodslist, context2);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // setHeadView also starts the header request, which fills the views it has just found.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        rv_home.setAdapter(headerAndFooterWrapper);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: if the first page returned 10 items, count is 10, so page 2 is
                // requested. The loop ends once a returned page is empty.
                if (count > 0) {
                    isLoadMore = true;
                    page = page + 1;
                    show_order_vio();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    toast("已经到底了！");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // The page is reset before the request so that setBody sends 1; old items stay
                // visible until the response clears them.
                page = 1;
                show_order_vio();
            }
        });

    }

    private void initMap() {
        try {
            // Each successful fix overwrites the start coordinates and street; a failed fix is
            // only logged, and the previous values (0 at first) are kept.
            MapUtils.init(context2, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        startlng = aMapLocation.getLongitude();//获取经度
                        startlat = aMapLocation.getLatitude();//获取纬度
                        startAddress = aMapLocation.getStreet();
                        Log.e("longitude", startlng + "");
                        Log.e("latitude", startlat + "");
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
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

    @Override
    protected void initEvents() {
        // Only ButterKnife-bound views are wired here; the header's clickable views get their
        // listeners in setHeadView.
        rl_back.setOnClickListener(this);
        tv_daohang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rightabout:
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
                break;
            case R.id.tv_click_more:

                // The expand state is kept only in the button label. The button is visible only
                // when the description exceeds 200 characters, so the 200-character substring
                // stays in range.
                if (tv_click_more.getText().toString().equals("阅读更多")) {
                    tv_shopRemark.setText(neirong);
                    tv_click_more.setText("收起");
                } else {
                    tv_shopRemark.setText(neirong.substring(0, 200));
                    tv_click_more.setText("阅读更多");

                }

                break;
            case R.id.tv_daohang:
                toast("正在启动高德地图导航");
                // Without the permission it only asks for it, with request code 1, and does not
                // navigate on this tap.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    // If either stored start coordinate is negative, LocationHelper's position
                    // replaces both before navigating.
                    if (startlat < 0 || startlng < 0) {
                        startlat = LocationHelper.getInstance(context2).getLatitude();
                        startlng = LocationHelper.getInstance(context2).getLongitude();
                        Navigation(startlat, startlng, startAddress, endAddaress);
                    } else {
                        Navigation(startlat, startlng, startAddress, endAddaress);
                    }
                }
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    private View setHeadView() {
        // Inflated against rv_home for its layout params but not attached; the wrapper adds it as
        // the header row.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shop_head_detail, rv_home, false);
        mBanner = view.findViewById(R.id.banners);
        tv_shopName = view.findViewById(R.id.tv_shopName);
        tv_shopType = view.findViewById(R.id.tv_shopType);
        tv_shopAddress = view.findViewById(R.id.tv_shopAddress);
        tv_shopPhone = view.findViewById(R.id.tv_shopPhone);
        tv_rightabout = view.findViewById(R.id.tv_rightabout);
        tv_shopRemark = view.findViewById(R.id.tv_shopRemark);
        tv_ju = view.findViewById(R.id.tv_ju);
        tv_click_more = view.findViewById(R.id.tv_click_more);
        getBannerResult();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // The position counts only banner items, which skip the "0.png" entries that
                // imglist keeps.
                tanchu_img(position);
            }
        });
        tv_click_more.setOnClickListener(this);
        tv_rightabout.setOnClickListener(this);
        return view;
    }

    /**
     * The header request needs only the supplier id, read from the intent extra.
     */
    private HashMap<String, Object> setBannerBean() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("supplier_id", getIntent().getStringExtra("Supplier_id"));
        return body;
    }

    private void getBannerResult() {
        RetrofitFactory.getInstance().show_dange_shopdetail(setBannerBean())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The untyped body is serialized back to JSON and then parsed into the
                        // bean. A null body leaves data null, and then nothing is shown.
                        ShopDetailBeen data = gson.fromJson(gson.toJson(response.body()),
                                new TypeToken<ShopDetailBeen>() {
                                }.getType());        //解析json为数据实体
                        // Code 0 means success; any other code leaves the header views as laid
                        // out.
                        if (data != null && data.getCode() == 0) {
                            // The shop name comes from the intent extra, not from the response.
                            tv_shopName.setText(getIntent().getStringExtra("Supplier_name"));
                            tv_shopType.setText(data.getData().getIcon_name());
                            if (data.getData().getAddress() == null || data.getData().getAddress().isEmpty()) {
                                tv_shopAddress.setText("请前往个人中心，店铺管理修改店铺信息");
                            } else {
                                tv_shopAddress.setText(data.getData().getAddress());
                            }
                            tv_shopPhone.setText(data.getData().getUser_name());
                            phone = data.getData().getUser_name();
                            neirong = data.getData().getP_description();
                            if (data.getData().getJv() != null) {
                                // Example: "0.4" shows "<1km" and "3.2" shows "3.2km"; a null
                                // value also shows "<1km".
                                if ((Double.parseDouble(data.getData().getJv())) < 1) {
                                    tv_ju.setText("距离我" + "<1km");
                                } else {
                                    tv_ju.setText("距离我" + data.getData().getJv() + "km");
                                }

                            } else {
                                tv_ju.setText("距离我" + "<1km");
                            }
                            // Example: a 150-character text is shown whole with the button hidden;
                            // a 350-character text shows its first 200 characters and "阅读更多".
                            if (neirong.length() <= 200) {
                                tv_shopRemark.setText(neirong);
                                tv_click_more.setVisibility(View.GONE);
                            } else {
                                tv_click_more.setVisibility(View.VISIBLE);
                                tv_click_more.setText("阅读更多");
                                tv_shopRemark.setText(neirong.substring(0, 200));
                            }
                            endAddaress = data.getData().getAddress();
                            // A missing or empty coordinate string leaves the destination value at
                            // 0.
                            if (data.getData().getLongitude() != null && !data.getData().getLongitude().isEmpty()) {
                                endlng = Double.parseDouble(data.getData().getLongitude());//经度
                            } else {
                                endlng = 0;
                            }
                            if (data.getData().getLatitude() != null && !data.getData().getLatitude().isEmpty()) {
                                endlat = Double.parseDouble(data.getData().getLatitude());//纬度
                            } else {
                                endlat = 0;
                            }


                            // pic_ham is a comma-separated list; imglist keeps every part, and the
                            // dialog pager uses that list.
                            str = data.getData().getPic_ham();
                            pics = str.split(",");
                            imglist = Arrays.asList(pics);
                            // Every picture is shown: split drops trailing empty strings and the
                            // stored "0.png" placeholders of empty slots are skipped, so "a,b," and
                            // "a,b,0.png0.png0.png0.png" both show a and b. The banner list is never
                            // cleared, so a second response would append to it.
                            for (int i = 0; i < imglist.size(); i++) {
                                if (imglist.get(i).startsWith("0.png")) {
                                    continue;
                                }
                                BannersBean bannersBean = new BannersBean();
                                bannersBean.setImage(imglist.get(i));
                                bannersBean.setAd_link(imglist.get(i));
                                bannersBeanList.add(bannersBean);
                            }
                            mBanner.setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // setImages receives BannersBean objects rather than URLs, so
                                    // each path is cast back to get its image.
                                    BannersBean bannersBean = (BannersBean) path;
                                    Glide.with(context).load(bannersBean.getImage()).into(imageView);
                                }
                            });
                            mBanner.setBannerAnimation(Transformer.ScaleInOut);
                            mBanner.setImages(bannersBeanList);
                            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                            mBanner.setIndicatorGravity(BannerConfig.RIGHT);
                            // Four seconds between slides.
                            mBanner.setDelayTime(4000);
                            mBanner.start();

                        }


                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        toast("网络繁忙，请稍后重试...");
                    }
                });

    }

    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        // page is read when the body is built, so it must be updated before show_order_vio runs.
        body.put("p", page);
        body.put("supplier_id", getIntent().getStringExtra("Supplier_id"));
        return body;
    }

    private void show_order_vio() {
        RetrofitFactory.getInstance().post_shopproduct(setBody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.e("response", gson.toJson(response.body()));

                        // A non-2xx response leaves both flags set and both animations running.
                        if (response.isSuccessful()) {
                            if (isRefresh) {
                                // A refresh clears the list before appending, so page 1 replaces
                                // the items instead of adding to them.
                                goodslist.clear();
                                isRefresh = false;
                                smartRefreshLayout.finishRefresh(500);
                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                smartRefreshLayout.finishLoadMore(1000);
                            }
                            ProductAllBeen ovb = gson.fromJson(gson.toJson(response.body()),
                                    new TypeToken<ProductAllBeen>() {
                                    }.getType());        //解析json为数据实体
                            // The size of this page drives the next load-more decision.
                            count = ovb.data.goods_list.size();
                            if (ovb.data.goods_list.size() > 0) {
                                for (int i = 0; i < ovb.data.goods_list.size(); i++) {
                                    // Concatenating with "" turns each field into a string; a null
                                    // field becomes "null".
                                    SjproductEntity se = new SjproductEntity(
                                            "" + ovb.data.goods_list.get(i).getGoods_id(),
                                            "" + ovb.data.goods_list.get(i).getOriginal_img(),
                                            "已有" + ovb.data.goods_list.get(i).getSales_sum() + "人购买",
                                            "" + ovb.data.goods_list.get(i).getGoods_name(),
                                            "" + ovb.data.goods_list.get(i).getShop_price(),
                                            "" + ovb.data.goods_list.get(i).getIs_vip_user(),
                                            "" + ovb.data.goods_list.get(i).getMax_exchange_integral());
                                    goodslist.add(se);
                                }
                            }

                            // Notifies the wrapper rather than the inner adapter, so the header
                            // offset is respected.
                            headerAndFooterWrapper.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // The flags are not reset here, so the next successful response still
                        // clears the list or finishes the animation.
                        Toast.makeText(context2, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void Navigation(double startlat, double startlng, String startaddress, String mudidi) {

        try {
            // Start coordinates and name come from the arguments, while the destination
            // coordinates come from the endlat/endlng fields, with mudidi as the destination name.
            // The values are concatenated as they are, without encoding.
            Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname"
                    + "&slat=" + startlat + "&slon=" + startlng + "&sname=" + startaddress
                    + "&dlat=" + endlat + "&dlon=" + endlng + "&dname=" + mudidi + "&dev=0&m=0&t=1");
            // AMap's package must be installed; otherwise a browser opens the download page.
            if (isAvilible(this, "com.autonavi.minimap")) {
                startActivity(intent);
            } else {
                toast("请先安装高德地图");
                Intent i = new Intent();
                i.setData(Uri.parse("http://daohang.amap.com/index.php?id=201&CustomID=C021100013023"));//Url 就是你要打开的网址
                i.setAction("android.intent.action.VIEW");
                startActivity(i); //启动浏览器
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every installed package and checks for an exact name match; a null list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    List<String> imglist = new ArrayList<>();
    private ViewPager mViewPager;
    TextView tv_numss6;

    /**
     * Opens a dialog with a swipeable pager starting at pos. The counter shows a zero-based
     * position over the size of imglist, so the second of three pictures reads "1/3".
     */
    private void tanchu_img(int pos) {

        View view1 = LayoutInflater.from(context2).inflate(R.layout.layout_dialog_image, null);
        MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, view1, R.style.DialogTheme);

        mMyDialog.setCancelable(true);
        mMyDialog.show();
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        tv_numss6 = view1.findViewById(R.id.tv_numss);
        mViewPager = view1.findViewById(R.id.mViewPager);
        // A new adapter copies imglist on each opening.
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setCurrentItem(pos);
        tv_numss6.setText(pos + "/" + imglist.size());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

    }

    private class SamplePagerAdapter extends PagerAdapter {

        /**
         * A snapshot taken when the adapter is built; later changes to imglist are not seen.
         */
        private String[] url = imglist.toArray(new String[imglist.size()]);

        @Override
        public int getCount() {
            return url.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);

            // Picasso loads the image asynchronously; the counter is set to this page's position
            // only after its image has loaded.
            Picasso.with(container.getContext())
                    .load(url[position])
                    .into(photoView, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            attacher.update();
                            tv_numss6.setText(position + "/" + imglist.size());
                        }

                        @Override
                        public void onError() {
                            ToastUtil.makeText(MyApplication.getContext(), "没图了");
                        }
                    });
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own PhotoView.
            return view == object;
        }
    }
}
