/*
 * Shows the lines of a cart confirmation, one row per entry, with shop name, rounded product
 * image, name, spec, price, quantity, postage, fee and total. Every bind rebuilds the labels from
 * the entry's getters and reloads the image through Glide. The holder looks up all views once and
 * forwards row taps to the OnItemClickListener with the current adapter position.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.ComfirmCartDataCartinfoList;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class ShopBuyAdapter extends SwipeMenuAdapter<ShopBuyAdapter.DefaultViewHolder> {
    private List<ComfirmCartDataCartinfoList> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;

    /**
     * Keeps the list by reference, so changes made to it later appear once the adapter is
     * notified.
     */
    public ShopBuyAdapter(List<ComfirmCartDataCartinfoList> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_car_buy, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {

        // A null or empty supplier name falls back to the fixed sample shop label, so the prefix
        // never stands alone.
        if (!TextUtils.isEmpty(titles.get(position).getSupplier_name())) {
            holder.te_shop_name.setText("店铺名:" + titles.get(position).getSupplier_name());
        } else {
            holder.te_shop_name.setText("店铺名:示例商铺");
        }

        // All three requests target iv_item, and Glide clears a view's earlier request when a new
        // one starts. Only the last request decides the image: the logo as error image and a
        // rounding value of 5. The placeholder from the second request does not carry over.
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(mcontext))
                .into(holder.iv_item);
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext))
                .into(holder.iv_item);
        Glide.with(mcontext)
                .load(titles.get(position).getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext,5))
                .into(holder.iv_item);

        holder.te_shop_name_car1.setText("名称:" + titles.get(position).getGoods_name());

        //只有在7.0以上才能有效果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
        // Each call loads the font asset again. Below API 24 the whole block is skipped, and the
        // views keep the typeface their layout gives them.
        holder.te_shop_car_num.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        holder.te_shop_name.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        holder.te_shop_car_buy_price.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果

        holder.te_pei_type_car_num.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        holder.te_pei_type_car_2.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        holder.te_pei_type_car_3.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果


        holder.tv_xiaoji.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        holder.tv_peisong.setTypeface(Typeface.createFromAsset(mcontext.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF")); //设置字体效果
        }


        // The spec and the values below are concatenated as returned; for example, a price of 25
        // and a count of 2 show as ￥25 and x2.
        holder.te_shop_name_car_children.setText(titles.get(position).getSpec_key_name());
        holder.te_shop_car_buy_price.setText("￥" + titles.get(position).getGoods_price());
        holder.te_shop_car_num.setText("x" + titles.get(position).getGoods_num());
        //配送信息
        holder.te_pei_type_car_num.setText("快递:" + titles.get(position).getPostage() + ".0元");
        // The postage line above appends .0元 to the raw value, so a postage of 10 reads 快递:10.0元.
        // The fee gets ￥ before it and 元 after it, and the total gets only ￥.
        holder.te_pei_type_car_2.setText("￥" + titles.get(position).getGoods_fee()+"元");
        holder.te_pei_type_car_3.setText("￥" + titles.get(position).getGoods_total());
        // Setting the listener on every bind means rows bound after a later setOnItemClickListener
        // call pick up the new listener.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.tv_xiaoji.setText("小计：");
        holder.tv_peisong.setText("配送方式：");
    }

    /**
     * Registers itself as the row's click listener in the constructor and forwards taps with
     * getAdapterPosition(), which is -1 (NO_POSITION) while the row is detached from the adapter.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_item;
        TextView te_shop_name, te_shop_name_car1, te_shop_name_car_children, te_shop_car_buy_price, te_shop_car_num;
        TextView tv_typeName,tv_xiaoji,tv_peisong;
        TextView te_pei_type_car_num, te_pei_type_car_2, te_pei_type_car_3;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            te_shop_name = (TextView) itemView.findViewById(R.id.te_shop_name);
            iv_item = (ImageView) itemView.findViewById(R.id.image_shop);
            te_shop_name_car1 = (TextView) itemView.findViewById(R.id.te_shop_name_car1);
            te_shop_name_car_children = (TextView) itemView.findViewById(R.id.te_shop_name_car_children);
            te_shop_car_buy_price = (TextView) itemView.findViewById(R.id.te_shop_car_buy_price);
            te_shop_car_num = (TextView) itemView.findViewById(R.id.te_shop_car_num);

            te_pei_type_car_num = (TextView) itemView.findViewById(R.id.te_pei_type_car_num);
            te_pei_type_car_2 = (TextView) itemView.findViewById(R.id.te_pei_type_car_2);
            te_pei_type_car_3 = (TextView) itemView.findViewById(R.id.te_pei_type_car_3);
            tv_typeName=(TextView) itemView.findViewById(R.id.tv_typeName);
            tv_xiaoji=itemView.findViewById(R.id.tv_xiaoji);
            tv_peisong=itemView.findViewById(R.id.tv_peisong);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
