/*
 * Shows finished orders in a swipe-menu list. It uses the same item_order layout as the order
 * list, but with fixed completed-state texts and both action buttons hidden. Each bind fills in
 * the goods image, time, name, unit price, quantity and paid amount from the order, logs several
 * order fields, and copies the host's click listener into the holder, which reports row taps by
 * adapter position. A click handler on btn_go restyles that button and the status title in place
 * without touching the order data.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.OrderDataList;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class UserCenterOrderFAdapter extends SwipeMenuAdapter<UserCenterOrderFAdapter.DefaultViewHolder> {

    private List<OrderDataList> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;


    public UserCenterOrderFAdapter(List<OrderDataList> titles, Context context) {
        this.titles = titles;
        mcontext = context;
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

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        // The listener is copied on each bind, so a listener set on the adapter after a row was
        // bound reaches that row only when it is bound again.
        holder.setOnItemClickListener(mOnItemClickListener);

        // Each later load on image_shop_image replaces the earlier request, so the final one, with
        // kl_logo as the error image, is the request that stays.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).error(R.drawable.kl_logo).into(holder.image_shop_image);
        // The state label is the same fixed text on every row whatever the order's payables value,
        // which is only logged below.
        holder.te_order_state.setText("已完成");
        holder.btn_send_message.setText("联系客服");
        // Both buttons are set to GONE on every bind after their text is set, so the label texts
        // take effect only once a button is shown again.
        holder.btn_send_message.setVisibility(View.GONE);
        holder.btn_go.setText("确认");
        holder.btn_go.setVisibility(View.GONE);
        Log.e("o1", "" + titles.get(position).getShop_type());
        Log.e("o2", "" + titles.get(position).getOrder_sn());
        Log.e("o3", "" + titles.get(position).getShop_name());
        Log.e("o4", "" + titles.get(position).getPayables());
        Log.e("o5", "" + titles.get(position).getOrder_amount());
        // Every bind resets the status title to its default text and the colour rgb(233, 99, 32),
        // which replaces the click changes below when the holder is rebound.
        holder.iv_sc_title.setText("已经处理成功！");
        holder.iv_sc_title.setTextColor(Color.rgb(233,99,32));
        // The click changes only this holder's views. Bind rewrites btn_go's text and the title,
        // so these changes last until the holder shows another item.
        holder.btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button switches to the sure_white background with white text and the
                // confirmed label, and the title switches to the refund-succeeded text in the same
                // colour as before.
                holder.btn_go.setBackgroundResource(R.drawable.sure_white);
                holder.btn_go.setText("已确认");
                holder.btn_go.setTextColor(Color.rgb(255,255,255));
                holder.iv_sc_title.setText("退款已成功！");
                holder.iv_sc_title.setTextColor(Color.rgb(233,99,32));
            }
        });
        // Time and goods name are shown as delivered. count_goods_num feeds three views:
        // te_order_state_num, productNum and te_order_state_money1.
        holder.te_order_state_time.setText(titles.get(position).getAdd_time());
        holder.te_order_state_context.setText(titles.get(position).getGoods_name());
        holder.te_order_state_num.setText(titles.get(position).getCount_goods_num() + "件商品");
        // The amount paid uses order_amount and the product price uses goods_price. The two fields
        // use "¥" and "￥", which are two different yen glyphs.
        holder.te_order_state_money.setText("¥" + titles.get(position).getOrder_amount());
        // With goods_price "20" and count 2, this row shows "￥20", "x2" and "共2件商品,实付：", alongside
        // the order_amount figure.
        holder.productPrice.setText("￥" + titles.get(position).getGoods_price());
        holder.productNum.setText("x" + titles.get(position).getCount_goods_num());
        holder.te_order_state_money1.setText("共" + titles.get(position).getCount_goods_num() + "件商品,实付：");
    }

    /**
     * Adds the price, quantity, summary and status-title views of this layout to the usual
     * order-row fields.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_shop_image;
        TextView te_order_state;
        TextView te_order_state_time;
        TextView te_order_state_context;
        TextView te_order_state_num;
        TextView te_order_state_money;
        OnItemClickListener mOnItemClickListener;
        Button btn_go;
        Button btn_send_message;

        TextView productPrice;
        TextView productNum;
        TextView te_order_state_money1;
        TextView    iv_sc_title;


        /**
         * Every field is found by id in the inflated item_order view; the id image_order feeds the
         * image field.
         */
        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_order);
            te_order_state = (TextView) itemView.findViewById(R.id.te_order_state);
            te_order_state_time = (TextView) itemView.findViewById(R.id.te_order_state_time);
            te_order_state_context = (TextView) itemView.findViewById(R.id.te_order_state_context);
            te_order_state_num = (TextView) itemView.findViewById(R.id.te_order_state_num);
            te_order_state_money = (TextView) itemView.findViewById(R.id.te_order_state_money);
            btn_go = (Button) itemView.findViewById(R.id.btn_go);
            btn_send_message = (Button) itemView.findViewById(R.id.btn_send_message);
            productPrice = (TextView) itemView.findViewById(R.id.productPrice);
            productNum = (TextView) itemView.findViewById(R.id.productNum);
            te_order_state_money1 = (TextView) itemView.findViewById(R.id.te_order_state_money1);
            iv_sc_title = (TextView) itemView.findViewById(R.id.iv_sc_title);


        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {

            // Forwards taps only once a bind has set a listener; the position can be NO_POSITION
            // until the next layout pass after notifyDataSetChanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
