/*
 * Lists the goods of a home category in a swipe-menu RecyclerView. Each row has a rounded Glide
 * image, a name, a member price, a fixed promo line and a deduction-voucher amount.
 * SwipeMenuAdapter gets the row body from onCreateContentView and passes that view to
 * onCompatCreateViewHolder. Tapping a row opens ProductDetailsActivity with the goods id and the
 * category id.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class HomeTypeAdapter extends SwipeMenuAdapter<HomeTypeAdapter.DefaultViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<HomeTypeModelDataGoodsList> titles;
    Context mcontext;
    /**
     * 设置数据
     *
     * @param titles
     */

    public HomeTypeAdapter(List<HomeTypeModelDataGoodsList> titles, Context mcontext) {
        this.titles = titles;
        this.mcontext = mcontext;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, for example before data arrives, instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Returns the content part of the row, which the library hands back as realContentView.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        holder.tv_dikouScore.setTextColor(Color.rgb(234,182,10));
        // DiskCacheStrategy.ALL keeps the downloaded image in Glide's disk cache, and
        // GlideRoundTransform draws it with rounded corners.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(mcontext))
                .into(holder.image_shop_image);
        // kl_logo shows while the image is loading.
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext, 3))
                .into(holder.image_shop_image);
        // kl_logo is shown instead if loading fails.
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext, 3))
                .into(holder.image_shop_image);
        holder.image_shop_name.setText(titles.get(position).getGoods_name());
        // The prefix text goes before the shop price with the currency sign; for example, a price
        // of 59 shows the prefix followed by ￥59.
        holder.image_shop_price_news.setText("会员价￥" + titles.get(position).getShop_price());
        holder.te_buy_num.setText("最新火爆产品");

        holder.tv_dikouScore.setText("抵扣券"+ titles.get(position).getMax_exchange_integral());
        holder.tv_dikouScore.setTextColor(Color.rgb(234,182,10));

        // setOnClickListener replaces the listener the holder set on itself in its constructor, so
        // a tap on the row runs this handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转产品详情页面
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                // Two extras go to the detail screen: id carries the goods id and typi_id the
                // category id.
                intent.putExtra("id",titles.get(position).getGoods_id());
                intent.putExtra("typi_id",titles.get(position).getCat_id());
                // mcontext may not be an Activity, so the new-task flag lets startActivity run
                // from any Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent);
            }
        });
    }

    /**
     * Holds the row's views. It registers itself as the row's click listener and passes the
     * adapter position to its own OnItemClickListener when one is set.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        ImageView image_shop_image; TextView image_shop_name;TextView te_buy_num; TextView image_shop_price_news;
        TextView tv_dikouScore;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image_shop_image = itemView.findViewById(R.id.image_shop_image);
            image_shop_name = itemView.findViewById(R.id.image_shop_name);
            te_buy_num = itemView.findViewById(R.id.te_buy_num);
            image_shop_price_news = itemView.findViewById(R.id.image_shop_price_news);
            tv_dikouScore = itemView.findViewById(R.id.tv_dikouScore );
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // 这里利用回调来给RecyclerView设置点击事件
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
