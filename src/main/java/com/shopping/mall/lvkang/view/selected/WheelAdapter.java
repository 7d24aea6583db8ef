/*
 * Supplies a wheel view's item count, item strings and maximum length.
 */
package com.shopping.mall.lvkang.view.selected;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
