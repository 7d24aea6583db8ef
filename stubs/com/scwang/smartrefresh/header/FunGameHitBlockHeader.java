// Stand-in for SmartRefreshLayout's hit-block game header: a plain bar shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Draws nothing, while the library's header is a playable hit-block game shown during refresh.
 */
public class FunGameHitBlockHeader extends View implements RefreshHeader {

    public FunGameHitBlockHeader(Context context) {
        this(context, null);
    }

    public FunGameHitBlockHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(100));
    }

    @Override
    public View getView() {
        return this;
    }
}
