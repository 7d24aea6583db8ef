/*
 * Fills a list of categories, where each row shows a name, a rounded image and a nested
 * three-column grid of that category's sub-menu entries, which are handed to
 * SearchRightMenuAdapter. The list and context come from the constructor and are read on every
 * bind. onCreateContentView inflates the row, onCompatCreateViewHolder wraps it, and
 * onBindViewHolder fills it and builds the nested grid afresh. Tapping a row opens either a
 * category screen or a product details screen, depending on that entry's type.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.model.data.GetCateListDataMenu;
import com.shopping.mall.lvkang.model.data.GetCateListDataMenuSubMenu;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchRightAdapter extends SwipeMenuAdapter<SearchRightAdapter.DefaultViewHolder> {
    /**
     * Backing list, held by reference; a null list yields zero rows, and any entry that is bound
     * must be non-null.
     */
    private List<GetCateListDataMenu> titles;
    private OnItemClickListener mOnItemClickListener;
    Context mcontext;
    /**
     * Overwritten on every bind, so it only ever holds the copy made for the most recently bound
     * row.
     */
    List<GetCateListDataMenuSubMenu> sub_menu;
    private GridLayoutManager mLayoutManager2;

    public SearchRightAdapter(List<GetCateListDataMenu> titles, Context context) {
        this.titles = titles;
        this.mcontext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_type, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, final int position) {
        holder.te_right_name.setText(titles.get(position).getCate_name());
        // Both Glide requests target the same ImageView, and Glide clears a view's earlier request
        // when a new one starts. The second request therefore decides the result: disk caching,
        // the logo as placeholder and error image, and a rounding value of 6.
        Glide.with(mcontext)
                .load(titles.get(position).getImage())
                .into(holder.cateImage);
        // 图片加载
        Glide.with(mcontext)
                .load(titles.get(position).getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext, 6))
                .into(holder.cateImage);
        // The click listener set on itemView further down replaces the one the holder installed in
        // its constructor, so a tap on the row runs the navigation below instead of the holder's
        // onClick.
        holder.setOnItemClickListener(mOnItemClickListener);


        //二级目录======================================================
        mLayoutManager2 =
                new GridLayoutManager(mcontext, 3, OrientationHelper.VERTICAL, false);
        // A new GridLayoutManager is built on each bind because one layout manager can be attached
        // to only one RecyclerView; the sub-items wrap every three per line.
        holder.recycler_view_right_item.setLayoutManager(mLayoutManager2);

        // Copies the entry's sub-menu into a new list; ArrayList.addAll throws a
        // NullPointerException if getSub_menu returns null.
        sub_menu = new ArrayList<>();
        sub_menu.addAll(titles.get(position).getSub_menu());

        final SearchRightMenuAdapter searchRightMenuAdapter = new SearchRightMenuAdapter(sub_menu, mcontext);
        holder.recycler_view_right_item.setAdapter(searchRightMenuAdapter);
        //======================================================

        //跳转页面
        Log.e("idsss", titles.get(position).getId() + "=========" + titles.get(position).getCate_name() + "=======" + titles.get(position).getParent_id());
        // position is the final parameter captured at bind time, so the click reads whatever entry
        // sits at that index when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries whose type is supplier open HomeTypeActivity with parent_id as type_id
                // and the name as title, and do nothing when parent_id is empty; any other type,
                // null included, opens ProductDetailsActivity.
                if ("supplier".equals(titles.get(position).getType())) {
                    Log.e("id", "" + titles.get(position).getParent_id());
                    if (!TextUtils.isEmpty(titles.get(position).getParent_id())) {
                        Bundle bundle = new Bundle();

                        bundle.putString("type_id", titles.get(position).getParent_id());
                        bundle.putString("title", titles.get(position).getCate_name());
                        IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                    }
                } else {
                    // 跳转详情
                    Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                    // Appending "" makes the extra a String, so a null value arrives as the text
                    // null rather than as a missing extra.
                    intent.putExtra("id",  titles.get(position).getParent_id()+"");
                    intent.putExtra("typi_id", titles.get(position).getId()+"");
                    Log.e("right", "" + titles.get(position).getId());
                    mcontext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Looks up the row's views once; onClick reports getAdapterPosition(), the current position,
     * which is -1 (NO_POSITION) while the row is detached from the adapter.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView te_right_name;
        ImageView cateImage;
        SwipeMenuRecyclerView recycler_view_right_item;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            te_right_name = itemView.findViewById(R.id.te_right_name);
            cateImage = itemView.findViewById(R.id.iv_pimage);
            recycler_view_right_item = itemView.findViewById(R.id.recycler_view_right_item);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
