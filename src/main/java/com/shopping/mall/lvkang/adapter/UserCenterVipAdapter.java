/*
 * Lists member records in a swipe-menu list, one item_user_center_vip row each. Each row shows the
 * avatar, name, follow time, referral id, count of lower-level members, activation state and phone
 * number, each behind a fixed label prefix. Two sub-sections of each row are hidden on every bind.
 * Row taps reach the host's listener through the holder, which gets the listener from the bind and
 * reports the adapter position.
 */
package com.shopping.mall.lvkang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.data.ChildListDataChildList;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class UserCenterVipAdapter extends SwipeMenuAdapter<UserCenterVipAdapter.DefaultViewHolder> {

    /**
     * Kept as given; a null list gives zero rows.
     */
    private List<ChildListDataChildList> titles;
    Context mcontext;
    private OnItemClickListener mOnItemClickListener;

    public UserCenterVipAdapter(List<ChildListDataChildList> titles, Context context) {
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
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_vip, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

        // Glide holds one request per target, so the last of these three loads, with kl_logo as
        // the error image, replaces the others on the avatar view.
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).error(R.drawable.kl_logo).into(holder.image_shop_image);
        // Values are appended to fixed labels; for example first_count 4 shows "下级会员4人", and a
        // null value prints as "null".
        holder.te_vip_name.setText("姓名:" + titles.get(position).getName());
        holder.te_vip_time.setText("关注时间:" + titles.get(position).getReg_time());
        holder.te_vip_tuijian.setText("推荐ID:" + titles.get(position).getRe_code());
        holder.te_vip_xiaji_num.setText("下级会员" + titles.get(position).getFirst_count() + "人");
        // limit_status is read directly as a field. Only -1 and 1 set the status text, and any
        // other value leaves whatever text the view already had.
        if (titles.get(position).limit_status == -1) {
            holder.te_vip_jihuo.setText("状态:未激活");
        } else if (titles.get(position).limit_status == 1) {
            holder.te_vip_jihuo.setText("状态:已激活");
        }
        holder.te_vip_mobile.setText("手机号:" + titles.get(position).getMobile());
        // Both sections are set to GONE on every bind, and nothing in this adapter makes them
        // visible.
        holder.rl_twoVIP.setVisibility(View.GONE);
        holder.rl_erjiTeam.setVisibility(View.GONE);

        // The listener is copied last; onClick ignores taps until a listener is set.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image_shop_image;

        TextView te_vip_name;
        TextView te_vip_time;
        TextView te_vip_tuijian;
        TextView te_vip_xiaji_num;
        TextView te_vip_jihuo;
        TextView te_vip_mobile;

        RelativeLayout rl_twoVIP;
        RelativeLayout rl_erjiTeam;

        OnItemClickListener mOnItemClickListener;


        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image_shop_image = (ImageView) itemView.findViewById(R.id.image_vip);

            te_vip_name = (TextView) itemView.findViewById(R.id.te_vip_name);
            te_vip_tuijian = (TextView) itemView.findViewById(R.id.te_vip_tuijian);
            te_vip_time = (TextView) itemView.findViewById(R.id.te_vip_time);
            te_vip_xiaji_num = (TextView)itemView.findViewById(R.id.te_vip_xiaji_num);
            te_vip_jihuo = (TextView) itemView.findViewById(R.id.te_vip_jihuo);
            te_vip_mobile = (TextView) itemView.findViewById(R.id.te_vip_mobile);

            // The field rl_twoVIP is found by the id ll_twoVIP and cast to RelativeLayout, so that
            // view in the layout must be a RelativeLayout or the cast throws ClassCastException
            // when the holder is built.
            rl_twoVIP = (RelativeLayout)itemView.findViewById(R.id.ll_twoVIP);
            rl_erjiTeam = (RelativeLayout)itemView.findViewById(R.id.rl_erjiTeam);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {

            // Sends the adapter position, which can be NO_POSITION after notifyDataSetChanged
            // until the next layout pass.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
