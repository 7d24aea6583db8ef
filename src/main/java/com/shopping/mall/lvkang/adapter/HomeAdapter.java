/*
 * Binds a list of ShoppingTrolleyBean items into home-screen product cards, each with a
 * Glide-loaded picture, a name, a price and a struck-through old price. The list is held by
 * reference: setData swaps it without redrawing, so callers follow it with notifyData. Tapping a
 * card opens ProductDetailsActivity with the item's id. setPicture changes the picture height used
 * from the next bind on.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.application.MyApplication;
import com.shopping.mall.lvkang.model.bean.ShoppingTrolleyBean;
import com.shopping.mall.lvkang.utils.DensityUtil;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Rows read this list by position both at bind time and at click time, so it must be non-null
     * and still hold a bound position when that row is tapped.
     */
    List<ShoppingTrolleyBean> shoppingTrolleyBeanList;
    private OnItemListener onItemListener;
    Context context;
    /**
     * -1 means no default selection; setDefSelect stores a position here.
     */
    private int defItem = -1;
    /**
     * 1 keeps the picture height from the item layout; any other value forces a 160dp height in
     * onBindViewHolder.
     */
    private int picType = 1;

    public HomeAdapter(Context context, List<ShoppingTrolleyBean> shoppingTrolleyBeanList) {
        this.shoppingTrolleyBeanList = shoppingTrolleyBeanList;
        this.context = context;
    }

    /**
     * Only the reference is replaced; nothing redraws until notifyData or setDefSelect runs.
     */
    public void setData(List<ShoppingTrolleyBean> shoppingTrolleyBeanList) {
        this.shoppingTrolleyBeanList = shoppingTrolleyBeanList;
    }

    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recyclerview, parent, false);
        HomeAdapter.ViewHolder holder = new HomeAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HomeAdapter.ViewHolder holder, final int position) {
        // dip2px turns 160dp into pixels for the screen density, so the picture has the same
        // physical height on every device.
        if (picType != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(MyApplication.getApplication(), 160));
            holder.iv_picture.setLayoutParams(params);
        }
        Glide.with(context).load(shoppingTrolleyBeanList.get(position).getPicUrl()).into(holder.iv_picture);
        holder.tv_shop_name.setText(shoppingTrolleyBeanList.get(position).getName());
        holder.tv_price.setText(shoppingTrolleyBeanList.get(position).getPrice());
        // Example: a delPrice of 99 gives "￥99", three characters, and the strikethrough spans 0
        // to 3, so the currency sign is struck through too.
        SpannableString spannableString = new SpannableString("￥" + shoppingTrolleyBeanList.get(position).getDelPrice());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_old_price.setText(spannableString);
        holder.tv_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (defItem != -1) {
            int i = defItem;
        }
        // position is captured when the row is bound, so the tap reads the item that sat at that
        // index at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("pos", "" + position);
                // The application context is not an Activity, so Android requires the
                // FLAG_ACTIVITY_NEW_TASK added below to start the detail screen from it.
                Intent intent = new Intent(MyApplication.getApplication(), ProductDetailsActivity.class);
                intent.putExtra("id",shoppingTrolleyBeanList.get(position).getmID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getApplication().startActivity(intent);
            }
        });
    }

    public void setPicture(int picType) {
        this.picType = picType;
    }

    /**
     * Packs the item at position as a Serializable under the key ShoppingTrolleyBean.
     */
    private Bundle setBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShoppingTrolleyBean", shoppingTrolleyBeanList.get(position));
        return bundle;
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list shows no rows.
        return shoppingTrolleyBeanList.size();
    }

    public void notifyData() {
        this.notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(final View v, int position, ShoppingTrolleyBean shoppingClassifyBean);
    }

    /**
     * Stores the position and redraws every row through notifyDataSetChanged.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_picture;
        TextView tv_shop_name;
        TextView tv_price;
        TextView tv_old_price;
        CardView ll_home;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            ll_home = itemView.findViewById(R.id.ll_home);
        }


    }

}
