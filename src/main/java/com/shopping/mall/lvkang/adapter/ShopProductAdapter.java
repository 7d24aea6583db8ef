/*
 * Binds a list of SjproductEntity products to RecyclerView rows inflated from
 * layout_shop_product_item. Each row shows a rounded product image, the name and the price, plus a
 * voucher label with the item's score that is shown only for non-VIP items. The constructor keeps
 * the caller's list by reference, so getItemCount and onBindViewHolder read whatever it holds at
 * the time of each call. Tapping a row opens ProductDetailsActivity with the product id and a
 * fixed type extra.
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
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends RecyclerView.Adapter<ShopProductAdapter.ViewHolder> {
    //创建一个集合，相当于list()
    private List<SjproductEntity> gList = new ArrayList<>();
    Context context;
    /**
     * Keeps the caller's list itself, not a copy, in place of the empty default list. The context
     * is used later for Glide and for starting activities without FLAG_ACTIVITY_NEW_TASK, so it
     * has to be one that can start an activity.
     */
    public ShopProductAdapter(List<SjproductEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }
    @Override//重写三个方法
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//onCreateViewHolder 相当于创建布局文件
        //获取商品展示的布局，获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_product_item, parent, false);
        //获取view里面的控件，将view放到了ViewHolder中
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override//相当于给条目设置数据getView
    public void onBindViewHolder(final ShopProductAdapter.ViewHolder holder, final int position) {
        //给每个条目控件设置数据
        final SjproductEntity goods = gList.get(position);
        // Recycled holders keep the visibility the previous row left, so the label is reset here
        // and the is_vip check below decides its final state.
        holder.tv_dikouquan.setVisibility(View.VISIBLE);
        // All three requests load into the same ImageView, and Glide clears a target's earlier
        // request when a new one starts on it. The last request therefore decides what is shown: a
        // 3-radius rounded image, with kl_logo if loading fails.
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))// 对图片进行了圆角处理
                .into(holder.iv_productImg);
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))// 对图片进行了圆角处理
                .into(holder.iv_productImg);
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))// 对图片进行了圆角处理
                .into(holder.iv_productImg);
        holder.tv_productName.setText(goods.getPname());
       holder.tv_productMoney.setText(goods.getPprice());
        // Both "1" and "1.0" count as VIP, and null or any other value counts as non-VIP. For
        // example, is_vip "0" with pscore "20" shows "抵扣券20", while "1.0" hides the label.
        if(!("1".equals(goods.getIs_vip())||"1.0".equals(goods.getIs_vip()))){
            holder.tv_dikouquan.setVisibility(View.VISIBLE);
            holder.tv_dikouquan.setText("抵扣券"+goods.getPscore());
        }else{
            holder.tv_dikouquan.setVisibility(View.GONE);
        }

        //给条目设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(goods.getIs_vip().equals("1")||goods.getIs_vip().equals("1.0")){
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    // The id is read from gList at click time using the position captured at bind.
                    // The "" + turns it into a String extra.
                    intent.putExtra("id",""+gList.get(position).getPid());
                    intent.putExtra("typi_id","119");
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("id",""+gList.get(position).getPid());
                    intent.putExtra("typi_id","119");
                    context.startActivity(intent);
                }

            }
        });
    }

    //返回条目的总数
    @Override
    public int getItemCount() {
        // RecyclerView only sees changes to the shared list after the caller notifies the adapter.
        return gList.size();
    }

    //将每个条目存入一个ViewHolder中
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView iv_productImg;
        TextView tv_productName;
        TextView tv_productMoney;
        TextView tv_dikouquan;
        TextView tv_rightbuy;
        OnItemClickListener mOnItemClickListener;

        //在这个类里将id找出来
        public ViewHolder(View view) {//view就是一个条目
            super(view);
            goodsview = view;
            //条目上每个控件的id

            iv_productImg = (ImageView) itemView.findViewById(R.id.iv_productImg);
            tv_productName = (TextView) itemView.findViewById(R.id.tv_productName);
            tv_productMoney = (TextView) itemView.findViewById(R.id.tv_productMoney);
            tv_dikouquan = (TextView) itemView.findViewById(R.id.tv_dikouquan);
            tv_rightbuy = (TextView) itemView.findViewById(R.id.tv_rightbuy);
        }
    }
}
