/*
 * Shows a list of VideoEntity items as RecyclerView rows with a rounded cover image, a name,
 * content text and a time. onCreateViewHolder inflates the row layout and caches its views in
 * ViewHolder. onBindViewHolder fills those views from the entity at that position and installs a
 * click handler that starts ShibieweimaActivity, passing the entity's web address as the video_url
 * extra.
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
import com.shopping.mall.lvkang.activity.home.ShibieweimaActivity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    Context context;


    /**
     * Replaced by the constructor argument, so the list passed in must not be null: getItemCount
     * and onBindViewHolder call it directly.
     */
    private List<VideoEntity> gList = new ArrayList<>();

    public VideoAdapter(List<VideoEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_video_xuanchuan, parent, false);

        VideoAdapter.ViewHolder viewholder = new VideoAdapter.ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(VideoAdapter.ViewHolder holder, int position) {
        VideoEntity goods = gList.get(position);
        // Images are cached on disk with DiskCacheStrategy.ALL and rounded by GlideRoundTransform.
        // The later requests pass 3 to that transform and add the kl_logo placeholder and error
        // images.
        Glide.with(context).load(goods.getVideoImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_videoImage);
        Glide.with(context).load(goods.getVideoImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.kl_logo).transform(new GlideRoundTransform(context, 3)).into(holder.iv_videoImage);
        Glide.with(context).load(goods.getVideoImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context, 3)).into(holder.iv_videoImage);
        holder.tv_videoName.setText(goods.getVideoName());
        holder.tv_videoContent.setText(goods.getVideoContent());
        holder.tv_videoTime.setText(goods.getVideoTime());

        // A new listener is set on each bind, replacing the one from the holder's previous
        // position, so a reused row opens the video it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ShibieweimaActivity.class);
                // Concatenating with an empty string turns the value into text, so a null web
                // address is sent as the string "null".
                intent.putExtra("video_url", ""+goods.getVideoWeb());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView tv_videoName, tv_videoContent, tv_videoTime;
        ImageView iv_videoImage;

        public ViewHolder(View view) {
            super(view);
            // Keeps the row's root view; the click handler is set on holder.itemView in
            // onBindViewHolder.
            goodsview = view;
            tv_videoName = (TextView) view.findViewById(R.id.tv_videoName);
            tv_videoContent = (TextView) view.findViewById(R.id.tv_videoContent);
            tv_videoTime = (TextView) view.findViewById(R.id.tv_videoTime);
            iv_videoImage = (ImageView) view.findViewById(R.id.iv_videoImage);

        }
    }
}
