/*
 * RecyclerView adapter for team member rows built from MyfirstVip. Each bind loads the avatar with
 * 5dp rounded corners and maps the identity code and the level number to labels through two fixed
 * tables. It then colours the activation state, fills the remaining text and makes the phone line
 * open the dialer. The list is held by reference.
 */
package com.shopping.mall.lvkang.model.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.MyfirstVip;

import java.util.List;

/**
 * 团员列表（新团队、抵扣券会员）：头像、姓名、会员ID、身份、等级、激活状态、推荐人、时间、下级人数、手机（点了拨号）。
 */
public class LvdouTeamAdapter extends RecyclerView.Adapter<LvdouTeamAdapter.ViewHolder> {
    /**
     * Flat code and label pairs: each even index holds a code, and the index after it holds that
     * code's label.
     */
    private static final String[] IDENTITY = {"1", "（粉丝）", "2", "（创客）", "3", "（经理）", "4", "（董事）"};
    /**
     * Indexed directly by new_level, so positions 0 to 7 must stay in this order.
     */
    private static final String[] NEW_LEVEL = {"未激活", "创客创业", "经理创业", "总监创业", "县代理", "市代理", "省代理", "董事"};
    private List<MyfirstVip> gList;
    Context context;

    public LvdouTeamAdapter(List<MyfirstVip> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lvdou_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the dial listener captures this row's member.
        final MyfirstVip vip = gList.get(position);
        Glide.with(context)
                .load(vip.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 5))
                .into(holder.image_vip);
        holder.te_vip_name.setText("姓名:" + vip.getPname());
        holder.te_vip_id.setText("会员ID:" + vip.getVipid());
        // 身份可能是 "1" 或 "1.0"
        holder.te_vip_dengji.setText("");
        // Clearing the label first means an unknown code shows nothing instead of a recycled row's
        // label. The loop steps by 2 so it visits only codes; for example, "3.0" becomes "3",
        // matches index 4, and shows index 5.
        for (int i = 0; i < IDENTITY.length; i += 2) {
            if (IDENTITY[i].equals(vip.getIs_vip().replace(".0", ""))) {
                holder.te_vip_dengji.setText(IDENTITY[i + 1]);
            }
        }
        int level = vip.getNew_level();
        // The range check keeps the index inside the eight-entry table; level 4 shows index 4,
        // while -1 or 8 fall back to the not-activated text.
        holder.te_new_dengji.setText("会员等级：" + (level >= 0 && level <= 7 ? NEW_LEVEL[level] : "未激活"));
        // Set to empty for any value other than 1, so recycled rows lose the label.
        holder.te_vip_dou.setText(vip.getIs_dou() == 1 ? "抵扣券会员" : "");
        // Accepts the code as "1" or "1.0"; null or any other value counts as not activated, and
        // both branches set the colour.
        if ("1".equals(vip.getStaus()) || "1.0".equals(vip.getStaus())) {
            holder.te_vip_jihuo.setText("状态:已激活");
            holder.te_vip_jihuo.setTextColor(Color.rgb(83, 240, 145));
        } else {
            holder.te_vip_jihuo.setText("状态:未激活");
            holder.te_vip_jihuo.setTextColor(Color.rgb(77, 77, 77));
        }
        holder.te_top_vipersonal.setText("上级推荐人:" + vip.getTopTuijian());
        holder.te_vip_time.setText("关注时间:" + vip.getVtime());
        holder.te_vip_xiaji_num.setText("下级会员" + vip.getVnum() + "人");
        holder.te_vip_mobile.setText("手机号:" + vip.getVphone());
        // The listener is replaced on every bind, so it always dials the number of the member now
        // shown.
        holder.te_vip_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vip.getVphone()));
                // NEW_TASK lets the dialer start even when the context is not an Activity.
                call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(call);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gList.size();
    }

    /**
     * Holds the image and ten text views, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_vip;
        TextView te_vip_name, te_vip_id, te_vip_dengji, te_new_dengji, te_vip_dou, te_vip_jihuo,
                te_top_vipersonal, te_vip_time, te_vip_xiaji_num, te_vip_mobile;

        public ViewHolder(View view) {
            super(view);
            image_vip = view.findViewById(R.id.image_vip);
            te_vip_name = view.findViewById(R.id.te_vip_name);
            te_vip_id = view.findViewById(R.id.te_vip_id);
            te_vip_dengji = view.findViewById(R.id.te_vip_dengji);
            te_new_dengji = view.findViewById(R.id.te_new_dengji);
            te_vip_dou = view.findViewById(R.id.te_vip_dou);
            te_vip_jihuo = view.findViewById(R.id.te_vip_jihuo);
            te_top_vipersonal = view.findViewById(R.id.te_top_vipersonal);
            te_vip_time = view.findViewById(R.id.te_vip_time);
            te_vip_xiaji_num = view.findViewById(R.id.te_vip_xiaji_num);
            te_vip_mobile = view.findViewById(R.id.te_vip_mobile);
        }
    }
}
