/*
 * RecyclerView adapter for product reviews. Each holder finds its views once, and each bind loads
 * the reviewer's head image through Glide and sets the mobile as the user name, plus the time and
 * the content. The list is held by reference, so changes to it need a notify call.
 */
package com.shopping.mall.lvkang.model.newadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.newentitys.EvaluationlistEntity;

import java.util.List;

/**
 * 商品评价：头像、账号、时间、内容。
 */
public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {
    private List<EvaluationlistEntity> gList;
    Context context;

    public EvaluationAdapter(List<EvaluationlistEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluationlistEntity evaluation = gList.get(position);
        // Unlike the shop list, this load sets no disk cache strategy and no transform; the logo
        // fills in while loading or on error.
        Glide.with(context)
                .load(evaluation.getHead_pic())
                .placeholder(R.drawable.kl_logo)
                .error(R.drawable.kl_logo)
                .into(holder.iv_head);
        // The mobile field fills the username view.
        holder.tv_username.setText(evaluation.getMobile());
        holder.tv_time.setText(evaluation.getAdd_time());
        holder.tv_content.setText(evaluation.getContent());
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return gList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_username, tv_time, tv_content;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_username = view.findViewById(R.id.tv_username);
            tv_time = view.findViewById(R.id.tv_time);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
