/*
 * Shows a list of collected goods in a swipe-menu RecyclerView, with one row per
 * CollectListDataGoods showing its image, name, member price and sales count. The swipe library
 * first asks onCreateContentView for the row layout. It then passes the content view it uses to
 * onCompatCreateViewHolder, which wraps it in a DefaultViewHolder. Each bind copies the adapter's
 * current click listener into the holder, and a tap reports the holder's adapter position through
 * that listener.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.CollectListDataGoods;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * 收藏
 */
public class CollectionAdapter extends SwipeMenuAdapter<CollectionAdapter.DefaultViewHolder> {

    /**
     * Source list backing the rows, kept by reference as passed in; it may be null, in which case
     * the adapter reports no rows.
     */
    private List<CollectListDataGoods> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    public CollectionAdapter(List<CollectListDataGoods> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    /**
     * Takes effect for rows bound after the call, because each holder receives the listener in
     * onBindViewHolder; rows already on screen keep the old one until rebound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder never runs against it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).error(R.drawable.kl_logo).into(holder.image_shop_image);
        holder.image_shop_name.setText(titles.get(position).getGoods_name());
        // The shop price follows a member-price label and is concatenated as-is, with no number or
        // currency formatting.
        holder.image_shop_price_news.setText("会员价" + titles.get(position).getShop_price());   //shop_pric 现价
        // Sales count with a fixed suffix, e.g. a sales_sum of 12 shows as "12人购买".
        holder.te_buy_num.setText(titles.get(position).getSales_sum() + "人购买");
        // Set again on every bind because holders are recycled between positions and may have been
        // created before any listener was set.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Static holder that caches the four row views and also acts as the row's click handler.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_shop_image;
        TextView image_shop_name;
        TextView image_shop_price_news;
        TextView te_buy_num;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, registered once when the holder is created.
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            image_shop_name = (TextView) itemView.findViewById(R.id.image_shop_name);
            te_buy_num = (TextView) itemView.findViewById(R.id.te_buy_num);
            image_shop_price_news = (TextView) itemView.findViewById(R.id.image_shop_price_news);

        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition reflects pending adapter changes and can be
                // RecyclerView.NO_POSITION (-1) while an update is in flight; the value goes to
                // the listener unchecked.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }
}
