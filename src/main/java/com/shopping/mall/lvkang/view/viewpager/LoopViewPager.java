/*
 * ViewPager subclass that only passes context and XML attributes through. With only this
 * constructor it can be inflated from layout XML but not built with a context alone.
 */
package com.shopping.mall.lvkang.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 循环翻页的 ViewPager：只有 WelfareView 的 _ViewBinding 用到这个类型。
 */
public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
