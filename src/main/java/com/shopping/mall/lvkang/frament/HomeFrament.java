/*
 * Declares a pull-to-refresh scroll view and a banner view tagged for ButterKnife binding by id;
 * the class has no lifecycle methods, so it inflates and binds nothing itself.
 */
package com.shopping.mall.lvkang.frament;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.banner.BannerView;

/**
 * 首页（Fragment 版）：只有它的 _ViewBinding 绑定的控件；没有界面创建它。
 */
public class HomeFrament extends Fragment {
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullRefreshScrollview;
    @BindView(R.id.banner_view)
    BannerView bannerView;
}
