// Stand-in for SmartRefreshLayout's classic footer: a progress icon and a "loading" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20)));
        TextView text = new TextView(context);
        // The text never changes, while the library's footer changes it with the state: pull up,
        // release, loading, finished and no more data.
        text.setText("正在加载...");
        addView(text);
    }

    /** 图标边长，单位 dp。 */
    public ClassicsFooter setDrawableSize(float dp) {
        LayoutParams params = (LayoutParams) progress.getLayoutParams();
        params.width = params.height = DensityUtil.dp2px(dp);
        progress.setLayoutParams(params);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
