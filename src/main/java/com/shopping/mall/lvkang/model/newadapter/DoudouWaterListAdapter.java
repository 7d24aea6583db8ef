/*
 * RecyclerView adapter for coupon flow rows. Each holder is inflated once, and each bind writes
 * the entry's content and time plus a signed, coloured amount. The list is kept by reference, so
 * later changes need a notify call.
 */
package com.shopping.mall.lvkang.model.newadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.newentitys.DoudouWaterListEntity;

import java.util.List;

/**
 * 抵扣券流水：说明、时间、数量；get_type 2 是支出（-），其余是收入（+）。
 */
public class DoudouWaterListAdapter extends RecyclerView.Adapter<DoudouWaterListAdapter.ViewHolder> {
    private List<DoudouWaterListEntity> gList;
    Context context;

    public DoudouWaterListAdapter(List<DoudouWaterListEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doudou_water_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DoudouWaterListEntity water = gList.get(position);
        holder.tv_content.setText(water.getContent());
        holder.tv_time.setText(water.getAdd_time());
        // Both branches set the text and the colour, so a recycled row never keeps the previous
        // entry's sign or colour; for example, number 50 with type 2 shows -50 in red.
        if (water.getGet_type() == 2) {
            holder.tv_number.setText("-" + water.getNumber());
            holder.tv_number.setTextColor(Color.rgb(230, 14, 14));
        } else {
            holder.tv_number.setText("+" + water.getNumber());
            // Green for income; for example, type 1 with number 50 shows +50.
            holder.tv_number.setTextColor(Color.rgb(83, 230, 145));
        }
    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Holds the three text views, found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_time, tv_number;

        public ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_number = view.findViewById(R.id.tv_number);
        }
    }
}
