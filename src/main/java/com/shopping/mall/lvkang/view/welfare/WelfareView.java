package com.shopping.mall.lvkang.view.welfare;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.view.viewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利：循环翻页的图片，下面显示当前一张的名字和“第几张/共几张”。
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

    private List<String> names = new ArrayList<>();

    public WelfareView(Context context) {
        this(context, null);
    }

    public WelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_welfare, this, true);
        ButterKnife.bind(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    private void showPage(int position) {
        finefareName.setText(names.get(position));
        finefareCount.setText((position + 1) + "/" + names.size());
    }
}
