/*
 * Callback that receives a wheel view and its old and new values whenever they change.
 */
package com.shopping.mall.lvkang.view.selected;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
