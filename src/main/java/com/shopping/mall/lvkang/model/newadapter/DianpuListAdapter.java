/*
 * RecyclerView adapter that turns a list of shop entries into rows. Each bind loads the shop image
 * through Glide with a 5dp rounded-corner transform and fills the text fields. It also attaches a
 * click handler that starts the shop product page with the supplier id and name as extras. The
 * list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.shopping.mall.lvkang.model.newadapter;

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
import com.shopping.mall.lvkang.activity.kangle.ShopDetailProductActivity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.newentitys.DianpuListEntity;

import java.util.List;

/**
 * 店铺列表：店铺图、名称、类别、店主、地址、距离，点了进店铺页。
 */
public class DianpuListAdapter extends RecyclerView.Adapter<DianpuListAdapter.ViewHolder> {
    /**
     * Shared with the caller rather than copied; getItemCount reads its current size.
     */
    private List<DianpuListEntity> gList;
    Context context;

    public DianpuListAdapter(List<DianpuListEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dianpu_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below captures this row's shop.
        final DianpuListEntity shop = gList.get(position);
        // Caches images on disk and shows the logo while loading or when loading fails.
        Glide.with(context)
                .load(shop.getPic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 5))
                .into(holder.iv_pic);
        holder.tv_name.setText(shop.getName());
        holder.tv_icon_name.setText(shop.getIcon_name());
        holder.tv_user_name.setText("店主：" + shop.getUser_name());
        holder.tv_address.setText(shop.getAddress());
        // The distance is shown with "km" appended, so "1.5" is shown as "1.5km".
        holder.tv_jv.setText(shop.getJv() + "km");
        // A new listener replaces the old one on each bind, so a recycled row opens the shop it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailProductActivity.class);
                // The keys Supplier_id and Supplier_name must match the keys the shop page reads.
                intent.putExtra("Supplier_id", shop.getSupplier_id());
                intent.putExtra("Supplier_name", shop.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds avoid repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name, tv_icon_name, tv_user_name, tv_address, tv_jv;

        public ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_name = view.findViewById(R.id.tv_name);
            tv_icon_name = view.findViewById(R.id.tv_icon_name);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_address = view.findViewById(R.id.tv_address);
            tv_jv = view.findViewById(R.id.tv_jv);
        }
    }
}
