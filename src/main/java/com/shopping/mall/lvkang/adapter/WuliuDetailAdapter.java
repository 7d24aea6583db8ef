/*
 * Renders a WuliuEntity list as a vertical timeline in which each row has a status dot, a
 * connecting line, the entry's content text and its time. onBindViewHolder gives the first
 * position a larger dot, a highlight colour and a line that starts below the dot. Every later
 * position gets a smaller grey dot and a line centred through the row. Both branches set the
 * image, the dot size, the text colours and the line layout, so a recycled holder that moves
 * between the first and a later position is fully restyled.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.WuliuEntity;

import java.util.ArrayList;
import java.util.List;

public class WuliuDetailAdapter extends RecyclerView.Adapter<WuliuDetailAdapter.ViewHolder> {
    Context context;
    private LayoutInflater mLayoutInflater;

    private List<WuliuEntity> gList = new ArrayList<>();

    public WuliuDetailAdapter(List<WuliuEntity> goodslist, Context context) {
        // The list is used as given, and it must not be null because getItemCount calls size on
        // it.
        gList = goodslist;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wuliu_item, parent, false);

        WuliuDetailAdapter.ViewHolder viewholder = new WuliuDetailAdapter.ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(WuliuDetailAdapter.ViewHolder holder, int position) {
        WuliuEntity goods = gList.get(position);
        holder.tv_status.setText(goods.getWuliuContent());
        holder.tv_time.setText(goods.getWuliuTime());
        // Only index 0 gets the highlighted style; with a single entry, that one row is
        // highlighted.
        if (position == 0) {

            holder.iv_status.setImageResource(R.drawable.logistics_shape_circle_red);
            // The dot is 20 by 20 dp, converted to pixels by DensityUtil.dp2px and centred in its
            // RelativeLayout parent.
            RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
            pointParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            holder.iv_status.setLayoutParams(pointParams);
            holder.tv_time.setTextColor(Color.rgb(230, 14, 14));
            holder.tv_status.setTextColor(Color.rgb(230, 14, 14));
            // The line is 1 dp wide and fills the parent's height; the BELOW rule on
            // R.id.iv_status makes it start under the first dot instead of above it.
            RelativeLayout.LayoutParams mLineLp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(1f), ViewGroup.LayoutParams.MATCH_PARENT);
            mLineLp.addRule(RelativeLayout.BELOW, R.id.iv_status);
            mLineLp.addRule(RelativeLayout.CENTER_IN_PARENT);

            holder.iv_line.setLayoutParams(mLineLp);

        } else {

            holder.iv_status.setImageResource(R.drawable.shape_circle_logistics_gray);
            // Later dots are half the first dot's size, 10 by 10 dp, and are also centred.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(10), DensityUtil.dp2px(10));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);

            holder.iv_status.setLayoutParams(lp);

            holder.tv_time.setTextColor(Color.rgb(185, 182, 182));
            holder.tv_status.setTextColor(Color.rgb(185, 182, 182));

            // With no BELOW rule, this line spans the full row height instead of starting at the
            // dot.
            RelativeLayout.LayoutParams mLineLp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(1f), ViewGroup.LayoutParams.MATCH_PARENT);
            mLineLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.iv_line.setLayoutParams(mLineLp);


        }

    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView tv_status, tv_time;

        ImageView iv_line, iv_status;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            iv_line = (ImageView) view.findViewById(R.id.iv_line);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_time = (TextView) view.findViewById(R.id.tv_time);


        }
    }
}
