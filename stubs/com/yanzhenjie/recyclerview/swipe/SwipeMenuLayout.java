// Stand-in for the swipe-menu RecyclerView's item wrapper: the content with its left and right menus beside it, shown on a swipe.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class SwipeMenuLayout extends LinearLayout implements Closeable {

    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;

    SwipeMenuLayout(Context context, View content, SwipeMenu left, SwipeMenu right) {
        super(context);
        setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams source = content.getLayoutParams();
        int width = source == null ? ViewGroup.LayoutParams.MATCH_PARENT : source.width;
        int height = source == null ? ViewGroup.LayoutParams.WRAP_CONTENT : source.height;
        setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        leftMenu = createMenuView(left, SwipeMenuRecyclerView.LEFT_DIRECTION);
        rightMenu = createMenuView(right, SwipeMenuRecyclerView.RIGHT_DIRECTION);
        addView(leftMenu);
        addView(content, new LayoutParams(0, height, 1f));
        addView(rightMenu);
    }

    private LinearLayout createMenuView(SwipeMenu menu, final int direction) {
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(HORIZONTAL);
        menuView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menuView.setVisibility(GONE);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            View button = items.get(i).createView();
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuItemClick(menuPosition, direction);
                }
            });
            menuView.addView(button);
        }
        return menuView;
    }

    private void onMenuItemClick(int menuPosition, int direction) {
        if (!(getParent() instanceof SwipeMenuRecyclerView)) {
            return;
        }
        SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) getParent();
        OnSwipeMenuItemClickListener listener = recyclerView.getSwipeMenuItemClickListener();
        if (listener != null) {
            listener.onItemClick(this, recyclerView.getChildAdapterPosition(this), menuPosition, direction);
        }
    }

    /** 向左滑出右侧菜单，向右滑出左侧菜单；已打开另一侧时先收起。 */
    void swipe(int direction) {
        // The menu shows or hides at once by switching its visibility; the library's swipe layout
        // instead slides the menu in with the finger.
        LinearLayout open = direction == SwipeMenuRecyclerView.RIGHT_DIRECTION ? rightMenu : leftMenu;
        LinearLayout other = open == rightMenu ? leftMenu : rightMenu;
        if (other.getVisibility() == VISIBLE) {
            other.setVisibility(GONE);
        } else if (open.getChildCount() > 0) {
            open.setVisibility(VISIBLE);
        }
    }

    @Override
    public void smoothCloseMenu() {
        // Both menus vanish at once with no animation, unlike the library, whose smoothCloseMenu
        // scrolls the item closed.
        leftMenu.setVisibility(GONE);
        rightMenu.setVisibility(GONE);
    }
}
