/*
 * Shows the user's posts (MyfabumsgEntity) in a RecyclerView, one layout_myfabumsg_item row per
 * entity. Each row has a rounded thumbnail, title, category, time and view count.
 * onCreateViewHolder inflates a row and builds a ViewHolder that resolves its child views.
 * onBindViewHolder fills those views from the entity at that position and sets a click listener
 * that opens TieziDetailActivity with the post's id. The adapter reads, by reference, the list it
 * was constructed with or was last given through setData.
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
import com.shopping.mall.lvkang.model.entity.MyfabumsgEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布列表
 */
public class MyfabumsgAdapter extends RecyclerView.Adapter<MyfabumsgAdapter.ViewHolder>{
    private List<MyfabumsgEntity> gList=new ArrayList<>();
    Context context;
    private OnItemListener onItemListener;
    public interface OnItemListener {
        void onClick(View view, int position,MyfabumsgEntity detailGoods);
    }
    public MyfabumsgAdapter(List<MyfabumsgEntity> goodslist,Context context) {
        this.context=context;
        // The caller's list is kept as is. A null list makes getItemCount throw
        // NullPointerException.
        gList=goodslist;
    }
    /**
     * Only swaps the list reference. The caller must then call one of the adapter's notify
     * methods, or the RecyclerView keeps drawing the old item count and rows.
     */
    public void setData(List<MyfabumsgEntity> posts) {
        gList=posts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_myfabumsg_item,parent,false);
        ViewHolder viewholder=new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyfabumsgEntity data = gList.get(position);
        // Glide's into() on the same ImageView cancels the request made before it. Of these three
        // loads, the last one decides what is shown: radius 3, with kl_logo as the error image.
        Glide.with(context).load(data.getMimg()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_img);
        Glide.with(context).load(data.getMimg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context,3)).into(holder.iv_img);
        Glide.with(context).load(data.getMimg()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context,3)).into(holder.iv_img);
        holder.tv_sawnum.setText(data.getMnumber());
        holder.tv_time.setText(data.getMtime());
        holder.tv_title.setText(data.getMtitle());
        holder.tv_type.setText(data.getMclass());

        // A view holds one click listener, so this one, set at every bind, is the one that runs
        // when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TieziDetailActivity.class);
                // The detail screen receives the post through the "townid" extra, the same key
                // SametuijianAdapter uses.
                intent.putExtra("townid", data.getMid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which is whichever reference the constructor or setData stored
        // last.
        return gList.size();
    }
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder fills iv_img and the title, type, time and view-count texts.
         */
        TextView tv_title,tv_type,tv_time,tv_sawnum,tv_right_tuiguang,tv_update,tv_edit;
        ImageView iv_img;
        View goodsview;

        public ViewHolder(View view){
            super(view);
            goodsview=view;
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_type = view.findViewById(R.id.tv_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_sawnum = view.findViewById(R.id.tv_sawnum);
            tv_right_tuiguang = view.findViewById(R.id.tv_right_tuiguang);
            tv_update = view.findViewById(R.id.tv_update);
            tv_edit = view.findViewById(R.id.tv_edit);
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
