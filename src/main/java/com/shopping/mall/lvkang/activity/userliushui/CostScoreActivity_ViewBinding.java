/*
 * Assigns the deduction screen's seven bound views from a view tree and sets them back to null on
 * unbind. The two underline views are fetched with findRequiredView as plain View objects. The
 * others use findRequiredViewAsType, which also checks the class. A missing id throws, and the
 * message names the field. The layout id vp is stored in the field viewPager.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class CostScoreActivity_ViewBinding implements Unbinder {
    private CostScoreActivity target;

    @UiThread
    public CostScoreActivity_ViewBinding(CostScoreActivity target) {
        // With no explicit source, the search covers the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CostScoreActivity_ViewBinding(CostScoreActivity target, View source) {
        this.target = target;

        target.rl_quan = Utils.findRequiredViewAsType(source, R.id.rl_quan, "field 'rl_quan'", RelativeLayout.class);
        target.tv_dikouquan = Utils.findRequiredViewAsType(source, R.id.tv_dikouquan, "field 'tv_dikouquan'", TextView.class);
        target.vv1 = Utils.findRequiredView(source, R.id.vv1, "field 'vv1'");
        target.rl_score = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.vv2 = Utils.findRequiredView(source, R.id.vv2, "field 'vv2'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CostScoreActivity target = this.target;
        // The first call clears target, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_quan = null;
        target.tv_dikouquan = null;
        target.vv1 = null;
        target.rl_score = null;
        target.tv_score = null;
        target.vv2 = null;
        target.viewPager = null;
    }
}
