/*
 * Binds a list of order entries into item_order rows of a RecyclerView, choosing button text,
 * visibility and click actions from the order status string "1" to "4", and for non-vip status "4"
 * rows also from a second status field and the is_hui flag. For status "1" a per-row
 * CountDownTimer counts down to the order time plus 120 minutes, using dateToStamp to read the
 * order time; when it finishes, the row is marked void and get_sureScore posts the order id with
 * the stored user id and token. Each holder keeps its own timer so that rebinding a recycled row
 * first cancels the old countdown. Click handlers start other screens with intent extras, some
 * only after a confirmation dialog.
 */
package com.shopping.mall.lvkang.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.ShouhouFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitFahuoFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitShouhuoFragment;
import com.shopping.mall.lvkang.activity.kangle.PostEvaluationActivity;
import com.shopping.mall.lvkang.activity.kangle.WuliuDetailActivity;
import com.shopping.mall.lvkang.activity.usercenter.ShoppingOrderActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.entity.ViporderEntity;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter keeps the list reference it is given, so getItemCount and every bind or click read
 * the caller's current list contents.
 */
public class ViporderDetailAdapter extends RecyclerView.Adapter<ViporderDetailAdapter.ViewHolder> {
    /**
     * Refers to the most recent countdown created in any status "1" bind; the per-row reference
     * that gets cancelled is ViewHolder.timer.
     */
    CountDownTimer timer;
    /**
     * Used in get_sureScore to turn the untyped response body back into JSON and then read it as
     * ScoreBeen.
     */
    Gson gson = new Gson();
    Context context;
    /**
     * Holds the last cancel-order dialog; each click on the cancel button replaces it with a new
     * one.
     */
    private AlertDialog comfirmDialog;

    private List<ViporderEntity> gList = new ArrayList<>();

    /**
     * The context is used for Glide, dialogs, starting activities and reading shared preferences,
     * so it must be able to start activities.
     */
    public ViporderDetailAdapter(List<ViporderEntity> goodslist, Context context) {
        gList = goodslist;
        this.context = context;
    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
     */
    public ViporderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final ViporderDetailAdapter.ViewHolder holder, final int position) {
        // goods is captured at bind time for the listeners, while most click handlers read
        // gList.get(position) again when clicked, using the position from this bind.
        final ViporderEntity goods = gList.get(position);
        // A recycled holder may still run a countdown for the order it showed before; without
        // cancelling it, that timer would keep overwriting this row's time text and would fire
        // get_sureScore for the old order when it ends.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        // Every load uses full disk caching and a rounded transform; Glide cancels an earlier
        // request when a new one targets the same ImageView, so the error fallback comes from the
        // last request.
        Glide.with(context)
                .load(goods.getOrderImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context))
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(goods.getOrderImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)//设置占位图
                .transform(new GlideRoundTransform(context, 5))
                .into(holder.image_shop_image);
        Glide.with(context)
                .load(goods.getOrderImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(context, 5))
                .into(holder.image_shop_image);
        // Resets the time text to grey because the countdown paints it red, and a recycled row
        // would otherwise keep the red colour.
        holder.te_order_state_time.setTextColor(Color.rgb(179, 176, 176));
        holder.te_order_state_time.setText(goods.getOrderTime());
        holder.te_order_state_context.setText(goods.getProductName());
        holder.te_order_state.setText(goods.getOrderStaus());
        holder.te_order_state_money.setText(goods.getOrderMoney());
        holder.productPrice.setText(goods.getProductPrice());
        holder.productNum.setText(goods.getProductNum());
        holder.te_order_state_money1.setText(goods.getOrderNum());
        // The visible order number comes from getGoodsSc, and that same value is sent as Order_sn
        // / order_sn in the pay, refund and logistics intents; getOrderId goes into iv_orderid and
        // the Order_id extras.
        holder.te_order_id.setText("订单号:" + goods.getGoodsSc());
        holder.iv_orderid.setText(goods.getOrderId());
        // Status "1" shows cancel and pay-now buttons plus the countdown; the later branches are
        // also chosen by comparing strings, so a status the code does not list sets no buttons on
        // this bind.
        if ("1".equals(gList.get(position).getOrderStaus())) {
            holder.btn_send_message.setVisibility(View.VISIBLE);
            holder.btn_send_message.setText("取消订单");
            holder.btn_go.setVisibility(View.VISIBLE);
            holder.btn_go.setEnabled(true);
            holder.iv_sc_title.setVisibility(View.GONE);
            holder.btn_go.setText("立即支付");
            holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
            holder.btn_go.setBackgroundResource(R.drawable.bg_right_zhifu_order);

            // The current time is taken in seconds, zero-padded to ten digits and parsed back
            // below, so countdownTime is a count of seconds.
            long timeStampSec = System.currentTimeMillis() / 1000;
            final String timestamp = String.format("%010d", timeStampSec);
            try {
                // Appending "" turns a null order time into the text "null", which dateToStamp
                // cannot parse; the ParseException is caught below, no timer starts and the row
                // keeps the pay button set above.
                final long orderTimeSec = Long.parseLong(dateToStamp(goods.getOrderTime() + "")) / 1000;
                // The deadline is the order time plus 7200 seconds. Example: order at 10:00:00 and
                // now 11:30:00 give countdownTime 1800, so the timer runs for 1,800,000 ms with 1
                // s ticks.
                final long chaoshitime = orderTimeSec + 120 * 60l;
                long countdownTime = chaoshitime - Long.parseLong(timestamp);
                Log.e("time", "" + orderTimeSec + "====" + chaoshitime + "===" + countdownTime);
                // If the deadline has already passed, countdownTime is zero or negative; Android's
                // CountDownTimer then calls onFinish right away on start, so the row shows as void
                // and get_sureScore is posted again on every such bind.
                timer = new CountDownTimer(1000 * countdownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining milliseconds into parts. Example:
                        // millisUntilFinished = 3,723,000 gives day 0, hour 1, min 2, s 3, shown as
                        // 01:02:03.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);

                        long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);

                        long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000)

                                / (60 * 1000);

                        long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000)

                                / 1000;

                        // Each part is padded to two digits, for example 7 becomes "07"; the day
                        // string is built, but the label shows only hours, minutes and seconds,
                        // and with a 120-minute window the day is always 0.
                        String sDay = "";
                        if (day >= 10) {
                            sDay += "" + day;
                        } else {
                            sDay += "0" + day;
                        }
                        String sHour = "";
                        if (hour >= 10) {
                            sHour += "" + hour;
                        } else {
                            sHour += "0" + hour;
                        }
                        String sMin = "";
                        if (min >= 10) {
                            sMin += "" + min;
                        } else {
                            sMin += "0" + min;
                        }
                        String sS = "";
                        if (s >= 10) {
                            sS += "" + s;
                        } else {
                            sS += "0" + s;
                        }

                        // Every tick repaints the text red and re-enables the pay button, so the
                        // row looks the same however it was left before.
                        holder.te_order_state_time.setTextColor(Color.rgb(231, 12, 12));
                        holder.te_order_state_time.setText("剩余" + sHour + ":" + sMin + ":" + sS + "s后自动取消订单");
                        holder.btn_go.setEnabled(true);
                        holder.btn_go.setText("立即支付");

                    }


                    @Override
                    public void onFinish() {
                        // The second setText overwrites the first, so the label shown is "已作废";
                        // the button is disabled and gets the grey border background.
                        holder.btn_go.setText("此订单已作废");
                        holder.btn_go.setEnabled(false);
                        holder.btn_go.setBackgroundResource(R.drawable.bg_tiqu_no_kuang);
                        holder.btn_go.setText("已作废");
                        // Reports the expiry for the order captured when this row was bound; the
                        // request runs asynchronously and does not change the row.
                        get_sureScore(goods.getOrderId());
                    }
                };
                // Stored on the holder so that the next bind of this row can cancel it.
                holder.timer = timer;
                timer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Both branches open ShoppingOrderActivity with the same extras: order money as
            // Shipping_price and GoodsSc as Order_sn; only is_vip_product2 differs, "1" when
            // iv_isVIP equals "vip" and "0" otherwise.
            holder.btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("vip".equals(goods.getIv_isVIP())) {
                        Intent intent = new Intent(context, ShoppingOrderActivity.class);
                        intent.putExtra("Shipping_price", "" + gList.get(position).getOrderMoney());
                        intent.putExtra("Shop_name", "示例百货");
                        intent.putExtra("Shop_type", "代理购买");
                        intent.putExtra("Order_sn", "" + gList.get(position).getGoodsSc());
                        intent.putExtra("is_vip_product2", "1");
                        Log.e("goodsc1", "" + intent.getStringExtra("Order_sn"));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShoppingOrderActivity.class);
                        intent.putExtra("Shipping_price", "" + gList.get(position).getOrderMoney());
                        intent.putExtra("Shop_name", "示例百货");
                        intent.putExtra("Shop_type", "代理购买");
                        intent.putExtra("Order_sn", "" + gList.get(position).getGoodsSc());
                        intent.putExtra("is_vip_product2", "0");
                        Log.e("goodsc1", "" + intent.getStringExtra("Order_sn"));
                        context.startActivity(intent);
                    }

                }
            });

            // The confirmation dialog comes first; the negative button has no listener and only
            // closes it, and the positive button starts WaitMoneyFragment with this row's order
            // id, num "1" and type "edit".
            holder.btn_send_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // built per click so the dialog refers to this item's order
                    comfirmDialog =
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setIcon(R.drawable.zhifu_sc)
                                    .setMessage("你确定要取消该订单吗？若带有抵扣券或抵扣券下单，确定取消订单完成后可返回相应的抵扣券或抵扣券！")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(context, WaitMoneyFragment.class);
                                            intent.putExtra("Order_id", "" + gList.get(position).getOrderId());
                                            intent.putExtra("num", "1");
                                            intent.putExtra("type", "edit");
                                            context.startActivity(intent);
                                        }
                                    }).create();

                    comfirmDialog.show();
                }
            });
        } else if ("2".equals(gList.get(position).getOrderStaus())) {
            // Status "2": vip orders hide the second button and show only the remind-shipping
            // button; other orders also get a refund-request button.
            if ("vip".equals(goods.getIv_isVIP())) {
                holder.btn_send_message.setVisibility(View.GONE);
                holder.btn_go.setText("提醒发货");
                holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
                holder.btn_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.makeText(context, "提醒成功,商家正在帮你努力配货！");
                    }
                });
            } else {
                holder.btn_send_message.setVisibility(View.VISIBLE);
                holder.btn_send_message.setText("申请退款");
                // A confirmed refund starts WaitFahuoFragment with GoodsSc as Order_sn, num "2"
                // and type "tuikuan"; the "返回" button only writes a log line.
                holder.btn_send_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context); // 先得到构造器
                        builder.setTitle("温馨提示"); // 设置标题
                        builder.setMessage("您确定要申请退款吗？"); // 设置内容
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(context, WaitFahuoFragment.class);
                                Log.e("order_sn1", "" + gList.get(position).getGoodsSc());
                                intent.putExtra("Order_sn", "" + gList.get(position).getGoodsSc());
                                intent.putExtra("num", "2");
                                intent.putExtra("type", "tuikuan");
                                context.startActivity(intent);
                            }
                        });

                        builder.setNegativeButton("返回",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Log.i("alertdialog", " 请保存数据！");
                                    }
                                });

                        builder.show();
                    }
                });

                // Reminding the seller only shows a toast; no request is sent.
                holder.btn_go.setText("提醒发货");
                holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
                holder.btn_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.makeText(context, "提醒成功,商家正在帮你努力配货！");
                    }
                });
            }

        } else if ("3".equals(gList.get(position).getOrderStaus())) {
            // Status "3" offers the logistics view on the second button and confirmation of
            // receipt on the main button.
            holder.btn_send_message.setVisibility(View.VISIBLE);
            holder.btn_send_message.setText("查看物流");
            holder.btn_go.setText("确认收货");
            holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
            holder.btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming receipt starts WaitShouhuoFragment with the order id, num "3" and
                    // type "shouhuoccc"; cancel only dismisses the dialog.
                    new AlertDialog.Builder(context).setIcon(R.drawable.kl_logo).

                            setTitle("示例百货")
                            .setMessage("请确认货物已送达，是否确认收货？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })

                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(context, WaitShouhuoFragment.class);
                                    intent.putExtra("Order_id", "" + gList.get(position).getOrderId());
                                    intent.putExtra("num", "3");
                                    intent.putExtra("type", "shouhuoccc");
                                    context.startActivity(intent);
                                }
                            }).show();
                }
            });

            // Passes GoodsSc as order_sn together with the product name and image, so the
            // logistics screen can show the item without another lookup.
            holder.btn_send_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    新建Intent对象
                    Intent intentWuliu = new Intent(context, WuliuDetailActivity.class);
//                    给要传的值取名，并传值
                    intentWuliu.putExtra("order_sn", gList.get(position).getGoodsSc());
                    intentWuliu.putExtra("order_productName", gList.get(position).getProductName());
                    intentWuliu.putExtra("order_productImage", gList.get(position).getOrderImage());
                    Log.e("order_sn", "" + gList.get(position).getGoodsSc());
                    context.startActivity(intentWuliu);
                }
            });
        } else if ("4".equals(gList.get(position).getOrderStaus())) {
            // For status "4" the vip path depends only on getIs_comment; non-vip orders branch on
            // getOrder_status, which is a different field from getOrderStaus used above.
            if ("vip".equals(goods.getIv_isVIP())) {
                holder.btn_go.setVisibility(View.VISIBLE);
                holder.iv_sc_title.setVisibility(View.VISIBLE);
                holder.iv_sc_title.setText("会员售后：你已经成功收货！");
                holder.btn_send_message.setVisibility(View.GONE);
                // An is_comment of 0 gives an active review button; any other value shows a grey
                // "已评价" button.
                if (gList.get(position).getIs_comment() == 0) {
                    holder.btn_go.setText("立即评价");
                    holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
                    holder.btn_go.setBackgroundResource(R.drawable.btn_sure_submit);
                    holder.btn_go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The review screen gets the product name, image, order id and goods
                            // id, with the goods id converted to a string.
                            Intent intent = new Intent(context, PostEvaluationActivity.class);
                            intent.putExtra("goodName", gList.get(position).getProductName());
                            intent.putExtra("goodImg", gList.get(position).getOrderImage());
                            intent.putExtra("order_id", gList.get(position).getOrderId());
                            intent.putExtra("good_id", gList.get(position).getGoods_id() + "");
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.btn_go.setText("已评价");
                    holder.btn_go.setTextColor(Color.rgb(156, 156, 156));
                    holder.btn_go.setBackgroundResource(R.drawable.btn_sure_reset);
                }


            } else {
                Log.e("eeeeeee1", "" + gList.get(position).getOrder_status());
                // Order_status "6" uses is_hui: "1" shows the confirm-payment-received button in
                // green text, and "2" shows the completed note with the same review choice as the
                // vip path.
                if ("6".equals(gList.get(position).getOrder_status())) {
                    if ("1".equals(gList.get(position).getIs_hui())) {
                        holder.btn_go.setVisibility(View.VISIBLE);
                        holder.iv_sc_title.setText("审核通过,确认收款后,返回抵扣券");
                        holder.iv_sc_title.setTextColor(Color.rgb(11, 225, 57));
                        holder.btn_go.setText("确认收款");
                        holder.btn_send_message.setVisibility(View.GONE);
                        holder.btn_go.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming receipt of the refund starts ShouhouFragment with the
                                // order id, tuikuan "11" and type "shoukuan".
                                Intent intent = new Intent(context, ShouhouFragment.class);
                                intent.putExtra("Order_id", "" + gList.get(position).getOrderId());
                                intent.putExtra("tuikuan", "11");
                                intent.putExtra("type", "shoukuan");
                                context.startActivity(intent);
                            }
                        });
                    } else if ("2".equals(gList.get(position).getIs_hui())) {
                        holder.btn_go.setVisibility(View.VISIBLE);
                        holder.iv_sc_title.setVisibility(View.VISIBLE);
                        holder.iv_sc_title.setText("审核后:用户已确认收款,订单已完成");
                        holder.btn_send_message.setVisibility(View.GONE);
                        // Same review rule as the vip path: is_comment 0 starts
                        // PostEvaluationActivity, any other value shows the grey "已评价" button.
                        if (gList.get(position).getIs_comment() == 0) {
                            holder.btn_go.setText("立即评价");
                            holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
                            holder.btn_go.setBackgroundResource(R.drawable.btn_sure_submit);
                            holder.btn_go.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, PostEvaluationActivity.class);
                                    intent.putExtra("goodName", gList.get(position).getProductName());
                                    intent.putExtra("goodImg", gList.get(position).getOrderImage());
                                    intent.putExtra("order_id", gList.get(position).getOrderId());
                                    intent.putExtra("good_id", gList.get(position).getGoods_id() + "");
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            holder.btn_go.setText("已评价");
                            holder.btn_go.setTextColor(Color.rgb(156, 156, 156));
                            holder.btn_go.setBackgroundResource(R.drawable.btn_sure_reset);
                        }

                    }
                } else if ("7".equals(gList.get(position).getOrder_status())) {
                    // Order_status "7" hides both buttons and shows only the orange note that the
                    // refund is waiting for review.
                    holder.btn_go.setVisibility(View.GONE);
                    holder.iv_sc_title.setVisibility(View.VISIBLE);
                    holder.iv_sc_title.setText("申请退款：正在等待后台审核");
                    holder.iv_sc_title.setTextColor(Color.rgb(230, 119, 23));
                    holder.btn_send_message.setVisibility(View.GONE);
                } else {
                    // Any other order_status shows the review button without checking is_comment;
                    // this intent sends goodName, goodImg and good_id but no order_id.
                    holder.btn_go.setVisibility(View.VISIBLE);
                    holder.iv_sc_title.setVisibility(View.VISIBLE);
                    holder.btn_go.setText("立即评价");
                    holder.iv_sc_title.setText("售后：你已经收货成功,订单已完成！");
                    holder.btn_send_message.setVisibility(View.GONE);
                    holder.btn_go.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, PostEvaluationActivity.class);
                            intent.putExtra("goodName", gList.get(position).getProductName());
                            intent.putExtra("goodImg", gList.get(position).getOrderImage());
                            intent.putExtra("good_id", gList.get(position).getGoods_id() + "");
                            context.startActivity(intent);
                        }
                    });

                }

            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list shared with the caller, so the caller must notify the adapter after
        // changing it.
        return gList.size();
    }

    /**
     * Looks up the row's views once per inflated item and owns the countdown currently driving
     * that row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_shop_image;
        View goodsview;
        TextView te_order_state;
        TextView te_order_state_time;//时间
        TextView te_order_state_context;//商品名称
        TextView te_order_state_num;//数量
        TextView te_order_state_money;//商品总结
        Button btn_go;//按钮
        Button btn_send_message;//按钮
        TextView te_order_id, iv_goodsc, iv_isVIP;
        TextView iv_sc_title;
        TextView iv_orderid;
        TextView productPrice;
        TextView productNum;
        TextView te_order_state_money1;

        RelativeLayout rl_order_ll;
        OnItemClickListener mOnItemClickListener;
        /**
         * Set when a status "1" countdown starts; cleared and cancelled at the start of the next
         * bind of this holder.
         */
        CountDownTimer timer;

        public ViewHolder(View view) {
            super(view);
            goodsview = view;
            image_shop_image = itemView.findViewById(R.id.image_order);
            te_order_state = itemView.findViewById(R.id.te_order_state);
            te_order_state_time = itemView.findViewById(R.id.te_order_state_time);
            te_order_state_context = itemView.findViewById(R.id.te_order_state_context);
            te_order_state_num = itemView.findViewById(R.id.te_order_state_num);
            te_order_state_money = itemView.findViewById(R.id.te_order_state_money);
            btn_go = itemView.findViewById(R.id.btn_go);
            btn_send_message = itemView.findViewById(R.id.btn_send_message);
            iv_goodsc = itemView.findViewById(R.id.iv_goodsc);
            iv_isVIP = itemView.findViewById(R.id.iv_isVIP);
            iv_sc_title = itemView.findViewById(R.id.iv_sc_title);
            iv_orderid = itemView.findViewById(R.id.iv_orderid);
            te_order_id = itemView.findViewById(R.id.te_order_id);
            productPrice = itemView.findViewById(R.id.productPrice);
            productNum = itemView.findViewById(R.id.productNum);
            te_order_state_money1 = itemView.findViewById(R.id.te_order_state_money1);
            rl_order_ll = itemView.findViewById(R.id.rl_order_ll);
        }

    }

    /**
     * Builds the request body from the order id plus the user id and token stored under the keys
     * "USER_ID" and "TOKEN"; the order id is also logged.
     */
    private HashMap<String, Object> setsureBody(String order_id) {
        HashMap<String, Object> body = new HashMap<>();

        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("order_id", order_id);
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));

        Log.e("body", "order_id=" + order_id);
        return body;
    }

    /**
     * Sends the expiry request asynchronously through Retrofit; a successful response is read as
     * ScoreBeen and a code of 0 is only logged, while failures are ignored, so the screen never
     * changes because of this call.
     */
    public void get_sureScore(String order_id) {
        Call<Object> call = RetrofitFactory.getInstance().post_deal_order(setsureBody(order_id));
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    // The body arrives as a generic object, so it is written back to JSON and then
                    // parsed into ScoreBeen to reach getCode.
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<ScoreBeen>() {
                            }.getType());
                    Log.e("shouyi1", "" + response);
                    if (scoreBeen.getCode() == 0) {
                        Log.e("ee", "成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns the epoch
     * milliseconds as a string; any other format throws ParseException, which onBindViewHolder
     * catches.
     */
    public String dateToStamp(String time) throws ParseException {
        // A new formatter is made on each call because SimpleDateFormat keeps parse state and is
        // not safe to share between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(time);
        long ts = date.getTime();
        return String.valueOf(ts);
    }
}
