/*
 * Builds the home page's recommendation sections in a swipe-menu RecyclerView. Each
 * GetIndexRecommendData row shows a large banner image with a horizontal AutoLocateHorizontalView
 * beneath it, filled by a new GliHomePicHAdapter holding that section's goods. Rows are created in
 * the swipe library's two steps: onCreateContentView, then onCompatCreateViewHolder. A tap on the
 * row reports its adapter position through the OnItemClickListener copied into the holder at each
 * bind. Taps on goods cells are handled by the inner adapter's own listeners.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.GetIndexRecommendData;
import com.shopping.mall.lvkang.model.data.GetIndexRecommendDataGoods;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.view.griview.AutoLocateHorizontalView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页中链接图片适配器
 */
public class GlidHomePicAdapter extends SwipeMenuAdapter<GlidHomePicAdapter.DefaultViewHolder> {

    /**
     * May be null, in which case getItemCount reports no sections.
     */
    private List<GetIndexRecommendData> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    /**
     * Refers to the inner adapter made by the latest bind that had goods; each such bind replaces
     * it, so it does not belong to any particular row.
     */
    GliHomePicHAdapter gliHomePicHAdapter;

    public GlidHomePicAdapter(List<GetIndexRecommendData> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pic, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        Glide.with(mcontext).load(titles.get(position).getImage()).into(holder.image_big_pic);
        Glide.with(mcontext).load(titles.get(position).getImage()).placeholder(R.drawable.kl_logo).into(holder.image_big_pic);
        Glide.with(mcontext).load(titles.get(position).getImage()).error(R.drawable.kl_logo).into(holder.image_big_pic);
        // Set again on each bind because holders are reused across positions.
        holder.setOnItemClickListener(mOnItemClickListener);
        // A fresh list for every bind, so the inner adapter does not hold the section's own list
        // object.
        List<GetIndexRecommendDataGoods> dataGoodses = new ArrayList<GetIndexRecommendDataGoods>();
        // getGoods must not return null, or this throws. When the list is empty the strip is
        // given an empty adapter, so a reused holder does not show goods from another row.
        if (titles.get(position).getGoods().size() > 0) {
            dataGoodses.addAll(titles.get(position).getGoods());
            // A new horizontal manager is set on each bind that has goods, replacing whatever
            // manager the reused strip carried.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.welfare_view.setLayoutManager(linearLayoutManager);
            gliHomePicHAdapter = new GliHomePicHAdapter(mcontext, dataGoodses);
            holder.welfare_view.setAdapter(gliHomePicHAdapter);
        } else {
            holder.welfare_view.setAdapter(new GliHomePicHAdapter(mcontext, dataGoodses));
        }
    }

    /**
     * Static holder that caches the banner image and the nested goods strip, and handles row taps.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_big_pic;
        AutoLocateHorizontalView welfare_view;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // Registered once at creation; cells inside the strip have their own click listeners
            // and handle their own taps.
            itemView.setOnClickListener(this);
            image_big_pic = (ImageView) itemView.findViewById(R.id.image_big_pic);
            welfare_view = (AutoLocateHorizontalView) itemView.findViewById(R.id.welfare_view);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) while updates are pending, and it is
                // passed on unchecked.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }
}
