/*
 * Lists transaction records (JiaoyiInfo) with an id, time, account, score, status and remark, plus
 * agree and refuse buttons. Each button opens its own screen, AgreeSuoquActivity or
 * StopDealActivity, and passes the deal id in a nested Bundle. The status text decides how a row
 * looks: the two known final statuses colour it and hide the buttons, and any other status shows
 * them.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.userliushui.AgreeSuoquActivity;
import com.shopping.mall.lvkang.activity.userliushui.StopDealActivity;
import com.shopping.mall.lvkang.model.entity.JiaoyiInfo;

import java.util.ArrayList;
import java.util.List;

public class JiaoyiInfoAdapter extends RecyclerView.Adapter<JiaoyiInfoAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, which must be non-null because
     * getItemCount and binding read it.
     */
    private List<JiaoyiInfo> gList = new ArrayList<JiaoyiInfo>();
    Context context;
    static class ViewHolder extends RecyclerView.ViewHolder{

        View  goodsview;
        TextView dealId;
        TextView dealTime;
        TextView dealZhanghao;
        TextView dealScore;
        TextView dealStaus;
        TextView dealOther;
        RelativeLayout rl_jiaoyibtn;
        Button btn_sure;
        Button btn_reset;
        public ViewHolder(View view){
            super(view);
            goodsview=view;
            dealId=(TextView)view.findViewById(R.id.tv_dealId);
            dealTime=(TextView)view.findViewById(R.id.tv_jiaoyitimecontent);
            dealZhanghao=(TextView)view.findViewById(R.id.tv_jiaoyizhanghaocontent);
            dealScore=(TextView)view.findViewById(R.id.tv_jiaoyiscorecontent);
            dealStaus=(TextView)view.findViewById(R.id.tv_jiaoyiStaus);
            dealOther=(TextView)view.findViewById(R.id.tv_jiaoyitv_other);
            rl_jiaoyibtn=(RelativeLayout)view.findViewById(R.id.rl_jiaoyibtn);
            btn_sure=(Button)view.findViewById(R.id.btn_surejiaoyi);
            btn_reset=(Button)view.findViewById(R.id.btn_resetjiaoyi);

        }

    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public JiaoyiInfoAdapter(List<JiaoyiInfo> goodslist, Context context){
        gList=goodslist;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jiaoyi_staus,parent,false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each text field is set from the bean on every bind, so recycled rows never keep text
        // from an earlier deal.
        JiaoyiInfo deal=gList.get(position);
        holder.dealId.setText(deal.getDealId());
        holder.dealTime.setText(deal.getDealTime());
        holder.dealZhanghao.setText(deal.getDealZhanghao());
        holder.dealScore.setText(deal.getDealScore());
        holder.dealStaus.setText(deal.getDealStaus());
        holder.dealOther.setText(deal.getDealOther());
        //设置同意交易按钮的事件
        holder.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind, and the id is read from the list again at
                // tap time.
                String dealId=gList.get(position).getDealId();
                Log.e("dealid",dealId+"=========================================");
                Intent intent = new Intent(context, AgreeSuoquActivity.class);
                Bundle bundle=new Bundle();
                // Prepending an empty string stores the text form of the id, so a null id becomes
                // the text "null".
                bundle.putString("id",""+dealId);
                // The target screen must read the nested Bundle under the key bundle, then the id
                // inside it.
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });
        //设置拒绝事件
        holder.btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as the agree button, but to StopDealActivity.
                String dealId=gList.get(position).getDealId();
                Log.e("dealid",dealId+"=========================================");
                Intent intent = new Intent(context, StopDealActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("id",""+dealId);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }
        });


        Log.e("dealid",gList.get(position).getDealStaus()+"=========================================");
        //设置交易流水哪种类型下能显示按钮
        if("你已经同意了这笔交易,交易完成".equals(gList.get(position).getDealStaus())){//同意
            holder.dealStaus.setTextColor(Color.rgb(185,14,14));
            holder.rl_jiaoyibtn.setVisibility(View.GONE);
        }else if("你已经婉拒了这笔交易,交易失败".equals(gList.get(position).getDealStaus())){//拒绝
            holder.dealStaus.setTextColor(Color.rgb(120,114,114));
            holder.rl_jiaoyibtn.setVisibility(View.GONE);
        }else{//未处理
            // Any other status, including null or different wording, counts as pending. The
            // buttons must be made visible here because a recycled row may have hidden them.
            holder.rl_jiaoyibtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return gList.size();
    }
}
