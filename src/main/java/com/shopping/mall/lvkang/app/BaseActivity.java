/*
 * Sets up a context reference, a Gson instance and a NoHttp request queue for each page in
 * onCreate, and shuts the queue down in onDestroy. It also adds toast and logout helpers, and each
 * page acts as its own click listener.
 */
package com.shopping.mall.lvkang.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * 所有页面的基类：请求队列、Gson、等待框、提示和登出。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context context;
    protected Gson json = new Gson();
    protected RequestQueue requestQueue;
    protected WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Each activity owns a separate queue, so tearing one page down leaves the requests of
        // other pages alone.
        requestQueue = NoHttp.newRequestQueue();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Pending requests are cancelled before the queue stops, so nothing is delivered to a
            // destroyed page.
            requestQueue.cancelAll();
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * This class does not call it; WastQuanActivity and WebActivity call it after setContentView
     * and then call initEvents.
     */
    protected abstract void initViews();

    protected abstract void initEvents();

    @Override
    public void onClick(View v) {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void defaultFinish() {
        finish();
    }

    /** 登出：清掉保存的登录信息，打开登录页。 */
    public void logError(Activity activity) {
        // Stores empty strings instead of removing the keys, then opens the login page and
        // finishes the activity passed in, which need not be this one.
        SharePreferencesUtil.saveStr(activity, SharePreferencesUtil.USER_ID, "");
        SharePreferencesUtil.saveStr(activity, SharePreferencesUtil.USER_MOBILE, "");
        SharePreferencesUtil.saveStr(activity, SharePreferencesUtil.TOKEN, "");
        activity.startActivity(new Intent(activity, LogActivity.class));
        activity.finish();
    }
}
