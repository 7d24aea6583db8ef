/*
 * Shows JiaoyiInfo transaction records as rows inflated from activity_suoqu_other, copying five
 * text values from each record into the row's text views. Rows have no click handling. The list is
 * held by reference, and the layout inflater comes from the parent view, so no context is passed
 * in.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.JiaoyiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuoquOtherAdapter extends RecyclerView.Adapter<SuoquOtherAdapter.ViewHolder> {
    //创建一个集合，相当于list()
    private List<JiaoyiInfo> gList = new ArrayList<>();
    Context context;
    /**
     * Keeps the caller's list, not a copy; changes to it appear after the adapter is notified.
     */
    public SuoquOtherAdapter(List<JiaoyiInfo> goodslist) {
        gList = goodslist;
    }
    @Override//重写三个方法
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//onCreateViewHolder 相当于创建布局文件
        //获取商品展示的布局，获取view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_suoqu_other, parent, false);
        //获取view里面的控件，将view放到了ViewHolder中
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override//相当于给条目设置数据getView
    public void onBindViewHolder(final SuoquOtherAdapter.ViewHolder holder, final int position) {
        //给每个条目控件设置数据
        final JiaoyiInfo goods = gList.get(position);
        // All five views are written on every bind, so a recycled holder never shows text from the
        // record it displayed before.
        holder.dealTime.setText(goods.getDealTime());
        holder.dealZhanghao.setText(goods.getDealZhanghao());
        holder.dealScore.setText(goods.getDealScore());
        holder.dealStaus.setText(goods.getDealStaus());
        holder.dealOther.setText(goods.getDealOther());
    }

    //返回条目的总数
    @Override
    public int getItemCount() {
        // An empty list gives zero rows and onBindViewHolder is never called.
        return gList.size();
    }

    //将每个条目存入一个ViewHolder中
    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView dealTime;
        TextView dealZhanghao;
        TextView dealScore;
        TextView dealStaus;
        TextView dealOther;
        //在这个类里将id找出来
        public ViewHolder(View view) {//view就是一个条目
            // After super(view), itemView is this same view. The five lookups below run once per
            // holder, not once per bind.
            super(view);
            goodsview = view;
            //条目上每个控件的id
            dealTime = (TextView) view.findViewById(R.id.tv_jiaoyitimecontent);
            dealZhanghao = (TextView) view.findViewById(R.id.tv_jiaoyizhanghaocontent);
            dealScore = (TextView) view.findViewById(R.id.tv_jiaoyiscorecontent);
            dealStaus = (TextView) view.findViewById(R.id.tv_jiaoyiStaus);
            dealOther = (TextView) view.findViewById(R.id.tv_jiaoyitv_other);
        }
    }
}
