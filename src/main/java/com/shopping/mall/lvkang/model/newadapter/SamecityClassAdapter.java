/*
 * Shows a list of SamecityClassEntity items in a RecyclerView, one row per entry with its name,
 * and reports row taps to an OnItemListener. The adapter keeps the caller's list reference, so
 * that list decides both the row count and what each row shows. The click handler reads the
 * listener field at tap time, so a listener set after rows exist still applies to them.
 */
package com.shopping.mall.lvkang.model.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.newentitys.SamecityClassEntity;

import java.util.List;

/**
 * 类别下拉列表（同城发布、开店）：一行一个类别名，点了回调 OnItemListener。
 */
public class SamecityClassAdapter extends RecyclerView.Adapter<SamecityClassAdapter.ViewHolder> {
    /**
     * Same list object the caller passed in, not a copy; changes to it only appear after the
     * caller notifies the adapter.
     */
    private List<SamecityClassEntity> gList;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemListener onItemListener;
    Context context;

    public SamecityClassAdapter(List<SamecityClassEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View view, int position, SamecityClassEntity entity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_samecity_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; the id reaches the listener through the entity.
        holder.tv_name.setText(gList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // getLayoutPosition is read at click time, so the position and entity
                        // match the row as it is currently laid out rather than as it was first
                        // bound.
                        onItemListener.onClick(v, getLayoutPosition(), gList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
