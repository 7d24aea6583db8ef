// Stand-in for the swipe-menu RecyclerView's menu tap listener: adapter position, menu position, menu side.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
