/*
 * A custom view that draws the adapter's strings as rows around currentItem, shifted by
 * scrollOffset while a drag is under way. The centre row is black between two grey lines. A drag
 * beyond the touch slop adds to the offset, and each half row crossed moves the current index by
 * one, stopping at either end. Lifting the finger resets the offset. A tap with no drag selects
 * the row under the touch point.
 */
package com.shopping.mall.lvkang.view.selected;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 滚轮选择：竖直排列适配器的条目，上下拖动换选中项，中间一行是当前值；点上下的行直接选它
 */
public class WheelView extends View {

    /**
     * Rows that fit in the measured height; onDraw also paints one extra row above and below so
     * rows sliding in during a drag are already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Index into the adapter of the row shown in the centre.
     */
    private int currentItem;
    /**
     * Pixels of drag not yet turned into an index change; positive means the rows moved down.
     */
    private float scrollOffset;
    /**
     * downY is where the touch began and decides tap selection; lastY is the previous move's y and
     * is used for deltas.
     */
    private float lastY, downY;
    private boolean scrolling;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Rejects a missing adapter, an out-of-range index or the same index, and then nothing is
        // redrawn.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        currentItem = index;
        invalidate();
    }

    private float getItemHeight() {
        // Example: 17 sp text at scaled density 3 is 51 px, so a row is 112.2 px.
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus vertical padding; resolveSize lets an exact or smaller at-most spec
        // override this.
        int height = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // The two lines frame the centre row and are drawn even when there is no adapter.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (adapter == null) {
            return;
        }
        // ascent is negative, so subtracting half of descent+ascent lowers the baseline until the
        // text is vertically centred on centerY.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        // VISIBLE_ITEMS/2 is 2 in integer division, so i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(adapter.getItem(index), getWidth() / 2f, baseline + i * itemHeight + scrollOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Even with no items the touch is consumed, so nothing underneath receives it.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops an ancestor from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger moves past the slop the gesture may still be a tap; once
                // scrolling, the slop no longer applies.
                if (!scrolling && Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                scrolling = true;
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换到相邻的一项
                while (scrollOffset > itemHeight / 2 && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Mirror of the loop above: dragging up advances toward the last item.
                while (scrollOffset < -itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting the offset snaps the rows back to their rest positions, with no
                // animation.
                scrollOffset = 0;
                if (scrolling) {
                    scrolling = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: height 560 and 112 px rows, with a tap at y 420, gives
                    // (420-280)/112 = 1.25, rounded to 1, which selects the next item; the result
                    // is clamped to the valid range.
                    int rows = Math.round((downY - getHeight() / 2f) / itemHeight);
                    setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + rows)));
                }
                invalidate();
                break;
        }
        return true;
    }
}
