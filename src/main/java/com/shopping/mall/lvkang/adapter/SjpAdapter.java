/*
 * Binds SjproductEntity items into item_home_type rows showing a rounded image, name, count,
 * price, id and a voucher label. On newer Android releases these rows use fonts bundled in the
 * assets. Every row opens ProductDetailsActivity on tap, whatever its VIP flag. The intent carries
 * FLAG_ACTIVITY_NEW_TASK, so the stored context does not have to be an Activity.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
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

public class SjpAdapter extends RecyclerView.Adapter<SjpAdapter.ViewHolder> {
    //创建一个集合，相当于list()
    private List<SjproductEntity> gList = new ArrayList<>();
    Context context;
    /**
     * Keeps the caller's list by reference, so later changes to it show up once the adapter is
     * notified.
     */
    public SjpAdapter(List<SjproductEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }
    @Override//重写三个方法
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//onCreateViewHolder 相当于创建布局文件
        //获取商品展示的布局，获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_type, parent, false);
        //获取view里面的控件，将view放到了ViewHolder中
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override//相当于给条目设置数据getView
    public void onBindViewHolder(final SjpAdapter.ViewHolder holder, final int position) {
        //给每个条目控件设置数据
        final SjproductEntity goods = gList.get(position);
        // Each of the three requests targets image_shop_image, and Glide clears a target's earlier
        // request when a new one starts. The last request, with a 3-radius corner and kl_logo on
        // error, is the one that takes effect.
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        //加载圆角Glide
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
           .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
           .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 3))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        // 主版本号大于6时使用自定义字体
        if(Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0])>6){
            // The major version is the part of Build.VERSION.RELEASE before the first dot. For
            // example, "8.1.0" gives 8 and loads the fonts, while "6.0" gives 6 and keeps the
            // default typeface. The four createFromAsset calls run again on every bind.
            holder.image_shop_name.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF"));
            holder.te_buy_num.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/CAVIARDREAMS.TTF"));
            holder.image_shop_price_news.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/CAVIARDREAMS_BOLD(1).TTF"));
            holder.tv_dikouScore.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/CAVIARDREAMS.TTF"));
        }
        holder.image_shop_name.setText(goods.getPname());
        holder.te_buy_num.setText(goods.getPnum());
        holder.image_shop_price_news.setText(goods.getPprice());
        holder.tv_pid.setText(goods.getPid());
        // The voucher label is always filled here, with no is_vip check, unlike
        // ShopProductAdapter.
        holder.tv_dikouScore.setText("抵扣券"+goods.getPscore());
        //给条目设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id",""+gList.get(position).getPid());
                intent.putExtra("typi_id","119");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    //返回条目的总数
    @Override
    public int getItemCount() {
        // Item count follows the shared list's current size.
        return gList.size();
    }

    //将每个条目存入一个ViewHolder中
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView image_shop_image;
        TextView image_shop_name;
        TextView te_buy_num;
        TextView image_shop_price_news;
        TextView tv_pid;
        TextView tv_dikouScore;

        OnItemClickListener mOnItemClickListener;
        //在这个类里将id找出来
        public ViewHolder(View view) {//view就是一个条目
            super(view);
            goodsview = view;
            //条目上每个控件的id
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_shop_image);
            image_shop_name = (TextView) itemView.findViewById(R.id.image_shop_name);
            te_buy_num = (TextView) itemView.findViewById(R.id.te_buy_num);
            image_shop_price_news = (TextView) itemView.findViewById(R.id.image_shop_price_news);
            tv_pid = (TextView) itemView.findViewById(R.id.tv_pid);
            tv_dikouScore = (TextView) itemView.findViewById(R.id.tv_dikouScore);
        }
    }
}
