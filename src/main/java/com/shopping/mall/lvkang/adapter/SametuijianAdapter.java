/*
 * Shows same-city recommended posts (SamecityTuijianEntity) in a RecyclerView using
 * layout_samecity_item rows. Each row has a rounded image, title, type, time, view count, and a
 * pin icon when the post's status is 1. onCreateViewHolder inflates a row and the ViewHolder
 * resolves its views. onBindViewHolder fills those views and sets a click listener that opens
 * TieziDetailActivity for the post. The list comes from the constructor or setData and is held by
 * reference.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.TieziDetailActivity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.SamecityTuijianEntity;

import java.util.ArrayList;
import java.util.List;

public class SametuijianAdapter extends RecyclerView.Adapter<SametuijianAdapter.ViewHolder>{
    private List<SamecityTuijianEntity> gList=new ArrayList<>();
    Context context;
    private OnItemListener onItemListener;
    public interface OnItemListener {
        void onClick(View view, int position,SamecityTuijianEntity detailGoods);
    }
    public SametuijianAdapter(List<SamecityTuijianEntity> goodslist,Context context) {
        this.context=context;
        gList=goodslist;
    }
    /**
     * Only replaces the reference. A notify call on the adapter must follow, or the RecyclerView
     * keeps the old count and rows.
     */
    public void setData(List<SamecityTuijianEntity> posts) {
        gList=posts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_samecity_item,parent,false);
        ViewHolder viewholder=new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SamecityTuijianEntity data = gList.get(position);
        // Each into() on iv_img cancels the previous request. The last load, with radius 3 and
        // kl_logo as the error image, decides the shown image.
        Glide.with(context).load(data.getsImg()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_img);
        Glide.with(context).load(data.getsImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context,3)).into(holder.iv_img);
        Glide.with(context).load(data.getsImg()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context,3)).into(holder.iv_img);
        holder.tv_sawnum.setText(data.getSnum());
        holder.tv_time.setText(data.getStime());
        holder.tv_title.setText(data.getTitle());
        holder.tv_type.setText(data.getStype());
        // Both branches set visibility because a holder keeps its previous row's state. A pinned
        // row's icon would otherwise stay visible on an unpinned row that reuses it.
        if(data.getStaus()==1){
            holder.iv_is_top.setVisibility(View.VISIBLE);
        }else{
            holder.iv_is_top.setVisibility(View.GONE);
        }

        // This listener, set at every bind, replaces any earlier click listener on itemView and
        // runs on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TieziDetailActivity.class);
                // Prefixing "" makes the id a String, so the "townid" extra is always a String,
                // whatever type getSid returns.
                intent.putExtra("townid",""+data.getSid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setData makes this throw NullPointerException.
        return gList.size();
    }
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * An inner (non-static) class, so its click listener can reach the adapter's gList and
     * onItemListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_type,tv_time,tv_sawnum;
        ImageView iv_img,iv_is_top;
        View goodsview;

        public ViewHolder(View view){
            super(view);
            goodsview=view;
            iv_img = view.findViewById(R.id.iv_img);
            iv_is_top = view.findViewById(R.id.iv_is_top);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_sawnum = view.findViewById(R.id.tv_sawnum);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v,getLayoutPosition(),gList.get(getLayoutPosition()));
                    }
                }
            });
        }
    }


}
