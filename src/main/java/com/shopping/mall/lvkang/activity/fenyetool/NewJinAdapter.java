/*
 * Binds a list of MyfirstVip member records into RecyclerView rows inflated from
 * item_user_center_vip. Each row gets labelled texts from the record's getters, two tier labels,
 * an activation status and a rounded avatar loaded with Glide. The caller's list is held by
 * reference, so getItemCount and onBindViewHolder see whatever that list holds at layout time.
 * Tapping a row's phone number calls initService, which shows a dialog to dial, copy or add the
 * number to contacts, using the Context given to the constructor.
 */
package com.shopping.mall.lvkang.activity.fenyetool;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.MyfirstVip;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewJinAdapter extends RecyclerView.Adapter<NewJinAdapter.ViewHolder> {
    /**
     * Replaced by the constructor argument without copying, so the adapter shares the caller's
     * list; passing null makes getItemCount throw.
     */
    private List<MyfirstVip> gList = new ArrayList<>();

    /**
     * Used for Glide, dialogs, starting activities and the clipboard service, so it must be able
     * to show dialog windows, such as an Activity.
     */
    Context context;


    public NewJinAdapter(List<MyfirstVip> goodslist, Context context) {
        gList = goodslist;
        this.context=context;


    }

    @Override

    public NewJinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row keeps its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_vip, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final MyfirstVip titles = gList.get(position);
        // Reset before binding because a recycled holder may still carry the green colour of a
        // previously activated row.
        holder.te_vip_jihuo.setTextColor(Color.rgb(77,77,77));


        // All three requests target the same ImageView, and Glide clears a target's previous
        // request when a new one starts. The third request therefore decides the final image, with
        // radius 5 and kl_logo on error.
        Glide.with(context)
                .load(titles.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(titles.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context,5))
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(titles.getpImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context,5))
                .into(holder.image_shop_image);



        holder.te_vip_name.setText("姓名:" + titles.getPname());
        holder.te_vip_time.setText("关注时间:" + titles.getVtime());
        holder.te_vip_xiaji_num.setText("下级会员" + titles.getVnum() + "人");
        holder.te_top_vipersonal.setText("上级推荐人:" + titles.getTopTuijian());


        holder.te_vip_id.setText("会员ID:" + titles.getVipid());

        Log.e("is_vip",""+titles.getIs_vip());

        // is_vip is a string that may come as an integer or float spelling, so "2" and "2.0" both
        // match. A value outside 1 to 4 leaves whatever label the recycled row had, and a null
        // value throws here.
        if (titles.getIs_vip().equals("1") || titles.getIs_vip().equals("1.0")) {
            holder.te_vip_dengji.setText("（粉丝）");
        } else if (titles.getIs_vip().equals("2") || titles.getIs_vip().equals("2.0")) {
            holder.te_vip_dengji.setText("（创客）");
        } else if (titles.getIs_vip().equals("3") || titles.getIs_vip().equals("3.0")) {
            holder.te_vip_dengji.setText("（经理）");
        } else if (titles.getIs_vip().equals("4") || titles.getIs_vip().equals("4.0")) {
            holder.te_vip_dengji.setText("（董事）");
        }


        // new_level is an int mapped one-to-one for 0 to 7; any other value, such as 8 or -1,
        // falls to the final branch with its own label.
        if (titles.getNew_level()==0){
            holder.te_new_dengji.setText("会员等级：未激活");
        }else if (titles.getNew_level()==1){
            holder.te_new_dengji.setText("会员等级：创客创业");
        }else if(titles.getNew_level()==2){
            holder.te_new_dengji.setText("会员等级：经理创业");
        }else if(titles.getNew_level()==3){
            holder.te_new_dengji.setText("会员等级：总监创业");
        }else if(titles.getNew_level()==4){
            holder.te_new_dengji.setText("会员等级：县代理");
        }else if(titles.getNew_level()==5){
            holder.te_new_dengji.setText("会员等级：市代理");
        }else if(titles.getNew_level()==6){
            holder.te_new_dengji.setText("会员等级：省代理");
        }else if(titles.getNew_level()==7){
            holder.te_new_dengji.setText("会员等级：董事");
        }else{
            holder.te_new_dengji.setText("会员等级：未激活2");
        }
        // Calling equals on the literal makes a null status fall to the inactive branch instead of
        // throwing; "1" or "1.0" counts as activated and turns the text green.
        if ("1".equals(titles.getStaus()) || "1.0".equals(titles.getStaus())) {
            holder.te_vip_jihuo.setText("状态:已激活");
            holder.te_vip_jihuo.setTextColor(Color.rgb(83, 240, 145));
        } else {
            holder.te_vip_jihuo.setText("状态:未激活");
            holder.te_vip_jihuo.setTextColor(Color.rgb(77,77,77));
        }

        holder.te_vip_mobile.setText("手机号:" + titles.getVphone());


        // A fresh listener is set on every bind so a recycled row acts on the phone of the record
        // it now shows, captured through the final titles.
        holder.te_vip_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initService(titles.getVphone());
            }
        });
    }


    @Override
    public int getItemCount() {

        return gList.size();

    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView is_vip;
        OnItemClickListener mOnItemClickListener;
        TextView pname;
        TextView vphone;
        TextView vtime;
        TextView vnum;
        ImageView pImage;

        TextView staus;
        View goodsview;
        ImageView image_shop_image;

        TextView te_vip_name;
        TextView te_vip_tuijian;
        TextView te_vip_time;
        TextView te_vip_xiaji_num;
        TextView te_vip_jihuo;
        TextView te_vip_mobile;
        TextView te_vip_level;
        TextView te_top_vipersonal;
        TextView te_vip_id;
        TextView te_vip_dengji;
        TextView te_new_dengji;
        RelativeLayout rl_twoVIP;
        RelativeLayout rl_erjiTeam;
        RelativeLayout rl_firstVIP;


        public ViewHolder(View view) {

            super(view);

            goodsview = view;

            image_shop_image = (ImageView) itemView.findViewById(R.id.image_vip);
            te_vip_name = (TextView) itemView.findViewById(R.id.te_vip_name);
            te_vip_tuijian= (TextView) itemView.findViewById(R.id.te_vip_tuijian);
            te_vip_time = (TextView) itemView.findViewById(R.id.te_vip_time);
            te_vip_xiaji_num = (TextView) itemView.findViewById(R.id.te_vip_xiaji_num);
            te_vip_jihuo = (TextView) itemView.findViewById(R.id.te_vip_jihuo);
            te_vip_mobile = (TextView) itemView.findViewById(R.id.te_vip_mobile);

            // The cast requires the view with id ll_twoVIP to be a RelativeLayout, otherwise
            // building the holder throws ClassCastException.
            rl_twoVIP = (RelativeLayout) itemView.findViewById(R.id.ll_twoVIP);
            rl_erjiTeam = (RelativeLayout) itemView.findViewById(R.id.rl_erjiTeam);

            te_vip_level = (TextView) itemView.findViewById(R.id.te_vip_level);
            te_top_vipersonal = (TextView) itemView.findViewById(R.id.te_top_vipersonal);
            te_vip_id = (TextView) itemView.findViewById(R.id.te_vip_id);
            rl_firstVIP = (RelativeLayout) itemView.findViewById(R.id.rl_firstVIP);

            te_vip_dengji = (TextView) itemView.findViewById(R.id.te_vip_dengji);
            te_new_dengji=(TextView)itemView.findViewById(R.id.te_new_dengji);

        }
    }

    /**
     * The index of the tapped item selects the action: 0 dials, 1 copies, and 2 opens a second
     * dialog that chooses between a new contact and an existing one.
     */
    private void initService(final String phones) {
        final String[] info = {"呼叫", "复制", "添加到通讯录"};
        final String[] addInfo = {"新建联系人", "添加到已有联系人"};
        final String phone = phones;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setItems(info, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int position) {
                switch (position) {
                    case 0:
                        // 呼叫
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK is needed when context is not an Activity; ACTION_DIAL only
                        // fills in the dialer and places no call itself.
                        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(call);
                        break;

                    case 1:
                        //获取剪贴板管理器
                        ClipboardManager copy = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        copy.setText(phone);
                        // The toast shows the text read back from the clipboard, trimmed, rather
                        // than the phone argument.
                        String text = copy.getText().toString().trim();

                        ToastUtil.makeText(context, "已复制" + text + "该手机号码");
                        break;
                    case 2:
                        // 添加到通讯录

                        AlertDialog.Builder add = new AlertDialog.Builder(context);
                        add.setItems(addInfo, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                switch (which) {
                                    case 0:
                                        //新建联系人
                                        Intent addNew = new Intent(
                                                Intent.ACTION_INSERT,
                                                Uri.withAppendedPath(
                                                        Uri.parse("content://com.android.contacts"), "contacts"));
                                        // Inserts into the contacts directory with the person MIME
                                        // type, passing the number as the secondary_phone extra.
                                        addNew.setType("vnd.android.cursor.dir/person");
                                        addNew.putExtra("secondary_phone", phone);
                                        context.startActivity(addNew);
                                        break;
                                    case 1:
                                        // ACTION_INSERT_OR_EDIT lets the user pick an existing
                                        // contact, and the number is added as a work phone.
                                        Intent oldConstantIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        oldConstantIntent.setType("vnd.android.cursor.item/contact");
                                        oldConstantIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
                                        oldConstantIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                        context.startActivity(oldConstantIntent);
                                        break;
                                }
                            }
                        });
                        AlertDialog alertDialog = add.create();
                        alertDialog.show();
                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
