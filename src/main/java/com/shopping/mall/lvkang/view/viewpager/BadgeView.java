/*
 * A TextView styled as a red pill with centred white 11 sp text, 18 dp tall, given FrameLayout
 * params that place it at the top right. The gravity and margin setters edit those same params and
 * re-apply them, so they need the view to still hold FrameLayout.LayoutParams; otherwise the cast
 * throws.
 */
package com.shopping.mall.lvkang.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：红底白字的圆角数字，放进 FrameLayout 时按设定的位置和边距摆放
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dp(5), 0, dp(5), 0);
        GradientDrawable background = new GradientDrawable();
        // A 9 dp radius is half the 18 dp height, so the ends are fully round.
        background.setCornerRadius(dp(9));
        background.setColor(Color.RED);
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18), Gravity.RIGHT | Gravity.TOP));
    }

    public void setBadgeCount(int count) {
        // The count is shown as it is, including zero and negative values.
        setText(String.valueOf(count));
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        // Re-applying the params makes the parent lay the view out again.
        setLayoutParams(params);
    }

    /**
     * 边距单位 dp
     */
    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(leftDp), dp(topDp), dp(rightDp), dp(bottomDp));
        setLayoutParams(params);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; 5 dp at density 2.75 gives 13.75 + 0.5, truncated to 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
