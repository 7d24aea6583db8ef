/*
 * Feeds a FragmentPagerAdapter a fixed list of fragments. Page titles come from either an array or
 * a list, depending on which constructor was used.
 */
package com.shopping.mall.lvkang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TablayoutAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentlist;
   //创建数组组成的标题集合
    private String[] mTitleArr;
    private List<String> mTitleList;

    /**
     * Builds an adapter with array titles; mTitleList stays null here.
     */
    public TablayoutAdapter(FragmentManager fm, List<Fragment> mFragmentlist,
                            String[] mTitleArr) {
        super(fm);
        this.mFragmentlist = mFragmentlist;
        this.mTitleArr = mTitleArr;
    }

    public TablayoutAdapter(FragmentManager fm, List<Fragment> mFragmentlist, List<String> mTitleList) {
        super(fm);
        this.mFragmentlist = mFragmentlist;
        this.mTitleList = mTitleList;
    }

    //重写方法返回的是左右滑动条目的总数
    @Override
    public int getCount() {
        return mFragmentlist.size();

    }

    //重写的方法是用来返回当前看到的fragment界面
    @Override
    public Fragment getItem(int position) {
        return mFragmentlist.get(position);
    }

    //用来获取每个条目的标题的
    @Override
    public CharSequence getPageTitle(int position) {
        // The array wins when both title sources are set, and with neither set the title is "".
        // The title source must cover every fragment index; for example, 3 fragments with 2 array
        // titles fails at position 2.
        if (mTitleArr != null) {
            return mTitleArr[position];
        } else if (mTitleList != null) {
            return mTitleList.get(position);
        }
        return "";
    }
}
