/*
 * Feeds a ListView-style widget with rebate records, one row per entry showing order number,
 * amount, formatted change time, description and a status label. getView inflates a row only when
 * there is no recycled view to reuse. The ViewHolder attaches itself to the view as its tag, so a
 * recycled view brings its looked-up TextViews with it.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.RebateList;
import com.shopping.mall.lvkang.utils.DateUtils;

import java.util.List;

public class SellMoneyAdapter extends BaseAdapter {
    private Context mContext;
    private List<RebateList> mDataList;
    Intent intent;
    public SellMoneyAdapter(Context context, List<RebateList> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public int getCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return mDataList.size();
    }

    public Object getItem(int position) {
        // Returns the index itself, not the RebateList entry.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        // Only a new view gets a holder; its constructor calls setTag, so the getTag below works
        // for both new and recycled views.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sell_money, null);
            viewHolder = new ViewHolder(convertView);
        }
        viewHolder = (ViewHolder) convertView.getTag();

        final RebateList bean = mDataList.get(position);
        viewHolder.tvSellNumber.setText("订单号："+bean.getOrder_sn());
        viewHolder.tvMoney.setText(bean.getMoney());
        // A null or empty change time clears the date, so a recycled row does not keep another
        // entry's date.
        if (TextUtils.isEmpty(bean.getChange_time())){
            viewHolder.tvSellDate.setText(null);
        }else {
            viewHolder.tvSellDate.setText(DateUtils.StringToString(bean.getChange_time(), DateUtils.DateStyle.YYYY_MM_DD_HH_MM));
        }
        viewHolder.tvType.setText(bean.getDesc());
        // Status 0 shows 待领取, 1 shows 已领取 and 2 shows 已取消; a null or empty status clears the
        // label.
        if (!TextUtils.isEmpty(bean.getStatus())){
            if (bean.getStatus().equals("0")){
                viewHolder.tvStauts.setText("待领取");
            }else if (bean.getStatus().equals("1")){
                viewHolder.tvStauts.setText("已领取");
            }else if (bean.getStatus().equals("2")){
                viewHolder.tvStauts.setText("已取消");
            }
        }else {
            viewHolder.tvStauts.setText("");
        }


        return convertView;
    }

    static class ViewHolder {
        public TextView tvSellNumber;
        public TextView tvSellDate;
        public TextView tvMoney;
        public TextView tvType;
        public TextView tvStauts;

        public ViewHolder(View view1) {

            tvSellNumber = view1.findViewById(R.id.item_sell_number);
            tvSellDate = view1.findViewById(R.id.item_sell_date);
            tvMoney = view1.findViewById(R.id.item_sell_money);
            tvType = view1.findViewById(R.id.item_sell_type);
            tvStauts = view1.findViewById(R.id.item_sell_status);
            //attach this holder to the view
            view1.setTag(this);
        }
    }
}
