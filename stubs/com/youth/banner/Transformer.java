// Stand-in for the banner's page animations: page transformer classes handed to Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> ScaleInOut = ScaleInOutTransformer.class;

    /** 滑动时页面从中心缩小、放大。 */
    public static class ScaleInOutTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            float scale = position < -1 || position > 1 ? 0 : 1 - Math.abs(position);
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
