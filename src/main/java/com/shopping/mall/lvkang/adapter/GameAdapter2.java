/*
 * Image-only variant of the game list: each GameEntity row shows just its picture, loaded with a
 * rounded-corner transform and the logo as placeholder and error image. The list can be replaced
 * through setData. Taps go from a listener set in each holder to the adapter's OnItemListener,
 * together with the view, the layout position and the entity.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.GameEntity;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter2 extends RecyclerView.Adapter<GameAdapter2.ViewHolder> {
    private List<GameEntity> gList=new ArrayList<>();
    Context context;

    public GameAdapter2(List<GameEntity> goodslist,Context context) {
        this.context = context;
        gList = goodslist;
    }

    /**
     * Swaps the reference only. Call a notify method afterwards so the rows are rebound, and pass
     * a non-null list because getItemCount reads its size.
     */
    public void setData(List<GameEntity> gameList) {
        this.gList = gameList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_game2_item, parent, false);
        ViewHolder viewholder=new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        GameEntity data = gList.get(position);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.iv_game);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.kl_logo).transform(new GlideRoundTransform(context,25)).into(holder.iv_game);
        Glide.with(context).load(data.getGameImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context,25)).into(holder.iv_game);

    }

    @Override
    public int getItemCount() {
        // Throws on a null list; there is no empty fallback.
        return gList.size();
    }

    /**
     * Inner rather than static because the click handler reads the enclosing adapter's
     * onItemListener and gList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        ImageView iv_game;

        public ViewHolder(View view) {
            super(view);
            goodsview=view;
            iv_game = view.findViewById(R.id.iv_game);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener!=null){
                        // The entity comes from gList as it is when the tap happens, indexed by
                        // layout position.
                        onItemListener.onClick(v,getLayoutPosition(),gList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }

    /**
     * Taps do nothing until this is set.
     */
    private OnItemListener onItemListener;
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    public interface OnItemListener {
        void onClick(View v, int layoutPosition, GameEntity data);
    }
}
