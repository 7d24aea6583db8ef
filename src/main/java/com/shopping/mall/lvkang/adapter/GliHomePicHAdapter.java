/*
 * Horizontal strip of recommended goods shown inside a home-page row; each cell shows the goods
 * image, original price and current price. Tapping a cell opens ProductDetailsActivity with the
 * goods id under the "id" extra. The class also implements AutoLocateHorizontalView's adapter
 * interface, and its getItemView returns the last row view this adapter inflated.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.model.data.GetIndexRecommendDataGoods;
import com.shopping.mall.lvkang.view.griview.AutoLocateHorizontalView;

import java.util.List;

public class GliHomePicHAdapter extends RecyclerView.Adapter<GliHomePicHAdapter.AgeViewHolder> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {
    private Context context;
    /**
     * Holds only the most recently inflated row view, because every onCreateViewHolder call
     * overwrites it.
     */
    private View view;
    private List<GetIndexRecommendDataGoods> goodsList;

    public GliHomePicHAdapter(Context context, List<GetIndexRecommendDataGoods> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.item_pic_h_leftright, parent, false);
        return new AgeViewHolder(view);
    }
    /**
     * Shared across binds and overwritten on each call, so it holds the goods of whichever
     * position was bound last, not a per-row value; the click handler does not read it.
     */
    GetIndexRecommendDataGoods goods;

    @Override
    public void onBindViewHolder(AgeViewHolder holder, int position) {
        goods = goodsList.get(position);
        Glide.with(context).load(goods.getOriginal_img()).into(holder.image_s_h);
        Glide.with(context).load(goods.getOriginal_img()).placeholder(R.drawable.kl_logo).into(holder.image_s_h);
        Glide.with(context).load(goods.getOriginal_img()).error(R.drawable.kl_logo).into(holder.image_s_h);
        // Both prices are concatenated after their labels as returned, with no formatting.
        holder.te_old_pice.setText("原价" + goods.getMarket_price());
        holder.te_news_price.setText("现价" + goods.getShop_price());
        // The position is stored on the view so the click handler reads the index from the tag at
        // tap time; a recycled holder gets its tag updated when it is bound again.
        holder.re_h_view.setTag(position);
        holder.re_h_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag set during binding and uses it against goodsList as it
                // is at tap time.
                int postion = (int) v.getTag();
                Log.e("MEMBER_LEVEL_age", "MEMBER_LEVEL_age" + goodsList.get(postion).getOriginal_img());
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Sent as whatever type getGoods_id returns, so the detail screen must read "id"
                // with the matching getter.
                intent.putExtra("id", goodsList.get(postion).getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // goodsList must be non-null, since it is dereferenced without a guard.
        return goodsList.size();
    }

    @Override
    public void onViewSelected(boolean selected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {

    }

    @Override
    public View getItemView() {
        return view;
    }

    /**
     * Static holder that caches the clickable row container, the image and the two price labels.
     */
    static class AgeViewHolder extends RecyclerView.ViewHolder {
        ImageView image_s_h;
        RelativeLayout re_h_view;
        TextView te_old_pice, te_news_price;

        AgeViewHolder(View itemView) {
            super(itemView);
            re_h_view = (RelativeLayout) itemView.findViewById(R.id.re_h_view);
            image_s_h = (ImageView) itemView.findViewById(R.id.image_s_h);
            te_old_pice = (TextView) itemView.findViewById(R.id.te_old_pice);
            te_news_price = (TextView) itemView.findViewById(R.id.te_news_price);
        }
    }
}
