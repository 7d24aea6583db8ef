/*
 * Callback pair notified when a wheel view starts and stops scrolling.
 */
package com.shopping.mall.lvkang.view.selected;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
