/*
 * Binds a list of sub-category records to grid cells, showing each record's name and loading its
 * image with Glide. A tap opens HomeTypeActivity with that record's id and name in a Bundle.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.model.data.GetCateListDataMenuSubMenu;
import com.shopping.mall.lvkang.utils.IntentUtils;

import java.util.List;

/**
 * 商城分类里一个分类下的子分类格子：图和名字，点了进该子分类的商品列表。
 */
public class SearchRightMenuAdapter extends RecyclerView.Adapter<SearchRightMenuAdapter.ViewHolder> {
    private List<GetCateListDataMenuSubMenu> sub_menu;
    Context mcontext;

    public SearchRightMenuAdapter(List<GetCateListDataMenuSubMenu> sub_menu, Context context) {
        this.sub_menu = sub_menu;
        this.mcontext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, and the parent
        // is still passed so the layout's size params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_right_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The record is final so that the click listener below captures the record for this
        // position at bind time.
        final GetCateListDataMenuSubMenu menu = sub_menu.get(position);
        holder.tv_menu_name.setText(menu.getCate_name());
        // The logo shows while the image loads and again if the load fails, and ALL disk caching
        // keeps downloaded images for later binds.
        Glide.with(mcontext)
                .load(menu.getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .error(R.drawable.kl_logo)
                .into(holder.iv_menu);
        // Each bind sets a new listener, so a recycled holder always opens the record it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type_id", menu.getId());
                bundle.putString("title", menu.getCate_name());
                IntentUtils.startActivity(HomeTypeActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sub_menu.size();
    }

    /**
     * Looks up both child views once per holder, so rebinds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_menu;
        TextView tv_menu_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            tv_menu_name = itemView.findViewById(R.id.tv_menu_name);
        }
    }
}
