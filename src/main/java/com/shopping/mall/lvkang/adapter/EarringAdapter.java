/*
 * Lists earnings records in a ListView-style BaseAdapter, showing each entry's description, change
 * time and points. getView inflates a row only when no recycled view is offered. The ViewHolder
 * constructor stores itself as the row's tag, and that is how getView recovers the holder for both
 * new and recycled rows.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.EarrinShouyiDataList;

import java.util.List;

public class EarringAdapter extends BaseAdapter {
    /**
     * Must be non-null, since getCount and getView read it directly.
     */
    private List<EarrinShouyiDataList> mDataList;
    private Context mContext;

    public EarringAdapter(Context mContext,List<EarrinShouyiDataList> list) {
        this.mDataList = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's layout params are not resolved
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_earning_record, null);
            // The new holder is not kept here; its constructor's setTag call is what lets the
            // following getTag find it.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        EarrinShouyiDataList bean = mDataList.get(position);
        holder.te_bottom_nume.setText(bean.getDesc());
        holder.te_bottom_time.setText(bean.getChange_time());
        holder.te_money.setText(bean.getPoints());
        return convertView;
    }

    static class ViewHolder {
        TextView te_bottom_nume;
        TextView te_bottom_time;
        TextView te_money;

        /**
         * Looks up the three text views once per inflated row and tags the row with this holder.
         */
        public ViewHolder(View view) {
            te_bottom_nume = view.findViewById(R.id.te_bottom_nume);
            te_bottom_time  = view.findViewById(R.id.te_bottom_time);
            te_money = view.findViewById(R.id.te_money);
            view.setTag(this);
        }
    }
}
