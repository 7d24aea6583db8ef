/*
 * Lists YongjinEntity records as RecyclerView rows of content, time and amount text. For each row,
 * onBindViewHolder first restores the amount colour that the ViewHolder captured when it was
 * created. It then picks the content text, the sign in front of the amount and any colour override
 * from the entity's type string.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.YongjinEntity;

import java.util.ArrayList;
import java.util.List;

public class YongjinAdapter extends RecyclerView.Adapter<YongjinAdapter.ViewHolder> {
    Context context;


    /**
     * Replaced by the constructor argument, which must not be null because getItemCount calls size
     * on it.
     */
    private List<YongjinEntity> gList = new ArrayList<>();

    public YongjinAdapter(List<YongjinEntity> goodslist, Context context) {
        this.context = context;
        gList = goodslist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_yongjin_item, parent, false);

        YongjinAdapter.ViewHolder viewholder = new YongjinAdapter.ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(YongjinAdapter.ViewHolder holder, int position) {
        YongjinEntity goods = gList.get(position);

        // Logs the type of every bound row under the zhuan2 tag at error level.
        Log.e("zhuan2", "" + goods.getYjType());
        // This reset must run before the branches: types 7, 8 and the fallback override the colour
        // afterwards, and without the reset a holder last bound to one of those types would keep
        // that colour.
        holder.tv_yj_money.setTextColor(holder.defaultMoneyColor);
        // Putting the literal first in equals means a null type matches no branch and falls to the
        // final else.
        if ("1".equals(goods.getYjType())) {
            // Prefixing an empty string makes a null content display as the text "null".
            holder.tv_yj_content.setText("" + goods.getYjContent());
            holder.tv_yj_time.setText(goods.getYjTime());
            // Types 1 to 4 use the layout's default text color, restored above for reused holders.
            holder.tv_yj_money.setText("+￥" + goods.getYjMoney());
        } else if ("2".equals(goods.getYjType())) {
            // Types 2, 3 and 4 ignore getYjContent and build the text from fixed wording plus the
            // amount; type 2 also puts getYjt_uid in front.
            holder.tv_yj_content.setText(goods.getYjt_uid() + "购物得佣金" + goods.getYjMoney());
            holder.tv_yj_time.setText(goods.getYjTime());
            holder.tv_yj_money.setText("+￥" + goods.getYjMoney());
        } else if ("3".equals(goods.getYjType())) {
            holder.tv_yj_content.setText("团队管理佣金" + goods.getYjMoney());
            holder.tv_yj_time.setText(goods.getYjTime());
            holder.tv_yj_money.setText("+￥" + goods.getYjMoney());
        } else if ("4".equals(goods.getYjType())) {
            holder.tv_yj_content.setText("前2000名加权奖" + goods.getYjMoney());
            holder.tv_yj_time.setText(goods.getYjTime());
            holder.tv_yj_money.setText("+￥" + goods.getYjMoney());
        } else if ("7".equals(goods.getYjType())) {
            holder.tv_yj_content.setText(goods.getYjContent());
            holder.tv_yj_time.setText(goods.getYjTime());
            // Type 7 is the only branch that shows a minus sign; for example, an amount of 50
            // reads -￥50.
            holder.tv_yj_money.setText("-￥" + goods.getYjMoney());
            holder.tv_yj_money.setTextColor(Color.rgb(237, 6, 176));
        } else if ("8".equals(goods.getYjType())) {
            holder.tv_yj_content.setText(goods.getYjContent());
            holder.tv_yj_time.setText(goods.getYjTime());
            holder.tv_yj_money.setText("+￥" + goods.getYjMoney());
            // Type 8 shows a plus sign like types 1 to 4, but in its own colour.
            holder.tv_yj_money.setTextColor(Color.rgb(7, 199, 39));
        } else {
            holder.tv_yj_content.setText(goods.getYjContent());
            holder.tv_yj_time.setText(goods.getYjTime());
            // Any other type shows the amount with no sign, for example ￥50, in a third colour.
            holder.tv_yj_money.setText("￥" + goods.getYjMoney());
            holder.tv_yj_money.setTextColor(Color.rgb(234, 159, 7));
        }

    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View goodsview;
        TextView tv_yj_content, tv_yj_time, tv_yj_money;
        int defaultMoneyColor;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            tv_yj_content = (TextView) view.findViewById(R.id.tv_yj_content);
            tv_yj_time = (TextView) view.findViewById(R.id.tv_yj_time);
            tv_yj_money = (TextView) view.findViewById(R.id.tv_yj_money);
            // Read once from the freshly inflated layout, before any bind changes it, so it holds
            // the colour the layout defines.
            defaultMoneyColor = tv_yj_money.getCurrentTextColor();


        }
    }
}
