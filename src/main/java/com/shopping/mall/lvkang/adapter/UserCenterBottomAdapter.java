/*
 * Shows one row per points or earnings record in a swipe-menu list, picking the icon, sign and
 * amount colour from the record's description text. The host passes in the record list and then a
 * click listener. Each bind copies that listener into the row's holder, and the holder is
 * registered as its row's click handler, so it reports the row's adapter position to the listener.
 * Rows are inflated from item_bottom and the holder looks up its text and image views once, so
 * binding only fills them in.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.GetUserinfo;
import com.shopping.mall.lvkang.model.data.BottomModelDataList;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class UserCenterBottomAdapter extends SwipeMenuAdapter<UserCenterBottomAdapter.DefaultViewHolder> {

    /**
     * Holds the caller's list reference as given, not a copy, and bind reads it by position each
     * time, so later changes to that list show once the host notifies the adapter.
     */
    private List<BottomModelDataList> titles;
    Context mcontext;
    private GetUserinfo userinfo;
    private OnItemClickListener mOnItemClickListener;

    public UserCenterBottomAdapter(List<BottomModelDataList> titles, Context context) {
        this.titles = titles;
        mcontext = context;
    }


    /**
     * The listener reaches rows only through onBindViewHolder, so rows already bound keep the
     * previous listener until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 注意，这里使用的是parent.getContext()。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
    }

    /**
     * Wraps the view the swipe-menu adapter passes in after onCreateContentView; the holder's
     * constructor finds its child views by id inside it.
     */
    @Override
    public UserCenterBottomAdapter.DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new UserCenterBottomAdapter.DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final UserCenterBottomAdapter.DefaultViewHolder holder, final int position) {
        holder.setOnItemClickListener(mOnItemClickListener);

        // Descriptions are matched by exact text. The literal is on the left, so a null
        // description falls to the final else branch instead of throwing. Incoming-type
        // descriptions get the shouyi_send icon, a "+ ￥" prefix and the colour rgb(250, 212, 37);
        // for example points "10" on "积分回馈" shows "+ ￥10". Java string concatenation prints a null
        // points value as "null".
        if ("注册积分回馈".equals(titles.get(position).getDesc())) {
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("成为会员消耗积分".equals(titles.get(position).getDesc())){
            // This single deduction description uses the shouyi_song icon, a "- ￥" prefix and
            // rgb(252, 89, 89), the same icon and colour as the fallback branch.
            holder.iv_image1.setImageResource(R.drawable.shouyi_song);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("- ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(252, 89, 89));
        }
        else if("积分回馈".equals(titles.get(position).getDesc())){
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("增值回馈".equals(titles.get(position).getDesc())){
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("收益发放".equals(titles.get(position).getDesc())){
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("增值积分回馈".equals(titles.get(position).getDesc())){
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("平台提现驳回，注册积分返还".equals(titles.get(position).getDesc())){
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("+ ￥" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
        }
        else if("下单消费".equals(titles.get(position).getDesc())){
            // Order spending keeps the incoming icon and colour but prints the points with no sign
            // or currency prefix, so any sign has to be in the points text already.
            holder.iv_image1.setImageResource(R.drawable.shouyi_send);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(250, 212, 37));
            // This branch and the fallback are the only places that change tv_jinstaus.
            holder.tv_jinstaus.setVisibility(View.GONE);
        }
        else {
            // Any other description, null included, is shown in the deduction style with the raw
            // points text; for example points "-5" shows as "-5".
            holder.iv_image1.setImageResource(R.drawable.shouyi_song);
            holder.te_bottom_nume.setText(titles.get(position).getDesc());
            holder.te_bottom_time.setText(titles.get(position).getChange_time());
            holder.te_money.setText("" + titles.get(position).getPoints());
            holder.te_money.setTextColor(Color.rgb(252, 89, 89));
            holder.tv_jinstaus.setVisibility(View.GONE);
        }
        Log.e("UserCenterBottomAdapter","UserCenterBottomAdapter"+titles.get(position).getChange_time());
    }

    /**
     * Caches the row's views and forwards clicks on the whole row to the adapter's listener.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView te_bottom_nume;
        TextView te_bottom_time;
        TextView te_money;
        OnItemClickListener mOnItemClickListener;
        ImageView iv_image1;
        TextView tv_jinstaus;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks on the full row view, so a tap anywhere on the row
            // reaches onClick.
            itemView.setOnClickListener(this);
            te_bottom_nume = (TextView) itemView.findViewById(R.id.te_bottom_nume);
            te_bottom_time = (TextView) itemView.findViewById(R.id.te_bottom_time);
            te_money = (TextView) itemView.findViewById(R.id.te_money);
            iv_image1 = (ImageView) itemView.findViewById(R.id.iv_image1);
            tv_jinstaus = (TextView) itemView.findViewById(R.id.tv_jinstaus);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {

            // Taps are ignored until a bind has copied a listener in. getAdapterPosition is passed
            // on unchanged, and RecyclerView returns NO_POSITION for it after notifyDataSetChanged
            // until the next layout pass.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

    }
}
