/*
 * Pages a ViewPager through a list of views and uses each view as its own page key.
 */
package com.shopping.mall.lvkang.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以 View 列表为页面的 ViewPager 适配器（页面是 LocalActivityManager 启动的界面）。
 */
public class MyViewPageAdapter extends PagerAdapter {
    private List<View> mViews;

    public MyViewPageAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches instantiateItem, which returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view clears its parent, so a later instantiateItem for this position can
        // add it again.
        container.removeView(mViews.get(position));
    }
}
