/*
 * Binds a list of ChildListDataChildList members into swipe-menu RecyclerView rows, one row per
 * entry, each showing a head image, several labelled text fields and a status line.
 * onCreateContentView inflates the row content, onCompatCreateViewHolder wraps it in a
 * DefaultViewHolder, and onBindViewHolder fills that holder from the entry at its position. Clicks
 * go from the row view to the holder, which passes the adapter position to the listener the
 * adapter gave it during binding.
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

public class UserthreeVipAdapter extends SwipeMenuAdapter<UserthreeVipAdapter.DefaultViewHolder> {
    /**
     * Shared with every holder, but a holder only receives it when it is next bound, so setting it
     * after rows are on screen leaves those rows with the previous value until they rebind.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<ChildListDataChildList> titles;
    Context mcontext;
    public UserthreeVipAdapter(List<ChildListDataChildList> titles,Context context){
        this.titles=titles;
        this.mcontext=context;

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never indexes into it.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row to its parent
        // itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_vip_three, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
        Glide.with(mcontext).load(titles.get(position).getHead_pic()).error(R.drawable.kl_logo).into(holder.image_shop_image);
        holder.te_vip_name.setText("姓名:"+titles.get(position).getName());
        holder.te_vip_time.setText("关注时间:"+titles.get(position).getReg_time());
        holder.te_vip_tuijian.setText("推荐ID:"+titles.get(position).getRe_code());
        holder.te_vip_xiaji_num.setText("下级会员"+titles.get(position).getFirst_count()+"人");
        // The status label is chosen from limit_status: -1, 0 and 1 each map to their own text,
        // and any other value sets no text on te_vip_jihuo.
        if (titles.get(position).limit_status==-1){
            holder.te_vip_jihuo.setText("状态:未激活");
        }else if (titles.get(position).limit_status==0){
            holder.te_vip_jihuo.setText("状态:未复投");
        }
        else if (titles.get(position).limit_status==1){
            holder.te_vip_jihuo.setText("状态:已激活");
        }

        holder.te_vip_mobile.setText("手机号:"+titles.get(position).getMobile());
        // Visibility is set on every bind because holders are reused across positions.
        holder.rl_secondVIP.setVisibility(View.VISIBLE);
        // Hands the adapter's current listener to this holder, which keeps its own reference for
        // use in onClick.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rl_erjiTeam,rl_secondVIP;
        OnItemClickListener mOnItemClickListener;
        ImageView image_shop_image;
        TextView te_vip_name,te_vip_tuijian,te_vip_time,te_vip_xiaji_num,te_vip_jihuo,te_vip_mobile;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and the holder itself receives the click.
            itemView.setOnClickListener(this);
            image_shop_image=itemView.findViewById(R.id.image_vip2);
            te_vip_name=itemView.findViewById(R.id.te_vip_name2);
            te_vip_tuijian=itemView.findViewById(R.id.te_vip_tuijian2);
            te_vip_time=itemView.findViewById(R.id.te_vip_time2);
            te_vip_xiaji_num=itemView.findViewById(R.id.te_vip_xiaji_num2);
            te_vip_jihuo=itemView.findViewById(R.id.te_vip_jihuo2);
            te_vip_mobile=itemView.findViewById(R.id.te_vip_mobile2);
            rl_secondVIP=itemView.findViewById(R.id.rl_secondVIP);
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            this.mOnItemClickListener = onItemClickListener;
        }
        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                // getAdapterPosition is read at click time, so it reflects inserts or removals
                // since binding; it can be RecyclerView.NO_POSITION (-1) while an item is being
                // removed, and the listener receives that value unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }

        }
    }
}
