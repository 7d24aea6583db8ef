/*
 * Binds SjproductEntity items into layout_special_item rows with a 5-radius rounded image, name,
 * count, price and id. The is_vip flag splits the rows two ways. A VIP row shows its voucher score
 * and opens ProductDetailsActivity directly. Any other row shows "抵扣券0" in white and opens the
 * details only when a USER_ID is stored in shared preferences; otherwise it shows a toast and
 * opens LogActivity. The list is held by reference, and the login state is checked at each tap
 * rather than at bind.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.ViewHolder> {
    //创建一个集合，相当于list()
    private List<SjproductEntity> gList = new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list itself. The context serves Glide, the preference lookup, the toast
     * and both activity starts.
     */
    public SpecialAdapter(List<SjproductEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override//重写三个方法
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//onCreateViewHolder 相当于创建布局文件
        //获取商品展示的布局，获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_special_item, parent, false);
        //获取view里面的控件，将view放到了ViewHolder中
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override//相当于给条目设置数据getView
    public void onBindViewHolder(final SpecialAdapter.ViewHolder holder, final int position) {
        //给每个条目控件设置数据
        final SjproductEntity goods = gList.get(position);
        // The three loads share one target, and each new Glide request clears the earlier one on
        // that view. The last request, with a 5-radius corner and kl_logo as the error image,
        // decides the result.
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 5))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(goods.getPurlImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 5))// 对图片进行了圆角处理
                .into(holder.image_shop_image);
        holder.image_shop_name.setText(goods.getPname());
        holder.te_buy_num.setText(goods.getPnum());
        holder.image_shop_price_news.setText(goods.getPprice());
        holder.tv_pid.setText(goods.getPid());
        //给条目设置点击事件
        if ("1".equals(goods.getIs_vip())) {
            // Only the exact string "1" takes this branch. Values such as "1.0", "0" or null all
            // fall to the else branch below.
            holder.tv_dikouScore.setText("抵扣券"+goods.getPscore());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ProductDetailsActivity.class);
                    intent.putExtra("id",""+gList.get(position).getPid());
                    intent.putExtra("typi_id","119");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.tv_dikouScore.setText("抵扣券0");
            holder.tv_dikouScore.setTextColor(Color.rgb(255, 255, 255));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check runs on each tap, so a login made after the list was shown
                    // takes effect without rebinding. A missing or empty USER_ID makes
                    // TextUtils.isEmpty return true and leads to the login screen.
                    String userId = SharePreferencesUtil.getStr(context, "USER_ID");
                    if (!TextUtils.isEmpty(userId)) {
                        Intent intent=new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("id",""+gList.get(position).getPid());
                        intent.putExtra("typi_id","119");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.makeText(context, "亲，你还没登录或登录已失效！");
                        // This intent has no FLAG_ACTIVITY_NEW_TASK, unlike the details intent, so
                        // this path relies on the context being able to start an activity on its
                        // own.
                        Intent intent = new Intent(context,LogActivity.class);
                        context.startActivity(intent);
                    }
                }
            });

        }
    }

    //返回条目的总数
    @Override
    public int getItemCount() {
        // The row count is whatever the shared list holds when RecyclerView asks.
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
