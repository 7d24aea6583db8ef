/*
 * Hosts three tab pages inside one FrameLayout. onCreate binds the tab views and click listeners,
 * then shows the tab that firstTab() returns. Each tab click calls showTab, which records the
 * index in MyApplication, has LocalActivityManager start the page under its simple class name, and
 * puts that page's decor view into fl_content. Permission results and key presses go to whichever
 * page the manager reports as current.
 */
package com.shopping.mall.lvkang;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.activity.home.HomeActivity;
import com.shopping.mall.lvkang.activity.shopcar.ShopCarActivity;
import com.shopping.mall.lvkang.activity.usercenter.UserCenterActivity;
import com.shopping.mall.lvkang.application.MyApplication;

/**
 * ================================================
 * 主页面：首页、购物车、个人中心三个标签，每个标签是一个由 LocalActivityManager 启动的界面，
 * 第一次选中时才启动；标签页要的结果由 ActivityGroup 交回给它。当前标签记在 MyApplication.framentData / isHome。
 * ================================================
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_USER = 2;
    /**
     * The array index is the tab index: TAB_HOME is 0 and TAB_USER is 2. The order must match the
     * tabs array built in initViews, or a click would open the wrong page.
     */
    private static final Class<?>[] TAB_PAGES = {HomeActivity.class, ShopCarActivity.class, UserCenterActivity.class};

    private LocalActivityManager manager;
    private FrameLayout fl_content;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        manager = getLocalActivityManager();
        initViews();
        initEvents();
    }

    protected void initViews() {
        fl_content = (FrameLayout) findViewById(R.id.fl_content);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_home), (TextView) findViewById(R.id.tv_tab_car),
                (TextView) findViewById(R.id.tv_tab_user)};
    }

    protected void initEvents() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // This runs after the listeners are set, so a subclass that overrides firstTab
        // (Main2Activity returns TAB_USER) decides which page is built first.
        showTab(firstTab());
    }

    /** 打开时显示的标签。 */
    protected int firstTab() {
        return TAB_HOME;
    }

    private void showTab(int index) {
        // Both values are written before the page is started, so the page can read the current tab
        // during its own creation.
        MyApplication.getInstance().framentData = index;
        MyApplication.getInstance().isHome = index == TAB_HOME;
        Class<?> page = TAB_PAGES[index];
        // The page's simple class name is its id in the manager, so each tab has one entry there.
        // The decor view of the returned window is what gets shown.
        View pageView = manager.startActivity(page.getSimpleName(), new Intent(this, page)).getDecorView();
        // The old page view is cleared first, so fl_content only ever holds the page just
        // selected.
        fl_content.removeAllViews();
        fl_content.addView(pageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab's text turns green and the others turn grey. For example, index 2
            // colors only tabs[2] green.
            tabs[i].setTextColor(i == index ? Color.rgb(0x53, 0xe6, 0x91) : Color.rgb(0xae, 0xae, 0xae));
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the three tab views. A view that is none of them does
        // nothing.
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                showTab(i);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 标签页借主页面申请的权限，结果交回当前标签页。
        manager.getCurrentActivity().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键交给当前标签页处理（首页、个人中心的“再按一次退出”）。
        Activity current = manager.getCurrentActivity();
        // && binds before ||. If the current page handles the key, ActivityGroup's default is
        // skipped. It runs only when there is no current page or the page returns false.
        return current != null && current.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
