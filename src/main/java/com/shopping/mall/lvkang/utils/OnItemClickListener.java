/*
 * Callback that receives the position of a clicked list item.
 */
package com.shopping.mall.lvkang.utils;

/**
 * 列表条目点击。
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
