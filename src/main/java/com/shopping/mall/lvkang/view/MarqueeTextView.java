/*
 * Switches between an endlessly scrolling single line and normal text that ends in an ellipsis.
 * While the marquee is enabled, isFocused reports true so it scrolls without real focus.
 */
package com.shopping.mall.lvkang.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：开启后单行循环滚动，不需要获得焦点
 */
public class MarqueeTextView extends TextView {

    private boolean marqueeEnable;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        setSingleLine(enable);
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // -1 means repeat forever. It is set in both modes but only matters while ellipsize is
        // MARQUEE.
        setMarqueeRepeatLimit(-1);
        // The selected state also lets the marquee start.
        setSelected(enable);
    }

    /**
     * TextView 只在获得焦点时滚动，开启后一直当作有焦点
     */
    @Override
    public boolean isFocused() {
        return marqueeEnable || super.isFocused();
    }
}
