/*
 * Lists orders in a swipe-menu list, one item_order row per entry, showing the goods image, time,
 * name, item count, amount and a pending-payment label. Row taps go through the holder to the
 * listener the host set, and report the adapter position. The btn_go button in each row instead
 * opens ShoppingOrderActivity, passing that order's amount, shop and order number as extras.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.usercenter.ShoppingOrderActivity;
import com.shopping.mall.lvkang.model.data.OrderDataList;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class UserCenterOrderAdapter extends SwipeMenuAdapter<UserCenterOrderAdapter.DefaultViewHolder> {

    /**
     * Kept as the caller's list. Rows read it by position at bind time and again when btn_go is
     * tapped.
     */
    private List<OrderDataList> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The stored context drives the Glide loads and starts ShoppingOrderActivity from btn_go.
     */
    public UserCenterOrderAdapter(List<OrderDataList> titles, Context context) {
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
        // 注意，这里使用的是parent.getContext()。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

        // Glide keeps one request per target view, so each of these three loads replaces the one
        // before it on image_shop_image; the last one sets kl_logo as the image shown if loading
        // fails.
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getOriginal_img()).error(R.drawable.kl_logo).into(holder.image_shop_image);
        // The state text is set only when payables equals "1". Otherwise the state text is cleared.
        if ("1".equals(titles.get(position).getPayables())) {
            holder.te_order_state.setText("待支付");
        } else {
            holder.te_order_state.setText("");
        }
        // Copying the adapter's listener here is the only way it reaches the holder, so each
        // rebind picks up the current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.te_order_state_time.setText(titles.get(position).getAdd_time());
        holder.te_order_state_context.setText(titles.get(position).getGoods_name());
        // Count and amount are joined as text; for example count 3 and amount "58.00" show "3件商品"
        // and "¥58.00".
        holder.te_order_state_num.setText(titles.get(position).getCount_goods_num() + "件商品");
        holder.te_order_state_money.setText("¥" + titles.get(position).getOrder_amount());
        // A new listener is attached on every bind and replaces the one left by the row's previous
        // item, so a recycled button acts for the item it now shows.
        holder.btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // titles.get(position) runs at tap time with the index captured at bind, so it
                // reads whatever order sits at that index when the button is tapped.
                Intent intent = new Intent(mcontext, ShoppingOrderActivity.class);
                // The Shipping_price extra carries order_amount, the same value shown in
                // te_order_state_money.
                intent.putExtra("Shipping_price", titles.get(position).getOrder_amount());
                intent.putExtra("Shop_name", titles.get(position).getShop_name());
                intent.putExtra("Shop_type", titles.get(position).getShop_type());
                intent.putExtra("Order_sn", titles.get(position).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });
    }

    /**
     * Caches the order row's views. Taps on the row go to the listener, while btn_go gets its own
     * listener during bind.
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

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The image field is looked up by the id image_order, so the layout id and the field
            // name differ.
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_order);
            te_order_state = (TextView) itemView.findViewById(R.id.te_order_state);
            te_order_state_time = (TextView) itemView.findViewById(R.id.te_order_state_time);
            te_order_state_context = (TextView) itemView.findViewById(R.id.te_order_state_context);
            te_order_state_num = (TextView) itemView.findViewById(R.id.te_order_state_num);
            te_order_state_money = (TextView) itemView.findViewById(R.id.te_order_state_money);
            btn_go = (Button) itemView.findViewById(R.id.btn_go);

        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                // Passes the current adapter position, which can be NO_POSITION between
                // notifyDataSetChanged and the next layout pass; nothing is sent before a bind has
                // set the listener.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
