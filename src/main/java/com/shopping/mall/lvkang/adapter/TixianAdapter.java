/*
 * Lists TixianEntity withdrawal records from layout_tixian_record. Each bind copies five text
 * fields, then restyles the status by matching its exact text against three review states. Only
 * rejected entries show the remark line.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.TixianEntity;

import java.util.ArrayList;
import java.util.List;

public class TixianAdapter extends RecyclerView.Adapter<TixianAdapter.ViewHolder> {
    //创建一个集合，相当于list()
    private List<TixianEntity> gList = new ArrayList<>();
    Context context;
    public TixianAdapter(List<TixianEntity> goodslist) {
        gList = goodslist;
    }
    @Override//重写三个方法
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//onCreateViewHolder 相当于创建布局文件
        //获取商品展示的布局，获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tixian_record, parent, false);
        //获取view里面的控件，将view放到了ViewHolder中
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override//相当于给条目设置数据getView
    public void onBindViewHolder(final TixianAdapter.ViewHolder holder, final int position) {
        //给每个条目控件设置数据
        final TixianEntity goods = gList.get(position);
        // This status text is compared below and may be overwritten in the last branch.
        holder.te_tixianStaus.setText(goods.getTe_tixianStaus());
        holder.te_bottom_nume.setText(goods.getTe_bottom_nume());
        holder.te_bottom_time.setText(goods.getTe_bottom_time());
        holder.te_money.setText(goods.getTe_money());
        holder.te_tomyMoney.setText(goods.getTe_tomyMoney());
        // The three recognised values are 审核中 in amber, 审核未通过 in red with the remark, and 审核通过 in
        // green. Every branch sets te_errortitle's visibility, so a recycled row never keeps an
        // old remark.
        if("审核中".equals(gList.get(position).getTe_tixianStaus())){
            holder.te_tixianStaus.setTextColor(Color.rgb(203,178,4));
            holder.te_errortitle.setVisibility(View.GONE);
        }else if("审核未通过".equals(gList.get(position).getTe_tixianStaus())){
            holder.te_tixianStaus.setTextColor(Color.rgb(172,13,8));
            holder.te_errortitle.setVisibility(View.VISIBLE);
            // For example, a remark "X" is shown as "（驳回：X）".
            holder.te_errortitle.setText("（驳回："+goods.getTe_remark()+"）");
        }else if("审核通过".equals(gList.get(position).getTe_tixianStaus())){
            holder.te_tixianStaus.setTextColor(Color.rgb(9,176,36));
            holder.te_errortitle.setVisibility(View.GONE);
        }else{
            // Any other status, null included, has its text replaced by this fixed message in red.
            holder.te_tixianStaus.setText("你流程有误,请重新操作");
            holder.te_tixianStaus.setTextColor(Color.rgb(237,47,47));
            holder.te_errortitle.setVisibility(View.GONE);
        }
    }

    //返回条目的总数
    @Override
    public int getItemCount() {
        // Row count tracks the shared list's size at each call.
        return gList.size();
    }

    //将每个条目存入一个ViewHolder中
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView te_tixianStaus;
        TextView te_bottom_nume;
        TextView te_bottom_time;
        TextView te_money;
        TextView te_tomyMoney;
        TextView te_errortitle;

        //在这个类里将id找出来
        public ViewHolder(View view) {//view就是一个条目
            super(view);
            goodsview = view;
            //条目上每个控件的id
            te_tixianStaus = (TextView) view.findViewById(R.id.te_tixianStaus);
            te_bottom_nume = (TextView) view.findViewById(R.id.te_bottom_nume);
            te_bottom_time = (TextView) view.findViewById(R.id.te_bottom_time);
            te_money = (TextView) view.findViewById(R.id.te_money);
            te_tomyMoney = (TextView) view.findViewById(R.id.te_tomyMoney);
            te_errortitle = (TextView) view.findViewById(R.id.te_errortitle);
        }
    }
}
