/*
 * Public RecyclerView.ViewHolder that adds nothing, so any item view can be wrapped without
 * writing a dedicated subclass.
 */
package com.shopping.mall.lvkang.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 通用 ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
