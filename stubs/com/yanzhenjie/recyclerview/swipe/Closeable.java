// Stand-in for the swipe-menu RecyclerView's handle that closes an opened item menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    void smoothCloseMenu();
}
