// Stand-in for the flowlayout library's TagAdapter: the tags a TagFlowLayout shows and the view for each.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {

    private T[] mTagDatas;

    /**
     * Takes only an array; the library's TagAdapter also accepts a List and offers
     * notifyDataChanged.
     */
    public TagAdapter(T[] datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.length;
    }

    public T getItem(int position) {
        return mTagDatas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
