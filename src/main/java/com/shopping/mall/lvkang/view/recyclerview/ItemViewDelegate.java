/*
 * Contract for one item type in a multi-type list: its layout, which items it matches, and
 * binding.
 */
package com.shopping.mall.lvkang.view.recyclerview;

public interface ItemViewDelegate<T> {

    //获取当前布局
    int getItemViewLayoutId();

    //判断是否为当前布局
    boolean isForViewType(T item, int position);

    //绑定数据
    void convert(ViewHolder holder, T t, int position);


}
