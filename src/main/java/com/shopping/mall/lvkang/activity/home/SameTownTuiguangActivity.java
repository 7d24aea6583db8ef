/*
 * Lets the user buy a promotion for the posted message whose id comes in the "msgid" extra.
 * show_list loads up to two plan prices into money1 and money2. Clicks then pick a plan and change
 * the day count in steps of 10, recomputing the total as days times the chosen price. Ordering is
 * blocked below 10 days. Otherwise right_xiaorder sends the displayed days and total with the
 * chosen type and the location. On success it opens PaymentActivity with the order data the server
 * returns.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.usercenter.PaymentActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.newbeen.FanganBeen;
import com.shopping.mall.lvkang.model.newbeen.TuiguangOrderBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SameTownTuiguangActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_fangan1)
    RelativeLayout rl_fangan1;
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.rl_fangan2)
    RelativeLayout rl_fangan2;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_sumMoney)
    TextView tv_sumMoney;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.tv_rightbuy)
    TextView tv_rightbuy;
    Context context2;
    Gson gson = new Gson();
    String type = "1";//1表示方案一，2表示方案二
    double money = 0.00;//总价格
    int day = 0;//天数
    /**
     * Per-day prices of plan 1 and plan 2, filled by show_list; they stay 0 until the reply
     * arrives or when that plan is absent.
     */
    double money1 = 0;
    double money2 = 0;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_town_tuiguang);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        context2 = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews () {
        // The plan prices are requested once, when the screen opens.
        show_list();
    }

    @Override
    protected void initEvents () {
        rl_back.setOnClickListener(this);
        rl_fangan1.setOnClickListener(this);
        rl_fangan2.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_jian.setOnClickListener(this);
        tv_rightbuy.setOnClickListener(this);
    }

    @Override
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.rl_fangan1:
                type = "1";
                rl_fangan1.setBackgroundResource(R.drawable.bg_tuiguang_yeschecked);
                rl_fangan2.setBackgroundResource(R.drawable.bg_tuiguang_nochecked);
                // The total uses the days shown in tv_number and the new plan price, leaving day
                // unchanged; 20 days at a price of 3.5 shows 70.0.
                tv_sumMoney.setText("" + Double.parseDouble(tv_number.getText().toString()) * money1);
                break;
            case R.id.rl_fangan2:
                type = "2";
                rl_fangan2.setBackgroundResource(R.drawable.bg_tuiguang_yeschecked);
                rl_fangan1.setBackgroundResource(R.drawable.bg_tuiguang_nochecked);
                tv_sumMoney.setText("" + Double.parseDouble(tv_number.getText().toString()) * money2);
                break;
            case R.id.iv_add:
                // Each tap adds 10 days and reprices with the current plan; from 0 days at money1
                // 2.0 it shows 10 and 20.0.
                if (type.equals("1")) {
                    day = day + 10;
                    money = day * money1;
                    tv_number.setText("" + day);
                    tv_sumMoney.setText("" + money);
                } else {
                    day = day + 10;
                    money = day * money2;
                    tv_number.setText("" + day);
                    tv_sumMoney.setText("" + money);
                }
                break;
            case R.id.iv_jian:
                // Both checks read the shown count, so decreasing stops at 10 days; from 30 one
                // tap gives 20.
                if (Double.parseDouble(tv_number.getText().toString()) <= 0) {
                    toast("不能再少了");
                    return;
                } else if (Double.parseDouble(tv_number.getText().toString()) <= 10) {
                    toast("购买天数最低限度是10天额");
                    return;
                } else {
                    if (type.equals("1")) {
                        day = day - 10;
                        money = day * money1;
                        tv_number.setText("" + day);
                        tv_sumMoney.setText("" + money);
                    } else {
                        day = day - 10;
                        money = day * money2;
                        tv_number.setText("" + day);
                        tv_sumMoney.setText("" + money);
                    }
                }
                break;
            case R.id.tv_rightbuy:
                // Starting from 0 days this blocks ordering until the add button has been tapped
                // at least once.
                if (Double.parseDouble(tv_number.getText().toString()) < 10) {
                    //提醒我要买超过10天的套餐
                    toast("购买天数不能小于10天额");
                    return;
                } else {
                    right_xiaorder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The plan request carries no parameters.
     */
    private HashMap<String, Object> setBody () {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        return stringObjectHashMap;
    }

    private void show_list () {
        RetrofitFactory.getInstance()
                .tuiguang_fangan(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse (Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            FanganBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<FanganBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                // Plans map by position: the first entry is plan 1 and the second
                                // is plan 2. Any further entries are ignored, and a missing plan
                                // is priced 0.
                                if (data.getData().size() == 1) {
                                    money1 = data.getData().get(0).getMoney();
                                    tv_money1.setText(data.getData().get(0).getMoney() + "");
                                    tv_money2.setText("0.0");
                                    money2 = 0;
                                } else if (data.getData().size() > 1) {
                                    money1 = data.getData().get(0).getMoney();
                                    money2 = data.getData().get(1).getMoney();
                                    tv_money1.setText(data.getData().get(0).getMoney() + "");
                                    tv_money2.setText(data.getData().get(1).getMoney() + "");
                                } else {
                                    money1 = 0;
                                    money2 = 0;
                                    tv_money1.setText("0.0");
                                    tv_money2.setText("0.0");
                                }
                            } else {
                                toast(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure (Call<Object> call, Throwable t) {
                        toast("网络繁忙，请稍后再试...");
                    }
                });
    }

    /**
     * Also opens the loading dialog, which the right_xiaorder callbacks close. Days and money are
     * sent as the shown text, such as "20" and "40.0". City and area are joined with "", so a null
     * becomes "null".
     */
    private HashMap<String, Object> setxiugaiBody () {
        DialogUtils.showDialog(context2, "正在请求中...");
        HashMap<String, Object> body = new HashMap<>();
        body.put("release_id", getIntent().getStringExtra("msgid"));
        body.put("money", tv_sumMoney.getText().toString());
        body.put("day", tv_number.getText().toString());
        body.put("user_id", SharePreferencesUtil.getStr(context2, "USER_ID"));
        body.put("type", type);
        body.put("city",""+LocationHelper.getInstance(context2).getCity());
        body.put("area", ""+LocationHelper.getInstance(context2).getAreay());
        Log.e("body", "" + body.toString());
        return body;
    }

    public void right_xiaorder () {
        RetrofitFactory.getInstance()
                .xia_order(setxiugaiBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse (Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            TuiguangOrderBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<TuiguangOrderBeen>() {
                            }.getType());
                            // Price, order number and time passed on come from the server reply,
                            // not from the totals computed on this screen.
                            if (data.getCode() == 0) {
                                toast("下单成功，请先去支付！");
                                Intent xiugaiintent = new Intent(context2, PaymentActivity.class);
                                xiugaiintent.putExtra("order_price", data.getData().getMoney() + "");
                                xiugaiintent.putExtra("order_sn", data.getData().getOrder_no() + "");
                                xiugaiintent.putExtra("order_time", data.getData().getAddtime() + "");
                                startActivity(xiugaiintent);
                            } else {
                                toast(data.getMsg());
                            }

                        } else {
                            // A reply with a non-success HTTP status gets only a generic message.
                            toast("数据请求失败...");
                        }
                    }

                    @Override
                    public void onFailure (Call<Object> call, Throwable t) {
                        DialogUtils.dismiss();
                        toast("网络繁忙，请稍后再试...");
                    }
                });
    }
}
