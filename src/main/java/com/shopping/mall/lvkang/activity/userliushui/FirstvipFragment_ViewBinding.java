/*
 * Connects FirstvipFragment's three view fields to views in its inflated layout and clears them
 * again on unbind.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class FirstvipFragment_ViewBinding implements Unbinder {
    private FirstvipFragment target;

    @UiThread
    public FirstvipFragment_ViewBinding(FirstvipFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_vipReview, "field 'recyclerview'", RecyclerView.class);
        target.tv_order_emity = Utils.findRequiredViewAsType(source, R.id.tv_order_emity, "field 'tv_order_emity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstvipFragment target = this.target;
        // A second unbind throws because target is nulled on the first call; nulling the fields
        // drops the fragment's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerview = null;
        target.tv_order_emity = null;
    }
}
