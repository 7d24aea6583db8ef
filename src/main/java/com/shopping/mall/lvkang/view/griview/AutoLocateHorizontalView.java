/*
 * A LinearSnapHelper, attached in the constructor, moves the nearest item to the centre when
 * scrolling ends. Once scrolling is idle, the view finds that centred item. If its position
 * differs from selectPos, an adapter implementing IAutoLocateHorizontalView is told to deselect
 * the old holder and select the new one.
 */
package com.shopping.mall.lvkang.view.griview;

import android.content.Context;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向列表：滑动停下后自动把最近的条目移到正中，并告诉适配器哪一项被选中
 */
public class AutoLocateHorizontalView extends RecyclerView {

    /**
     * 适配器实现它，接收选中变化
     */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean selected, int pos, ViewHolder holder, int itemWidth);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Adapter position of the last reported selection. It is NO_POSITION until the first idle
     * snap, and again after each setAdapter.
     */
    private int selectPos = NO_POSITION;

    public AutoLocateHorizontalView(Context context) {
        this(context, null);
    }

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        selectPos = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state is handled; adapters that don't implement the interface get no
        // callbacks.
        if (state != SCROLL_STATE_IDLE || getLayoutManager() == null || !(getAdapter() instanceof IAutoLocateHorizontalView)) {
            return;
        }
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center == null) {
            return;
        }
        int pos = getChildAdapterPosition(center);
        if (pos == selectPos) {
            return;
        }
        IAutoLocateHorizontalView listener = (IAutoLocateHorizontalView) getAdapter();
        // The old holder may have scrolled off and been recycled; then no deselect call is made,
        // but selectPos still moves.
        ViewHolder old = findViewHolderForAdapterPosition(selectPos);
        if (old != null) {
            listener.onViewSelected(false, selectPos, old, old.itemView.getWidth());
        }
        selectPos = pos;
        listener.onViewSelected(true, pos, getChildViewHolder(center), center.getWidth());
    }
}
