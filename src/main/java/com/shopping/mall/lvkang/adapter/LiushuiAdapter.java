/*
 * Binds a list of ScoreMoneyEntity records into RecyclerView rows inflated from item_bottom. Each
 * row shows a description, a time, a signed amount, an icon and a colored status.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its five child views once.
 * onBindViewHolder then reads the entity at that position and chooses the amount sign, icon and
 * status from getSmGettype. The list passed to the constructor is kept by reference, so
 * getItemCount follows that list's size. Tapping any row shows a toast and opens SearchActivity,
 * whatever item the row holds.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.search.SearchActivity;
import com.shopping.mall.lvkang.model.entity.ScoreMoneyEntity;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LiushuiAdapter extends RecyclerView.Adapter<LiushuiAdapter.ViewHolder>{
    private List<ScoreMoneyEntity> gList=new ArrayList<>();
    Context context;

    public LiushuiAdapter(List<ScoreMoneyEntity> goodslist,Context context) {
        this.context=context;
        // Keeps the caller's list itself, not a copy. A null list makes getItemCount and
        // onBindViewHolder throw NullPointerException.
        gList=goodslist;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the RecyclerView's layout
        // params, while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom,parent,false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ScoreMoneyEntity goods= gList.get(position);
        Log.e("zhuan1",goods.getSmGettype()+"");
        Log.e("zhuan2",goods.getSmType()+"");
        // The smType "2" branch and the other branch run the same three cases on getSmGettype, so
        // smType changes only what the log lines above print.
        if ("2".equals(goods.getSmType())){
            // Gettype 2 is a deduction coupon. The amount gets a minus sign and the coupon word,
            // so money 5 shows as "-5抵扣券". The icon is the fixed shouyi_song drawable rather than
            // the entity's own image.
            if (goods.getSmGettype() == 2) {//2:抵扣券
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                // Every branch sets the status color, because a recycled holder would otherwise
                // keep the color of the row it showed before.
                holder.tv_jinstaus.setTextColor(Color.rgb(255,255,255));
                holder.tv_jinstaus.setText("状态:抵扣券");
                holder.te_money.setText("-"+goods.getSmMoney()+"抵扣券");//sm_money:钱数
                holder.icon.setImageResource(R.drawable.shouyi_song);
            } else if (goods.getSmGettype() == 1) {
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                holder.icon.setImageResource(goods.getSmImage());//sm_image:图片
                holder.te_money.setText("+" + goods.getSmMoney());//sm_money:钱数
                holder.tv_jinstaus.setTextColor(Color.rgb(29, 67, 220));
                holder.tv_jinstaus.setText("状态：已领取");
            } else {
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                holder.icon.setImageResource(goods.getSmImage());//sm_image:图片
                holder.te_money.setText("+" + goods.getSmMoney());//sm_money:钱数
                holder.tv_jinstaus.setTextColor(Color.rgb(29, 67, 220));
                holder.tv_jinstaus.setText("状态：已领取");
            }
        }else {
            if (goods.getSmGettype() == 2) {//2:抵扣券
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                holder.tv_jinstaus.setTextColor(Color.rgb(255,255,255));
                holder.tv_jinstaus.setText("状态:抵扣券");
                holder.te_money.setText("-"+goods.getSmMoney()+"抵扣券");//sm_money:钱数
                holder.icon.setImageResource(R.drawable.shouyi_song);
            } else if (goods.getSmGettype() == 1) {
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                holder.icon.setImageResource(goods.getSmImage());//sm_image:图片
                holder.te_money.setText("+" + goods.getSmMoney());//sm_money:钱数
                holder.tv_jinstaus.setTextColor(Color.rgb(29, 67, 220));
                holder.tv_jinstaus.setText("状态：已领取");
            } else {
                holder.te_bottom_nume.setText(goods.getSmContent());//sm_content:描述
                holder.te_bottom_time.setText(goods.getSmTime());//sm_time:时间
                holder.icon.setImageResource(goods.getSmImage());//sm_image:图片
                holder.te_money.setText("+" + goods.getSmMoney());//sm_money:钱数
                holder.tv_jinstaus.setTextColor(Color.rgb(29, 67, 220));
                holder.tv_jinstaus.setText("状态：已领取");
            }
        }
        // A new listener is set on each bind. It ignores goods and position, so every row leads to
        // the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.makeText(context,"欢迎进入购物商城");
                // The activity is started from the constructor's context without
                // FLAG_ACTIVITY_NEW_TASK, so that context needs to be an Activity.
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call. Additions the caller makes to that list
        // appear once the caller notifies the adapter.
        return gList.size();
    }
    /**
     * Resolves the item_bottom child views once per inflated row, so later binds reuse them
     * instead of calling findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView te_bottom_nume,te_bottom_time,te_money,tv_jinstaus;
        ImageView icon;
        View goodsview;

        public ViewHolder(View view){
            super(view);
            goodsview=view;
            icon = view.findViewById(R.id.iv_image1);
            te_bottom_nume = view.findViewById(R.id.te_bottom_nume);
            te_bottom_time = view.findViewById(R.id.te_bottom_time);
            te_money = view.findViewById(R.id.te_money);
            tv_jinstaus = view.findViewById(R.id.tv_jinstaus);
        }
    }
}
