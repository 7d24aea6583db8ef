/*
 * Shows index categories from GetIndexCateData as cells with a title and a Glide-loaded image, and
 * reports taps to an optional OnItemListener with the tapped position and category. setData swaps
 * the list without redrawing, while setDefSelect stores a position and redraws all cells.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.GetIndexCateData;

import java.util.List;

public class HomeClassAdapter extends RecyclerView.Adapter<HomeClassAdapter.ViewHolder>{

    List<GetIndexCateData> cateList;
    private OnItemListener onItemListener;
    Context context;
    private int defItem = -1;

    public HomeClassAdapter(Context context, List<GetIndexCateData> cateList) {
        this.cateList = cateList;
        this.context = context;
    }

    /**
     * Only the reference is swapped; the caller must trigger a redraw.
     */
    public void setData(List<GetIndexCateData> cateList) {
        this.cateList = cateList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gild, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(cateList.get(position).getName());
        Log.e("imgsss",""+cateList.get(position).getImage());
        Glide.with(context).load(cateList.get(position).getImage()).into(holder.iv_item);

    }
    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty one yields no cells.
        return cateList.size();
    }


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(final View v, int position, GetIndexCateData shoppingClassifyBean);
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
    /**
     * Caches the title and image views once per holder, so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView iv_item;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            iv_item = itemView.findViewById(R.id.iv_item);
            // Registered once per holder rather than on each bind. The position is looked up when
            // the tap happens, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(), cateList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
