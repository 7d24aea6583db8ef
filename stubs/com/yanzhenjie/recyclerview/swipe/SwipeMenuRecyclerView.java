// Stand-in for the swipe-menu RecyclerView: a RecyclerView whose items show their menus on a horizontal swipe.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeMenuRecyclerView extends RecyclerView {

    /** 左侧菜单。 */
    public static final int LEFT_DIRECTION = 1;
    /** 右侧菜单。 */
    public static final int RIGHT_DIRECTION = -1;

    private final int touchSlop;
    private SwipeMenuCreator swipeMenuCreator;
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
    private float downX;
    private float downY;
    private View touchedItem;
    private boolean swiping;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    SwipeMenuCreator getSwipeMenuCreator() {
        return swipeMenuCreator;
    }

    OnSwipeMenuItemClickListener getSwipeMenuItemClickListener() {
        return swipeMenuItemClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            touchedItem = findChildViewUnder(downX, downY);
            swiping = false;
        } else if (startSwipe(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (swiping || startSwipe(e)) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                swiping = false;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** 横向拉过 touchSlop 时打开按下的那一项的菜单，返回是否开始了滑动。 */
    private boolean startSwipe(MotionEvent e) {
        if (swiping || e.getActionMasked() != MotionEvent.ACTION_MOVE || !(touchedItem instanceof SwipeMenuLayout)) {
            return false;
        }
        float dx = e.getX() - downX;
        float dy = e.getY() - downY;
        // Past touchSlop the whole menu opens in one step; the library's menu follows the finger
        // and settles open or closed on release.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            ((SwipeMenuLayout) touchedItem).swipe(dx < 0 ? RIGHT_DIRECTION : LEFT_DIRECTION);
        }
        return swiping;
    }
}
