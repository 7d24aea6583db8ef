/*
 * Binds GameEntity items into a RecyclerView of game cards, each with a rounded image, name,
 * description and player count. From 10000 players up, the count is shown in units of ten
 * thousand. The list can be swapped with setData, and both binding and clicks read the adapter's
 * current list. Row taps go through a listener created in each holder to the adapter's
 * OnItemListener, which receives the view, the layout position and the entity at that position.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.GameEntity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {
    private List<GameEntity> gList=new ArrayList<>();
    Context context;

    public GameAdapter(List<GameEntity> goodslist,Context context) {
        this.context = context;
        gList = goodslist;
    }

    /**
     * Swaps the reference only. The caller has to notify the adapter afterwards for the
     * RecyclerView to rebind, and must pass a non-null list because getItemCount calls size on it.
     */
    public void setData(List<GameEntity> gameList) {
        this.gList = gameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_query_game_item, parent, false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        GameEntity data = gList.get(position);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_gameImg);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.kl_logo).transform(new GlideRoundTransform(context,10)).into(holder.iv_gameImg);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context,10)).into(holder.iv_gameImg);
        holder.tv_gameName.setText(data.getGameNname());
        holder.tv_gameDetail.setText(data.getGameRemark());
        // getPlayerNum must be an integer string, or parseInt throws NumberFormatException. At
        // 10000 and above the Double quotient is concatenated unrounded, e.g. "25000" gives 2.5
        // and "12345" gives 1.2345.
        if (Integer.parseInt(data.getPlayerNum())>=10000){
            holder.tv_playerNum.setText("已有"+(Double.parseDouble(data.getPlayerNum())/10000)+"万人在玩");
        }else {
            // Below 10000 the raw string is shown as received.
            holder.tv_playerNum.setText("已有"+data.getPlayerNum()+"人在玩");
        }

    }

    @Override
    public int getItemCount() {
        // No null guard here, unlike a null-checked count; a null list from the constructor or
        // setData throws.
        return gList.size();
    }

    /**
     * Not static, so the click handler can read the enclosing adapter's onItemListener and gList
     * at tap time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView iv_gameImg;
        TextView tv_gameName,tv_gameDetail,tv_playerNum,tv_gameSize,tv_uploadgame;

        public ViewHolder(View view) {
            super(view);
            goodsview=view;
            iv_gameImg = view.findViewById(R.id.iv_gameImg);
            tv_gameName= view.findViewById(R.id.tv_gameName);
            tv_gameDetail= view.findViewById(R.id.tv_gameDetail);
            tv_playerNum= view.findViewById(R.id.tv_playerNum);
            tv_gameSize= view.findViewById(R.id.tv_gameSize);
            tv_uploadgame= view.findViewById(R.id.tv_uploadgame);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener!=null){
                        // The entity is looked up in gList at tap time by layout position, not
                        // captured during binding.
                        onItemListener.onClick(v,getLayoutPosition(),gList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemListener onItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * Callback for row taps, given the tapped view, its layout position and the matching
     * GameEntity.
     */
    public interface OnItemListener {
        void onClick(View v, int layoutPosition, GameEntity data);
    }
}
