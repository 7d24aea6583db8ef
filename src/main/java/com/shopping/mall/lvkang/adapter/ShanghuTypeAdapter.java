/*
 * Shows a list of goods inside a SwipeMenuAdapter, with each row showing the product image, name,
 * member price and deduction-voucher amount. The list and context are kept from the constructor
 * and read on every bind. onCreateContentView inflates item_home_type, onCompatCreateViewHolder
 * wraps it, and onBindViewHolder fills it. Taps on a row reach the OnItemClickListener through the
 * holder, which reports the current adapter position.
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
import com.shopping.mall.lvkang.model.data.HomeTypeModelDataGoodsList;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class ShanghuTypeAdapter extends SwipeMenuAdapter<ShanghuTypeAdapter.DefaultViewHolder> {
    private List<HomeTypeModelDataGoodsList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    public ShanghuTypeAdapter(List<HomeTypeModelDataGoodsList> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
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

    //列表商品数据
    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        // Three requests target the same ImageView, and Glide clears a view's earlier request when
        // a new one starts. The last request, which has the logo as its error image and no
        // placeholder, is the one that completes.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img())
                .placeholder(R.drawable.kl_logo)
                .into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img())
                .error(R.drawable.kl_logo)
                .into(holder.image_shop_image);


        holder.image_shop_name.setText(titles.get(position).getGoods_name());

        // Values are concatenated exactly as the getters return them; for example, a shop price of
        // 99.00 shows as 会员价￥99.00.
        holder.image_shop_price_news.setText("会员价￥" + titles.get(position).getShop_price());
        holder.tv_dikouScore.setText("抵扣券"+titles.get(position).getMax_exchange_integral());
        // Setting the listener on every bind lets rows bound after a later setOnItemClickListener
        // call use the new listener, while rows already on screen keep the old one until they are
        // rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image_shop_image;
        TextView image_shop_name;
        TextView te_buy_num;
        TextView image_shop_price_news;
        TextView tv_dikouScore;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            image_shop_name = (TextView) itemView.findViewById(R.id.image_shop_name);
            te_buy_num = (TextView) itemView.findViewById(R.id.te_buy_num);
            image_shop_price_news = (TextView) itemView.findViewById(R.id.image_shop_price_news);
            tv_dikouScore=(TextView) itemView.findViewById(R.id.tv_dikouScore);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 (NO_POSITION) while the row is detached from the
            // adapter; the value is passed on as is.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
