/*
 * Drives the shop's home screen: a RecyclerView whose header holds a banner, a scrolling notice, a
 * ten-entry category grid and three capped product strips, followed by a paged product feed driven
 * by pull-to-refresh and load-more. Startup depends on a stored consent flag: without it an
 * agreement dialog is shown, with it the SDKs are set up and the banner, user-info, order and
 * withdrawal requests are sent. NoHttp requests are routed by their "what" id through one shared
 * response listener, while each Retrofit call carries its own callback. The feed's page, count,
 * isRefresh and isLoadMore fields are shared between the refresh listeners and the feed callback,
 * so they must change together. Bugly upgrade checks and a download listener post progress
 * notifications and an install intent.
 */
package com.shopping.mall.lvkang.activity.home;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.fragment.VideoFragment;
import com.shopping.mall.lvkang.activity.kangle.AllbodyShopHomeActivity;
import com.shopping.mall.lvkang.activity.kangle.EntertainmentActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopMangerActivity;
import com.shopping.mall.lvkang.activity.kangle.SpecialProductActivity;
import com.shopping.mall.lvkang.activity.kangle.UserXieyiActivity;
import com.shopping.mall.lvkang.activity.kangle.YinsiZhengceActivity;
import com.shopping.mall.lvkang.activity.search.SearchActivity;
import com.shopping.mall.lvkang.activity.search.SearchDetailsActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterActivity;
import com.shopping.mall.lvkang.activity.userliushui.EmityActivity;
import com.shopping.mall.lvkang.activity.web.WebActivity;
import com.shopping.mall.lvkang.adapter.GlidHomePicAdapter;
import com.shopping.mall.lvkang.adapter.HomeAdapter;
import com.shopping.mall.lvkang.adapter.HomeClassAdapter;
import com.shopping.mall.lvkang.adapter.SjpAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.GetIndexRecommend;
import com.shopping.mall.lvkang.model.GetUserinfo;
import com.shopping.mall.lvkang.model.InderxPic;
import com.shopping.mall.lvkang.model.bean.HomeBean;
import com.shopping.mall.lvkang.model.bean.NoticeBeen;
import com.shopping.mall.lvkang.model.bean.ProductAllBeen;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.bean.ShoppingTrolleyBean;
import com.shopping.mall.lvkang.model.data.GetIndexCateData;
import com.shopping.mall.lvkang.model.data.GetIndexRecommendData;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.NotificationUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.SoundUtils;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.MarqueeTextView;
import com.shopping.mall.lvkang.view.banner.BannerView;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Implements the banner click callback so setHeadView can register the activity itself as the
 * banner's listener.
 */
public class HomeActivity extends BaseActivity implements BannerView.OnBannerClickListener {

    /**
     * Created in initViews over shoppingTrolleyBeanList with picture mode 2; the what==11 branch
     * gives it new data and the handler's message 1 redraws it.
     */
    HomeAdapter adapter;
    HomeAdapter moreAdapter;
    BannerView bannerView;
    ImageView image_pao_ma_deng2;
    ImageView qianbao;
    Button btn_search;
    Button image_break;
    RecyclerView rv_class;

    /**
     * Image URLs for the banner, cleared and rebuilt on every successful ad reply.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Holds at most the first six recommended goods; shoppingTrolleyBeanList below holds all of
     * them.
     */
    List<ShoppingTrolleyBean> moreShoppingTrolleyBeanList = new ArrayList<>();
    List<ShoppingTrolleyBean> shoppingTrolleyBeanList = new ArrayList<>();
    Context mcontext;
    /**
     * goodslist backs the paged feed under the header, and goodslist1 to goodslist3 back the
     * recommended, hot and new strips. show_products appends without clearing, so each strip list
     * must be empty before its request.
     */
    List<SjproductEntity> goodslist = new ArrayList<>();
    List<SjproductEntity> goodslist1 = new ArrayList<>();
    List<SjproductEntity> goodslist2 = new ArrayList<>();
    List<SjproductEntity> goodslist3 = new ArrayList<>();

    Gson gson = new Gson();

    //首页滚动公告
    MarqueeTextView mtv;
    Context vipContext;
    GetIndexRecommend getindexRecommed;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Number of goods in the most recent product reply, written by both show_products and
     * show_order_vio; the load-more listener treats zero as the end of the feed.
     */
    int count;
    /**
     * Feed page sent as p. It starts at 1, is reset to 1 on refresh, is incremented before a
     * load-more request and is decremented again if that request does not succeed.
     */
    int page = 1;
    /**
     * isLoadMore and isRefresh record which gesture started the current feed request, so the
     * callback knows whether to clear goodslist and which SmartRefreshLayout animation to finish.
     */
    boolean isLoadMore;
    boolean isRefresh;
    private TextView te_number;

    /**
     * Requests the banner ads, or shows a toast and stops when offline. Queue id 9 routes the
     * reply to the banner branch of onResponseListener; both timeouts are 8000 ms.
     */
    private void get_index_ad() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INDEX_AD, RequestMethod.POST);
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        requestQueue.add(9, request, onResponseListener);
    }

    /**
     * Same request pattern as get_index_ad, for the category endpoint, queued with id 10.
     */
    private void get_index_cate() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INDEX_CATE, RequestMethod.POST);
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        requestQueue.add(10, request, onResponseListener);
    }

    /**
     * Last parsed ad reply; OnBannerClick reads its data list to find each slide's link, so it has
     * to be set before a slide can be tapped.
     */
    InderxPic inderxpic;
    /**
     * Login prompt built on the first parameter-error reply and reused afterwards, so later
     * replies show the same dialog instead of building new ones.
     */
    AlertDialog comfirmDialog;
    GetUserinfo get_userinfo;
    /**
     * Created while the activity is constructed, so it runs on the main thread; message 1 redraws
     * adapter there. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });
    /**
     * Wraps the feed adapter and puts the inflated header at position 0; notifying it redraws the
     * header and the feed together.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;

    /**
     * Shared by every NoHttp request in the activity; what is the id given to requestQueue.add and
     * picks the branch. Only HTTP 200 replies are parsed, and onStart, onFailed and onFinish do
     * nothing.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            //首页轮播图
            if (what == 9) {
                // Non-200 replies fall through silently and leave the current banner in place.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {

                    inderxpic = json.fromJson(response.get().toString(), InderxPic.class);
                    // A server code other than "0" shows the server's message instead of updating
                    // the banner.
                    if ("0".equals(inderxpic.getCode()) == false) {
                        toast(inderxpic.getMsg());
                    } else {
                        bannerView.setBannerStyle(BannerView.CIRCLE_INDICATOR);
                        // Clearing first makes a second reply replace the images rather than
                        // append. With an empty data list setImages is skipped, so the banner
                        // keeps showing whatever it had.
                        bannerList.clear();
                        if (inderxpic.getData().size() > 0) {
                            for (int i = 0; i < inderxpic.getData().size(); i++) {
                                bannerList.add(inderxpic.getData().get(i).getImage());
                            }
                            bannerView.setImages(bannerList);
                            // Slides advance every 4000 ms.
                            bannerView.setDelayTime(4000);
                        }
                        // Redraws adapter through the handler's message 1 rather than calling it
                        // directly.
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            } else if (what == 11) {
                //热门推荐
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Log.e("msg", response.get().toString());
                    // The reply is parsed twice: GetIndexRecommend supplies the code and the size
                    // check, HomeBean supplies the nested goods.
                    getindexRecommed = json.fromJson(response.get().toString(), GetIndexRecommend.class);
                    if ("0".equals(getindexRecommed.getCode()) == false) {

                    } else {
                        // An empty data list leaves both lists and both adapters untouched.
                        if (getindexRecommed.getData().size() > 0) {
                            moreShoppingTrolleyBeanList.clear();
                            shoppingTrolleyBeanList.clear();
                            HomeBean homeBean = json.fromJson(response.get().toString(), new TypeToken<HomeBean>() {
                            }.getType());
                            if (homeBean.getData() != null) {
                                // Flattens the goods of every group in order. Example: groups of 4
                                // and 3 goods give 7 beans; the first 6 go into
                                // moreShoppingTrolleyBeanList and all 7 into
                                // shoppingTrolleyBeanList.
                                for (int i = 0; i < homeBean.getData().size(); i++) {
                                    for (int j = 0; j < homeBean.getData().get(i).getGoods().size(); j++) {
                                        ShoppingTrolleyBean shoppingTrolleyBean = new ShoppingTrolleyBean.Builder()
                                                .setName(homeBean.getData().get(i).getGoods().get(j).getGoods_name())
                                                .setmID("" + homeBean.getData().get(i).getGoods().get(j).getGoods_id())
                                                .setPicUrl(homeBean.getData().get(i).getGoods().get(j).getOriginal_img())
                                                .setPrice(homeBean.getData().get(i).getGoods().get(j).getShop_price())
                                                .setDelPrice(homeBean.getData().get(i).getGoods().get(j).getMarket_price())
                                                .build();
                                        if (moreShoppingTrolleyBeanList.size() < 6) {
                                            moreShoppingTrolleyBeanList.add(shoppingTrolleyBean);
                                        }
                                        shoppingTrolleyBeanList.add(shoppingTrolleyBean);
                                    }
                                }
                            }
                            // Both adapters receive the rebuilt lists, and the main list is
                            // redrawn through the header wrapper.
                            moreAdapter.setData(moreShoppingTrolleyBeanList);
                            moreAdapter.notifyDataSetChanged();
                            adapter.setData(shoppingTrolleyBeanList);
                            headerAndFooterWrapper.notifyDataSetChanged();
                        }

                        Message message = handler.obtainMessage();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }
            } else if (what == 5) {
                //判断用户是否登录
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Only a failing code whose message equals the exact parameter-error text
                    // counts as not logged in; any other error is ignored.
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    if ("0".equals(get_userinfo.getCode()) == false) {
                        if ("参数错误！".equals(get_userinfo.getMsg())) {
                            if (comfirmDialog == null) {
                                comfirmDialog = new AlertDialog.Builder(HomeActivity.this)
                                        .setTitle("温馨提示")//设置对话框的标题
                                        .setIcon(R.drawable.zhifu_sc)//设置对话框的图标
                                        .setMessage("你尚未登录，需要立即去登录吗？")//设置对话框的内容
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Confirming opens the login screen; the cancel
                                                // button just closes the dialog.
                                                Intent intentlog = new Intent(HomeActivity.this, LogActivity.class);
                                                startActivity(intentlog);
                                            }
                                        }).create();
                            }

                            comfirmDialog.show();
                        }

                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    };
    /**
     * Cells for the header's category grid, filled once from classNames and classPics by
     * setGetIndexCateList.
     */
    List<GetIndexCateData> listCate = new ArrayList<>();

    /**
     * Order matters: ButterKnife has to bind rv_home and smartRefreshLayout before initViews uses
     * them, and initViews builds the header, including bannerView, which the consent check's
     * banner request later fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        mcontext = this;
        initViews();
        initEvents();
        is_yanzheng_firstlvkang();

        //升级
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The upgrade check is posted to run 100 ms later on a new Handler instead of
                // running inside onCreate.
                Beta.checkUpgrade();
            }
        }, 100);

        // Mirrors the upgrade download into a notification; every callback passes the same "111"
        // argument to NotificationUtils, along with progress, completion or failure text.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                Log.e("path", "onReceive" + downloadTask.getSaveFile().getPath());

                // Multiplying before dividing keeps the percent from truncating. Example:
                // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25; dividing
                // first would give 0 for any partial download.
                NotificationUtils.notificationMsg(HomeActivity.this, "111", "绿康商城", "正在下载" + (int) (downloadTask.getSavedLength() * 100 / downloadTask.getTotalLength()) + "%", null);
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                Log.e("path", "onReceive" + downloadTask.getSaveFile().getPath());
                // Tapping the completion notification launches the installer for the saved file;
                // FLAG_UPDATE_CURRENT updates the extras of an existing PendingIntent with request
                // code 0 instead of keeping old ones.
                PendingIntent pendingIntent = PendingIntent.getActivity(HomeActivity.this, 0,
                        getInstallIntent(downloadTask.getSaveFile()), PendingIntent.FLAG_UPDATE_CURRENT);


                NotificationUtils.notificationMsg(HomeActivity.this, "111", "绿康商城", "下载完成", pendingIntent);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                Log.e("path", s);
                NotificationUtils.notificationMsg(HomeActivity.this, "111", "绿康商城", "下载失败", null);
            }
        });

    }

    /** 安装包用的 FileProvider（com.bigkoo.pickerview.fileprovider）：一个 FileProvider 类只登记一个名字。 */
    public static class InstallFileProvider extends FileProvider {
    }

    /**
     * From Android 7.0 (N) on, file URIs cannot be handed to another app, so the APK is exposed
     * through a FileProvider content URI with a temporary read grant; the authority string must
     * match a provider the app declares. Older versions get the file URI directly. Both branches
     * set NEW_TASK.
     */
    private Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.bigkoo.pickerview.fileprovider", file);
            // The intent is created again here, and setFlags then replaces all flags before
            // addFlags adds the read grant, so the order of these two calls matters.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms of the first exits. Example: a press at t=10,000
        // shows the toast and stores 10,000; a press at 11,500 gives 1,500, not above 2000, so the
        // activity finishes and the process exits, while a press at 12,500 would show the toast
        // again and store the new time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - longexitTime) > 2000) {// System.currentTimeMillis()无论何时调用，肯定大于2000
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                longexitTime = System.currentTimeMillis();
            } else {

                finish();
                System.exit(0);
            }
            // Back is consumed in both cases, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private long longexitTime = 0;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Sets up the feed as a two-column vertical staggered grid whose adapter is the header wrapper
     * around the goodslist adapter, then loads page 1 and wires refresh and load-more. show_notce
     * is sent first even though mtv is only assigned inside setHeadView, so it depends on the
     * reply arriving after this method has returned.
     */
    @Override
    protected void initViews() {
        show_notce();

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_home.setLayoutManager(manager);
        adapter = new HomeAdapter(this, shoppingTrolleyBeanList);

        SjpAdapter recycleradpter = new SjpAdapter(goodslist, context);
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(recycleradpter);
        // setHeadView also starts the three strip requests and builds the category grid, so it has
        // to run after the lists exist and before rv_home receives the wrapper.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        adapter.setPicture(2);
        rv_home.setAdapter(headerAndFooterWrapper);
        // First feed load with page 1 and neither flag set, so the callback neither clears the
        // list nor finishes an animation.
        show_order_vio();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // count from the last product reply decides whether another page is requested.
                // Zero ends paging with a 1000 ms finish delay and a toast; a failed page is
                // rolled back in show_order_vio's callback.
                if (count > 0) {
                    isLoadMore = true;
                    page++;
                    show_order_vio();
                } else {
                    isLoadMore = false;
                    smartRefreshLayout.finishLoadMore(1000);
                    ToastUtil.makeText(HomeActivity.this, "已经到底啦！");
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and sets isRefresh so the callback clears goodslist
                // before adding the new page; it also runs the upgrade check again.
                isRefresh = true;
                page = 1;
                show_order_vio();
                Beta.checkUpgrade();
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        });


    }

    @Override
    protected void initEvents() {
        getIndexRecommen = new ArrayList<>();
        glidHomeadapterPic = new GlidHomePicAdapter(getIndexRecommen, context);

    }

    GlidHomePicAdapter glidHomeadapterPic;
    List<GetIndexRecommendData> getIndexRecommen;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * The stored IS_USER value counts as agreed when it is non-null, non-empty and not "0". Agreed
     * users get SDK setup, the banner, user info and the withdrawal and order checks; everyone
     * else sees the agreement dialog, which stores "1" on acceptance.
     */
    private void is_yanzheng_firstlvkang() {
        if (SharePreferencesUtil.get_userApp(mcontext, "IS_USER") != null && !"".equals(SharePreferencesUtil.get_userApp(mcontext, "IS_USER")) && !"0".equals(SharePreferencesUtil.get_userApp(mcontext, "IS_USER"))) {

//处理登陆后的一些操作，或者进去主页面
            get_alll_permission();
            get_index_ad();
            initdata();


            is_showTixian();
            is_showOrder();
        } else {
//用户尚未同意协议时弹出用户协议
            xieyi_kaung();
        }
    }


    /**
     * Treats position as one-based, so position 1 maps to the first ad in inderxpic. Slides with
     * an empty link do nothing; others open WebActivity with the link as the url extra.
     */
    @Override
    public void OnBannerClick(View view, int position) {
        if (!TextUtils.isEmpty(inderxpic.getData().get(position - 1).getAd_link())) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", inderxpic.getData().get(position - 1).getAd_link());
            startActivity(intent);
        }
    }

    //用户信息
    private void initdata() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_USER_INFO, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        // The sign is the MD5 of token, user id and PostData.key joined in that order. Example:
        // token "t1" and id "42" hash "t142" followed by the key, so changing the order changes
        // the sign.
        request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN") + SharePreferencesUtil.getStr(this, "USER_ID") + PostData.key));
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // Id 5 routes the reply to the login check in onResponseListener.
        requestQueue.add(5, request, onResponseListener);
    }

    /**
     * Inflates the header with rv_home as parent but unattached, so the wrapper can add it itself.
     * It stores header widgets in fields, starts the three capped strip requests, builds the
     * category grid and wires every header click.
     */
    private View setHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_home_head, rv_home, false);
        mtv = (MarqueeTextView) view.findViewById(R.id.mtv);
        image_pao_ma_deng2 = (ImageView) view.findViewById(R.id.image_pao_ma_deng2);
        rv_class = (RecyclerView) view.findViewById(R.id.rv_class);
        btn_search = (Button) view.findViewById(R.id.btn_search);
        image_break = (Button) view.findViewById(R.id.image_break);
        bannerView = (BannerView) view.findViewById(R.id.banner_view);
        bannerView.setOnBannerClickListener(this);
        Button ed_user_search2 = (Button) view.findViewById(R.id.ed_user_search);
        vipContext = view.getContext();

        // Looks up the same view already stored in image_pao_ma_deng2; this local reference is the
        // one that receives the click handler.
        ImageView image_pao_ma_deng = (ImageView) view.findViewById(R.id.image_pao_ma_deng2);
        TextView tv_more1 = (TextView) view.findViewById(R.id.tv_more1);
        TextView tv_more2 = (TextView) view.findViewById(R.id.tv_more2);
        TextView tv_more3 = (TextView) view.findViewById(R.id.tv_more3);

        RecyclerView rv_commendProduct = (RecyclerView) view.findViewById(R.id.rv_commendProduct);
        RecyclerView rv_hotProduct = (RecyclerView) view.findViewById(R.id.rv_hotProduct);
        RecyclerView rv_newProduct = (RecyclerView) view.findViewById(R.id.rv_newProduct);

        // Recommended strip: a single horizontal row, capped at 6 items.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);

        rv_commendProduct.setLayoutManager(manager);
        SjpAdapter recycleradpter = new SjpAdapter(goodslist1, context);

        rv_commendProduct.setAdapter(recycleradpter);
        show_products("is_recommend", 1, recycleradpter, 6, goodslist1);

        goodslist.clear();
        // Hot strip: two horizontal rows, capped at 8 items.
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        rv_hotProduct.setLayoutManager(manager2);
        SjpAdapter recycleradpter2 = new SjpAdapter(goodslist2, context);
        rv_hotProduct.setAdapter(recycleradpter2);
        show_products("is_hot", 1, recycleradpter2, 8, goodslist2);

        goodslist.clear();
        // New-products strip: a two-column vertical grid, capped at 6 items.
        StaggeredGridLayoutManager manager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_newProduct.setLayoutManager(manager3);
        SjpAdapter recycleradpter3 = new SjpAdapter(goodslist3, context);

        rv_newProduct.setAdapter(recycleradpter3);
        show_products("is_new", 1, recycleradpter3, 6, goodslist3);

        // Five columns, so the ten category cells form two rows.
        StaggeredGridLayoutManager mana = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rv_class.setLayoutManager(mana);
        // listCate has to be filled before the adapter is built over it.
        setGetIndexCateList();
        classAdapter = new HomeClassAdapter(this, listCate);

        rv_class.setAdapter(classAdapter);
        classAdapter.setOnItemListener(new HomeClassAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, GetIndexCateData data) {
                // pos indexes classNames, so the arrays and these branches have to be reordered
                // together. Positions 0, 1, 5 and 6 open HomeTypeActivity with a fixed type_id and
                // the cell's title; 7 and 8 need a stored USER_ID and otherwise send the user to
                // login; a position with no branch of its own opens EmityActivity with its name.
                if (pos == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_id", "674");
                    bundle.putString("title", classNames[pos]);
                    IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                } else if (pos == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_id", "676");
                    bundle.putString("title", classNames[pos]);
                    IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                } else if (pos == 2) {
                    Intent intent = new Intent(context, SpecialProductActivity.class);
                    intent.putExtra("title", classNames[pos]);
                    startActivity(intent);
                } else if (pos == 3) {
                    IntentUtils.startActivity(SearchActivity.class);
                } else if (pos == 4) {
                    Bundle bundle = new Bundle();
                    IntentUtils.startActivity(AllbodyShopHomeActivity.class, bundle);
                } else if (pos == 7) {
                    if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(HomeActivity.this, "USER_ID"))) {
                        Bundle bundle = new Bundle();
                        IntentUtils.startActivity(EntertainmentActivity.class, bundle);
                    } else {
                        ToastUtil.makeText(HomeActivity.this, "亲，你还没登录呢！");
                        Intent intentuser = new Intent(HomeActivity.this, LogActivity.class);
                        startActivity(intentuser);
                    }
                } else if (pos == 9) {
                    IntentUtils.startActivity(VideoFragment.class);
                } else if (pos == 8) {
                    if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(HomeActivity.this, "USER_ID"))) {
                        IntentUtils.startActivity(SameTownActivity.class);
                    } else {
                        ToastUtil.makeText(HomeActivity.this, "亲，你还没登录呢！");
                        Intent intentuser = new Intent(HomeActivity.this, LogActivity.class);
                        startActivity(intentuser);
                    }
                } else if (pos == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_id", "617");
                    bundle.putString("title", classNames[pos]);
                    IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                } else if (pos == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type_id", "564");
                    bundle.putString("title", classNames[pos]);
                    IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", classNames[pos]);
                    IntentUtils.startActivity(EmityActivity.class, bundle);
                }
            }
        });

        ed_user_search2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button opens search details with a fixed type_id and no query text.
                Bundle bundle = new Bundle();
                bundle.putString("type_id", "610");
                IntentUtils.startActivity(SearchDetailsActivity.class, bundle);
            }
        });

        image_pao_ma_deng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marquee image opens the same listing as category position 0, with the same
                // type_id "674".
                Bundle bundle = new Bundle();
                bundle.putString("type_id", "674");
                bundle.putString("title", "优享专区");
                IntentUtils.startActivity(HomeTypeActivity.class, bundle);
            }
        });

        tv_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three "more" links all open ProductTypeListActivity and differ only in
                // listType: commend, hot and new.
                Intent intent = new Intent(HomeActivity.this, ProductTypeListActivity.class);
                intent.putExtra("listType", "commend");
                startActivity(intent);
            }
        });

        tv_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ProductTypeListActivity.class);
                intent.putExtra("listType", "hot");
                startActivity(intent);
            }
        });

        tv_more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, ProductTypeListActivity.class);
                intent.putExtra("listType", "new");
                startActivity(intent);
            }
        });
        // Marquee scrolling is switched on once the header is fully wired.
        mtv.setMarqueeEnable(true);
        return view;
    }

    HomeClassAdapter classAdapter;

    /**
     * Builds exactly ten cells by index, so classNames and classPics must each hold at least ten
     * entries in matching order; a second call would append another ten.
     */
    private void setGetIndexCateList() {

        for (int i = 0; i < 10; i++) {
            GetIndexCateData getIndexCateData = new GetIndexCateData();
            getIndexCateData.setImage(classPics[i]);
            getIndexCateData.setName(classNames[i]);
            listCate.add(getIndexCateData);
        }
    }

    /**
     * Titles of the category cells, index-aligned with classPics and with the position branches in
     * setHeadView's click listener.
     */
    String[] classNames = {
            "优享专区",
            "健康专区",
            "农特产品",
            "我的商城",
            "全民开店",
            "免费专区",
            "活动专区",
            "休闲娱乐",
            "同城服务",
            "视频宣传"
    };

    /**
     * Icons of the category cells, index-aligned with classNames.
     */
    int[] classPics = {
            R.drawable.home_icon3,
            R.mipmap.lvkang_tai,
            R.drawable.home_icon4,
            R.drawable.home_icon6,
            R.drawable.home_icon2,
            R.drawable.kl_homefree,
            R.drawable.home_icon7,
            R.drawable.home_icon8,
            R.mipmap.lv_samecity_home,
            R.drawable.home_icon10,
    };

    /**
     * Body for a strip request: p is always "1", plus one filter flag. Example: ("is_hot", 1)
     * gives {p="1", is_hot=1}.
     */
    private HashMap<String, Object> setisBody(String canshu, int valuetype) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("p", "1");
        body.put(canshu, valuetype);
        return body;
    }

    /**
     * Fetches one page of products filtered by canshu, appends at most size of them to mlist and
     * notifies adapters. The untyped body is serialized back to JSON and parsed again into
     * ProductAllBeen so the nested lists are typed. It also overwrites count, which the feed's
     * load-more reads; failures leave the strip empty.
     */
    private void show_products(String canshu, int valuetype, final SjpAdapter adapters, final int size, final List mlist) {
        RetrofitFactory.getInstance().post_show_productlist(setisBody(canshu, valuetype))
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        Log.e("response", gson.toJson(response.body()));

                        ProductAllBeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<ProductAllBeen>() {
                        }.getType());
                        // count takes the full reply size, not the capped number added to the
                        // strip.
                        count = ovb.data.goods_list.size();
                        Log.e("size0", ovb.data.goods_list.size() + "");
                        if (ovb.data.goods_list.size() > 0) {
                            // 最多取 size 个，且不超过返回的数量
                            for (int i = 0; i < size && i < ovb.data.goods_list.size(); i++) {
                                // Each entity holds the id, image, a sales-count text, the name, a
                                // member-price text, the constant "1" and the maximum exchange
                                // integral, all as strings.
                                SjproductEntity se = new SjproductEntity(ovb.data.goods_list.get(i).getGoods_id() + "", ovb.data.goods_list.get(i).getOriginal_img() + "", "已有" + ovb.data.goods_list.get(i).getSales_sum() + "人购买",
                                        ovb.data.goods_list.get(i).getGoods_name() + "", "会员价:￥" + ovb.data.goods_list.get(i).getShop_price(), "1", ovb.data.goods_list.get(i).getMax_exchange_integral() + "");
                                mlist.add(se);
                            }
                        }
                        // Notified even when the reply is empty; the strip then simply stays as it
                        // was.
                        adapters.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });

    }

    /**
     * The feed body carries only the current page number.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("p", page);
        return body;
    }

    /**
     * Loads one feed page into goodslist. On success a refresh clears the list first, any running
     * animation is finished, the page's goods are appended and count records their number. An
     * unsuccessful response finishes the active animation as failed and, for load-more, undoes the
     * page increment. The wrapper is notified after every response; a network failure only resets
     * the flags and the animations.
     */
    private void show_order_vio() {
        RetrofitFactory.getInstance().post_showproductall(setBody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        Log.e("response", gson.toJson(response.body()));
                        if (response.isSuccessful()) {
                            if (isRefresh) {
                                // The list is cleared only when the refresh reply arrives, so the
                                // old items stay visible while loading.
                                goodslist.clear();
                                isRefresh = false;
                                smartRefreshLayout.finishRefresh(500);

                            }
                            if (isLoadMore) {
                                isLoadMore = false;
                                smartRefreshLayout.finishLoadMore(1000);
                            }
                            ProductAllBeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<ProductAllBeen>() {
                            }.getType());
                            // Example: page 4 returning 0 goods sets count to 0, so the next
                            // pull-up ends without sending a request.
                            count = ovb.data.goods_list.size();
                            Log.e("size0", ovb.data.goods_list.size() + "");
                            if (ovb.data.goods_list.size() > 0) {
                                for (int i = 0; i < ovb.data.goods_list.size(); i++) {
                                    SjproductEntity se = new SjproductEntity(ovb.data.goods_list.get(i).getGoods_id() + "", ovb.data.goods_list.get(i).getOriginal_img() + "", "已有" + ovb.data.goods_list.get(i).getSales_sum() + "人购买",
                                            ovb.data.goods_list.get(i).getGoods_name() + "", "会员价:￥" + ovb.data.goods_list.get(i).getShop_price(), "1", ovb.data.goods_list.get(i).getMax_exchange_integral() + "");
                                    goodslist.add(se);
                                }
                            }
                        } else if (isRefresh) {
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh(false);
                        } else if (isLoadMore) {
                            isLoadMore = false;
                            // Rolled back so the next load-more asks for the same page again.
                            // Example: page 3 fails, page returns to 2 and the next pull-up
                            // requests 3.
                            page--;
                            smartRefreshLayout.finishLoadMore(false);
                        }
                        headerAndFooterWrapper.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        if (isRefresh) {
                            isRefresh = false;
                            smartRefreshLayout.finishRefresh(false);
                        }
                        if (isLoadMore) {
                            isLoadMore = false;
                            // Same rollback as for an unsuccessful response, so a network failure
                            // also retries the same page.
                            page--;
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }

    /**
     * The notice request takes no parameters.
     */
    private HashMap<String, Object> setpNoticeody() {
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }

    /**
     * Fills the marquee with the server broadcast when code is 0 and a broadcast exists, and
     * otherwise with a built-in promotional line. An unsuccessful HTTP response or a network
     * failure leaves the text unchanged.
     */
    private void show_notce() {
        RetrofitFactory.getInstance().post_showNotice(setpNoticeody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        if (response.isSuccessful()) {
                            NoticeBeen nb = gson.fromJson(gson.toJson(response.body()), new TypeToken<NoticeBeen>() {
                            }.getType());
                            if (nb.getCode() == 0) {
                                if (nb.getMsg().getBroadcast() != null) {
                                    mtv.setText("" + nb.getMsg().getBroadcast());
                                } else {
                                    mtv.setText("绿康新上线，各类奖励拿到手软，绿康新上线，各类奖励拿到手软，绿康新上线，各类奖励拿到手软");
                                }
                            } else {
                                mtv.setText("绿康新上线，各类奖励拿到手软，绿康新上线，各类奖励拿到手软，绿康新上线，各类奖励拿到手软");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * Credentials for the order check: the stored user id and token.
     */
    private HashMap<String, Object> setp2Body() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    /**
     * Asks whether the user has a new order; code 0 raises the new-order notification. Parsing
     * sits inside try/catch, so a malformed or empty body only logs an error.
     */
    public void is_showOrder() {
        RetrofitFactory.getInstance().show_is_order(setp2Body())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        try {
                            ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                tongzhi();

                            }
                        } catch (Exception e) {
                            Log.e("error", "服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * The withdrawal check sends only the user id.
     */
    private HashMap<String, Object> settixianBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return body;
    }

    /**
     * Code 0 only logs; any other code shows the server's message through success_kuang.
     * Unsuccessful responses and failures show nothing.
     */
    public void is_showTixian() {
        RetrofitFactory.getInstance().show_is_tixian(settixianBody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        if (response.isSuccessful()) {

                            ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                Log.e("msg", "" + data.getCode());
                            } else {
                                success_kuang(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * Shows a cancelable dialog with the given text, which the iv_know view dismisses. The text is
     * set after show on the already inflated view, which updates in place.
     */
    private void success_kuang(String tishi) {
        View viewt = LayoutInflater.from(mcontext).inflate(R.layout.layout_success_kuang, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, viewt, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView iv_know = (TextView) viewt.findViewById(R.id.iv_know);
        TextView tv_contentt = (TextView) viewt.findViewById(R.id.tv_content);
        tv_contentt.setText(tishi);
        iv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * The agreement dialog cannot be cancelled, so the user has to agree or exit. tv_quxiao hides
     * the first layer and shows a second prompt with agree, view-policy and exit. Both agree
     * buttons store IS_USER as "1", set up the SDKs and request the banner; user info and the
     * order and withdrawal checks run only through is_yanzheng_firstlvkang.
     */
    private void xieyi_kaung() {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.layout_yinsi_xieyi_kaung, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
//下面是弹出框view

        final TextView tv_tishiyu = (TextView) view.findViewById(R.id.tv_tishiyu);
        final TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        final TextView tv_see_xieyi = (TextView) view.findViewById(R.id.tv_see_xieyi);
        final TextView tv_tuichu = (TextView) view.findViewById(R.id.tv_tuichu);
        final NestedScrollView nv_neirong = (NestedScrollView) view.findViewById(R.id.nv_neirong);
        final LinearLayout ll_first_ceng = (LinearLayout) view.findViewById(R.id.ll_first_ceng);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_rightgo = (TextView) view.findViewById(R.id.tv_rightgo);
        TextView tv_user_xieyi = (TextView) view.findViewById(R.id.tv_user_xieyi);
        TextView tv_yinsi_xieyi = (TextView) view.findViewById(R.id.tv_yinsi_xieyi);
        tv_user_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, UserXieyiActivity.class);
                startActivity(intent);
            }
        });
        tv_yinsi_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, YinsiZhengceActivity.class);
                startActivity(intent);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nv_neirong.setVisibility(View.GONE);
                ll_first_ceng.setVisibility(View.GONE);
                tv_tishiyu.setVisibility(View.VISIBLE);
                tv_agree.setVisibility(View.VISIBLE);
                tv_see_xieyi.setVisibility(View.VISIBLE);
                tv_tuichu.setVisibility(View.VISIBLE);

            }
        });
        tv_rightgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving "1" makes is_yanzheng_firstlvkang treat the user as agreed from then on.
                SharePreferencesUtil.save_userApp(HomeActivity.this, "IS_USER", "1");
                get_alll_permission();
                get_index_ad();
                mMyDialog.dismiss();
                toast("欢迎进入绿康生活，祝您使用愉快！");
            }
        });
        // The second-layer agree button does exactly what tv_rightgo does.
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferencesUtil.save_userApp(HomeActivity.this, "IS_USER", "1");
                get_alll_permission();
                get_index_ad();
                mMyDialog.dismiss();
                toast("欢迎进入绿康生活，祝您使用愉快！");
            }
        });
        tv_see_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, YinsiZhengceActivity.class);
                startActivity(intent);
            }
        });
        tv_tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes the activity and then ends the process.
                finish();

                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
    }

    /**
     * Posts a new-order notification with id 1000 and plays a sound; tapping it opens
     * ShopMangerActivity. FLAG_ONE_SHOT lets the PendingIntent fire only once, and reusing id 1000
     * replaces an earlier notification of this kind instead of adding another.
     */
    private void tongzhi() {
//获取通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
//创建通知的构造器
        Notification.Builder builder = new Notification.Builder(this);
//设置小图标
        builder.setSmallIcon(R.drawable.kl_logo);
//设置标题
        builder.setContentTitle("温馨提示，尊敬的用户，您有新的订单，请尽快去查收额！");
//设置内容
        builder.setContentText("我是小康");
        // The sound plays at once, before the notification is built and shown.
        SoundUtils.playSound(R.raw.tishi2);
//启动一个意图
        Intent intent1 = new Intent(this, ShopMangerActivity.class);
//P_I :延期意图
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000, intent1, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(1000, notification);
    }

    /**
     * Sets up the third-party SDKs in order: the location helper, NoHttp, the X5 web core, Meiqia
     * and Bugly. Both consent paths call it before get_index_ad, whose request uses NoHttp.
     */
    private void get_alll_permission() {
        LocationHelper.getInstance(mcontext);
        NoHttp.initialize(this);
        //第三方软件初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("app", " onViewInitFinished is " + b);
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
        initMeiqiaSDK();
        MQManager.setDebugMode(true);
        String packageName = this.context.getPackageName();
        // The upload-process flag is true for the main process, whose name equals the package
        // name, and also when the name cannot be read.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // The Beta settings are assigned before Bugly.init in this method, so they are in place
        // when it runs.
        initUpgradeDialog();
        Bugly.init(this.context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 美洽SDK初始化
     */
    private void initMeiqiaSDK() {
        MQManager.setDebugMode(true);
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {

                Log.e("meipia", "初始化成功");
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e("meipia", "初始化失败" + code);
            }
        });
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, where the process name ends in NUL characters;
     * trim removes them because they lie below the space character. Any error is printed and null
     * is returned, and the reader is closed in finally either way.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 设置升级Dialog
     */
    private void initUpgradeDialog() {

        // Settings for the Bugly Beta upgrade module; only the two activities added to
        // canShowUpgradeActs may show the upgrade dialog.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // Gap between automatic checks: 60 * 1000 = 60,000 ms, one minute.
        Beta.upgradeCheckPeriod = 60 * 1000;
        // Empty strings turn off these three toasts.
        Beta.strToastYourAreTheLatestVersion = "";//设置没有新版本的Toast提示
        Beta.strToastCheckUpgradeError = "";//设置检查出错的Toast提示
        Beta.strToastCheckingUpgrade = "";//设置正在检查更新的Toast提示
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog_layout;
        Beta.initDelay = 1000;//1s
        Beta.largeIconId = R.drawable.kl_logo;
        Beta.smallIconId = R.drawable.kl_logo;
        Beta.enableNotification = true;
        Beta.defaultBannerId = R.drawable.kl_logo;
        Beta.strUpgradeDialogUpgradeBtn = "立即更新";
        Beta.strUpgradeDialogCancelBtn = "稍后再说";

        // APKs are saved to the public Downloads directory; the completion callback passes the
        // saved file to getInstallIntent.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;//下载中断后弹窗提醒

        Beta.enableNotification = true;//弹出更新Dialog时显示通知栏

        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Beta.canShowUpgradeActs.add(UserCenterActivity.class);

        Beta.autoDownloadOnWifi = true;//wifi环境下检查到更新时自动下载

        Beta.enableHotfix = true;

    }

    /**
     * Returns the app's versionName, or an empty string if the package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
