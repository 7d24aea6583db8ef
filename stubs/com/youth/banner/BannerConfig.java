// Stand-in for the banner's settings: indicator styles and indicator position.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {

    /** 圆点指示器。 */
    public static final int CIRCLE_INDICATOR = 1;
    /** 数字指示器，如 1/5。 */
    public static final int NUM_INDICATOR = 2;
    /** 指示器靠右。 */
    public static final int RIGHT = Gravity.RIGHT;
}
