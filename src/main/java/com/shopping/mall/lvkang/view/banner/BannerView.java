/*
 * Carousel built in code from a ViewPager and a row of dot views. setImages makes one Glide-loaded
 * ImageView and one dot per URL, and the pager adapter hands out those same views by position. A
 * Runnable posted on this view advances one page every delayTime milliseconds, wrapping from the
 * last page to the first. The Runnable is restarted when images or delay change or the view is
 * attached, and removed on detach. Page changes recolour the dots, and the dot row is shown only
 * in CIRCLE_INDICATOR style.
 */
package com.shopping.mall.lvkang.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：按地址加载图片，自动翻页，底部圆点指示。
 * 点击图片回调 OnBannerClickListener，position 从 1 开始。
 */
public class BannerView extends FrameLayout {

    /**
     * Styles for setBannerStyle; any value other than CIRCLE_INDICATOR hides the dots.
     */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * Holds one view per image, reused by the adapter. Its size sets the page count and the wrap
     * point for autoplay.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private int bannerStyle = NOT_INDICATOR;
    /**
     * Milliseconds between automatic page turns.
     */
    private int delayTime = 2000;
    private OnBannerClickListener onBannerClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With zero or one image the runnable doesn't repost itself, so autoplay stops until
            // startAutoPlay runs again.
            if (imageViews.size() > 1) {
                // The modulo wraps to the first page, e.g. with 3 images page 2 goes to (2+1)%3 =
                // 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The current page's dot turns white and the rest half-transparent white. This
                // cast relies on setImages giving every dot a GradientDrawable background.
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : 0x80ffffff);
                }
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        indicator.setVisibility(bannerStyle == CIRCLE_INDICATOR ? VISIBLE : GONE);
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public void setImages(List<String> imageUrls) {
        // Clearing old views and dots first makes repeated calls replace the images rather than
        // append to them.
        imageViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            // Captured per image as one more than the index, so the click callback gets 1 for the
            // first image.
            final int position = i + 1;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(imageUrls.get(i)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.OnBannerClick(v, position);
                    }
                }
            });
            imageViews.add(imageView);

            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Only the first dot starts white, matching page 0 of the new adapter.
            shape.setColor(i == 0 ? Color.WHITE : 0x80ffffff);
            dot.setBackground(shape);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotLp.leftMargin = dotLp.rightMargin = dp(3);
            indicator.addView(dot, dotLp);
        }
        // A new adapter each time resets the pager to page 0.
        viewPager.setAdapter(new BannerPagerAdapter());
        // Reapplied so the new dot row's visibility follows the current style.
        setBannerStyle(bannerStyle);
        // Restarts the timer, so the first turn comes a full delay after the new images are set.
        startAutoPlay();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending runnable, so repeated calls don't speed up
        // paging.
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, delayTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so paging stops while the view is off the window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to px with +0.5 rounding, e.g. 6dp at density 2.75 gives 16.5+0.5, which is
        // 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by the view itself, because instantiateItem returns that view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view for this position; destroyItem removes it from the container
            // again.
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
