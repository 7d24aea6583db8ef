/*
 * Callback that reports a clicked item's position together with an event id.
 */
package com.shopping.mall.lvkang.view.recyclerview;

public interface RvListener {

    void onItemClick(int position, int eventId);

}
