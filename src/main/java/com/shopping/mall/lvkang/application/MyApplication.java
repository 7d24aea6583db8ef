/*
 * Application subclass that sets up process-wide libraries and keeps static handles to itself for
 * code that has no Context. When the class loads, a static block installs default
 * SmartRefreshLayout header and footer factories. The instance initializer then sets
 * share-platform credentials before onCreate runs. onCreate initialises MultiDex, ZXing, NoHttp
 * and BeeCloud, and fills the static context fields and the singleton. Until onCreate has run, the
 * static getters return null. Other helpers read a process name from /proc, configure Bugly
 * upgrade prompts, start the Meiqia SDK and read the installed version name.
 */
package com.shopping.mall.lvkang.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.beecloud.BeeCloud;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.scwang.smartrefresh.header.FunGameHitBlockHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.HomeActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterActivity;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.PlatformConfig;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yolanda.nohttp.NoHttp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MyApplication extends Application {
    public static Context applicationContext;
    public static final String USER_PWD = "user_pwd";
    public static final String GESTURE_KEY = "gesture_key";
    public static final String ON_DESTORY = "on_destory";
    public static Context context;
    public int framentData = 0;
    private boolean isForeground = true;
    public boolean isBackground = false;
    public boolean isHome = false;
    private static MyApplication haolinongApplication;
    private Activity curActivity;

    // 静态代码块，下拉刷新和上拉加载
    static {
        // This runs once at class load, before any layout exists, so every SmartRefreshLayout
        // created later gets this header. It also sets the layout's primary colours (theme colour,
        // white) each time a header is made.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new FunGameHitBlockHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // setDrawableSize(20) sizes the footer's arrow/progress drawable, and the call
                // returns the footer itself so it can be returned directly.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    {
        // Instance initializers run during construction, before onCreate, so the share credentials
        // are registered before any component can start a share.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        ZXingLibrary.initDisplayOpinion(this);
        applicationContext = this;
        context = this;
        // 初始化NoHttp
        NoHttp.initialize(this);
        //初始化支付渠道
        BeeCloud.setAppIdAndSecret("YOUR_BEECLOUD_APP_ID",
                "YOUR_BEECLOUD_APP_SECRET");

        // The singleton is kept only on the first call, so a later onCreate on another instance
        // would leave it pointing at the first.
        if (myApplication == null) {
            myApplication = this;
        }
    }

    /**
     * Returns null if called before onCreate has assigned the singleton.
     */
    public static MyApplication getInstance() {
        return myApplication;
    }

    public static Context getApplication() {
        return applicationContext;
    }

    //初始化美洽客服系统
    private void initMeiqiaSDK() {
        // Debug mode is switched on unconditionally. Both callbacks only log, so a failed init is
        // not retried and not reported to the caller.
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

    public static Context getContext() {
        return context;
    }

    /**
     * Declared without a value, so these stay null until some code assigns them.
     */
    public static String IMAGE_PATH;
    public static String JSON_DATA_PATH;
    public static String FLODER_IMAGE = "Image";
    public static String FLODER_JSON = "Json_data";
    static MyApplication myApplication;
    public static boolean isUserDetails = false;

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name followed by NUL bytes. readLine returns
            // everything up to a line break, which includes those NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim strips characters at or below U+0020, NUL among them. For example,
                // "com.app\0" becomes "com.app". An empty file makes readLine return null, and
                // isEmpty guards against that.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, including a missing /proc entry, falls through to return null rather
            // than propagating.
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
     * 腾讯Bugly升级弹框设置
     */
    private void initUpgradeDialog() {

        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // Upgrade checks repeat every 60 * 1000 = 60000 ms, and initDelay below postpones the
        // first run by 1000 ms.
        Beta.upgradeCheckPeriod = 60 * 1000;
        // Empty strings suppress the toasts shown for "latest version", check error and
        // checking-in-progress.
        Beta.strToastYourAreTheLatestVersion = "";
        Beta.strToastCheckUpgradeError = "";
        Beta.strToastCheckingUpgrade = "";
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog_layout;

        Beta.initDelay = 1 * 1000;
        /** 设置通知栏大图标，largeIconId为项目中的图片资源；*/
        Beta.largeIconId = R.drawable.kl_logo;
        /** 设置状态栏小图标，smallIconId为项目中的图片资源Id;*/
        Beta.smallIconId = R.drawable.kl_logo;
        Beta.enableNotification = true;
        /** 设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
         * 当后台配置的banner拉取失败时显示此banner，默认不设置则展示“loading“; */
        Beta.defaultBannerId = R.drawable.kl_logo;

        Beta.strUpgradeDialogUpgradeBtn = "立即更新";
        Beta.strUpgradeDialogCancelBtn = "稍后再说";
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        Beta.showInterruptedStrategy = true;

        Beta.enableNotification = true;
        // The upgrade dialog may only appear while HomeActivity or UserCenterActivity is in front.
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Beta.canShowUpgradeActs.add(UserCenterActivity.class);

        Beta.autoDownloadOnWifi = false;

        /*热更新*/
        Beta.enableHotfix = true;
    }

    static public String getVerName(Context context) {
        String verName = "";
        try {
            // Flags 0 asks for basic package info only. If the package lookup fails, the method
            // returns the initial empty string.
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(),
                            0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
