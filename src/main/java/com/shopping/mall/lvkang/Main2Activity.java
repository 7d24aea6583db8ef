/*
 * Same three-tab main screen as MainActivity, but it opens on the user-center tab.
 */
package com.shopping.mall.lvkang;

/**
 * 主页面，打开在个人中心标签上（个人中心各页面办完事后回到这里）。
 */
public class Main2Activity extends MainActivity {

    @Override
    protected int firstTab() {
        return TAB_USER;
    }
}
