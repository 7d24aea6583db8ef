/*
 * LinearLayout whose four annotated fields ButterKnife fills by the ids given. The constructor
 * only passes context and attributes on, so the fields stay null until a bind call runs for this
 * view.
 */
package com.shopping.mall.lvkang.view.welfare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.viewpager.LoopViewPager;

/**
 * 福利：只有它的 _ViewBinding 绑定的控件；没有界面创建它。
 */
public class WelfareView extends LinearLayout {
    @BindView(R.id.finefare_count)
    TextView finefareCount;
    @BindView(R.id.viewPager)
    LoopViewPager viewPager;
    @BindView(R.id.finefare_name)
    TextView finefareName;
    @BindView(R.id.welfare_view)
    LinearLayout welfareView;

    public WelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
