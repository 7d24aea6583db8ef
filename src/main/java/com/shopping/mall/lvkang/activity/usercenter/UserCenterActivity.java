/*
 * Runs the user's personal-center screen. It loads the account summary with a NoHttp POST on every
 * resume and fills the balance, bonus, dou and agent rows from it. Order badge counts come from a
 * Retrofit call made once at creation. Clicks are routed to many detail screens, and the avatar
 * can be replaced from the album or the camera: the picture is compressed, uploaded, and the
 * account summary is then fetched again. All NoHttp replies share one onResponseListener that
 * tells requests apart by their what code (5 user info, 15 avatar upload), while get_userinfo
 * holds the last parsed summary that click handlers read.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.fragment.ShouhouFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitFahuoFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitShouhuoFragment;
import com.shopping.mall.lvkang.activity.home.HomeTypeActivity;
import com.shopping.mall.lvkang.activity.home.MySametownFabuActivity;
import com.shopping.mall.lvkang.activity.kangle.AreaDailiListActivity;
import com.shopping.mall.lvkang.activity.kangle.BecomeDailiActivity;
import com.shopping.mall.lvkang.activity.kangle.BindNewTopActivity;
import com.shopping.mall.lvkang.activity.kangle.ConvertibleDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.CumulativeDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.CumulativeGainDoudouActivity;
import com.shopping.mall.lvkang.activity.kangle.JiankangBaoActivity;
import com.shopping.mall.lvkang.activity.kangle.MySuperiorActivity;
import com.shopping.mall.lvkang.activity.kangle.MynewSuperiorActivity;
import com.shopping.mall.lvkang.activity.kangle.NewTeamActivity;
import com.shopping.mall.lvkang.activity.kangle.SafeCenterActivity;
import com.shopping.mall.lvkang.activity.kangle.ShopMangerActivity;
import com.shopping.mall.lvkang.activity.userliushui.CostScoreActivity;
import com.shopping.mall.lvkang.activity.userliushui.FragmentVip;
import com.shopping.mall.lvkang.activity.userliushui.UserjinDetailActivity;
import com.shopping.mall.lvkang.activity.userliushui.WastQuanActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.helper.PhotoHelper;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.EarrinShouyi;
import com.shopping.mall.lvkang.model.GetUserinfo;
import com.shopping.mall.lvkang.model.bean.OrderNumBeen;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.bean.ShopDetailBeen;
import com.shopping.mall.lvkang.utils.BitmapUtil;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.FileUtil;
import com.shopping.mall.lvkang.utils.FileUtils;
import com.shopping.mall.lvkang.utils.IntentUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.PhotoUtil;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.icon.CircleImageView;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 用户个人中心界面
 */

public class UserCenterActivity extends BaseActivity {
    private static final int PHOTO_CODE = 111;
    @BindView(R.id.btn_setting)
    ImageView btn_setting;
    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    @BindView(R.id.text_user_name)
    TextView text_user_name;
    @BindView(R.id.text_user_nicheng)
    TextView text_user_nicheng;
    @BindView(R.id.text_user_vipval)
    TextView text_user_vipval;
    @BindView(R.id.text_user_daili)
    TextView text_user_daili;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_bonus)
    LinearLayout ll_bonus;
    @BindView(R.id.ll_voucher)
    LinearLayout ll_voucher;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_bonus)
    TextView tv_bonus;
    @BindView(R.id.tv_voucher)
    TextView tv_voucher;
    @BindView(R.id.tv_dikouquan)
    TextView tv_dikouquan;
    @BindView(R.id.tv_qiandao)
    TextView tv_qiandao;
    @BindView(R.id.tv_lvdouteam)
    TextView tv_lvdouteam;
    @BindView(R.id.tv_neworder)
    TextView tv_neworder;
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;
    @BindView(R.id.tv_shopManger)
    TextView tv_shopManger;
    @BindView(R.id.tv_ScoreManger)
    TextView tv_ScoreManger;
    @BindView(R.id.rl_tv_myguo)
    RelativeLayout rl_tv_myguo;
    @BindView(R.id.tv_new_team)
    TextView tv_new_team;
    @BindView(R.id.tv_shenqing_daili)
    TextView tv_shenqing_daili;
    @BindView(R.id.tv_order1)
    TextView tv_order1;
    @BindView(R.id.tv_order2)
    TextView tv_order2;
    @BindView(R.id.tv_order3)
    TextView tv_order3;
    @BindView(R.id.tv_order4)
    TextView tv_order4;
    @BindView(R.id.tv_my2)
    TextView tv_my2;
    @BindView(R.id.tv_my3)
    TextView tv_my3;
    @BindView(R.id.tv_my4)
    TextView tv_my4;
    @BindView(R.id.tv_my5)
    TextView tv_my5;
    @BindView(R.id.tv_my6)
    TextView tv_my6;
    @BindView(R.id.tv_my7)
    TextView tv_my7;
    @BindView(R.id.tv_my8)
    TextView tv_my8;
    @BindView(R.id.tv_my9)
    TextView tv_my9;

    @BindView(R.id.tv_my10)
    TextView tv_my10;
    @BindView(R.id.tv_order5)
    TextView tv_order5;
    int number = 0;
    private android.app.AlertDialog comfirmDialog;
    @BindView(R.id.tv_today_getShouyi)
    TextView tv_today_getShouyi;
    @BindView(R.id.tv_sum_getShouyi)
    TextView tv_sum_getShouyi;
    @BindView(R.id.tv_kezhuan_balance)
    TextView tv_kezhuan_balance;
    @BindView(R.id.tv_leiji_xiaofei)
    TextView tv_leiji_xiaofei;
    @BindView(R.id.tv_mytop)
    TextView tv_mytop;
    @BindView(R.id.tv_mynewtop)
    TextView tv_mynewtop;
    @BindView(R.id.tv_bing_top)
    TextView tv_bing_top;
    @BindView(R.id.tv_orderNum1)
    TextView tv_orderNum1;
    @BindView(R.id.tv_orderNum2)
    TextView tv_orderNum2;
    @BindView(R.id.tv_orderNum3)
    TextView tv_orderNum3;
    @BindView(R.id.tv_orderNumAll)
    TextView tv_orderNumAll;
    @BindView(R.id.ll_leiji_xiaofei)
    LinearLayout ll_leiji_xiaofei;
    @BindView(R.id.ll_today_getShouyi)
    LinearLayout ll_today_getShouyi;
    @BindView(R.id.ll_sum_getShouyi)
    LinearLayout ll_sum_getShouyi;
    @BindView(R.id.ll_kezhuan_balance)
    LinearLayout ll_kezhuan_balance;
    @BindView(R.id.iv_user_star)
    ImageView ivUserStar;

    /**
     * Last account summary parsed from a what=5 reply; stays null until the first HTTP 200 reply
     * arrives, so click handlers that read it check it for null and for code "0" first.
     */
    GetUserinfo get_userinfo;
    private Dialog dialogBreak;
    private String titleContent;
    private EarrinShouyi earrinShouyi;
    AlertDialog alertDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always count as the first of a pair.
     */
    private long longexitTime = 0;//用于判断第一次和第二次的相隔时间

    /**
     * Used by the Retrofit callbacks, which receive the body as a plain Object: it is written back
     * to JSON and then read again as the target bean type.
     */
    Gson gson = new Gson();
    /**
     * Copied from the server's new_leader field on each user-info reply; while it is 0 the
     * bind-superior entry opens its screen, any other value shows a toast instead.
     */
    private int newLead = 0;
    //是否是代理商
    @BindView(R.id.ll_dali_money)
    LinearLayout ll_dali_money;
    @BindView(R.id.tv_daili_money)
    TextView tv_daili_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        // Restores the camera output path saved by onSaveInstanceState, so a camera result
        // delivered after the activity was recreated still finds its file in onActivityResult.
        String savedPicPath = savedInstanceState == null ? null : savedInstanceState.getString("picFile");
        if (savedPicPath != null) {
            picFile = new File(savedPicPath);
        }
        initViews();
        // Runs after ButterKnife.bind because it sets listeners on the bound views; binding later
        // would leave these fields null here.
        initEvents();

            // Order badge counts are fetched only here, once per creation, unlike the account
            // summary, which onResume refreshes every time the screen comes back.
            showorderSum();


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the path of the pending camera file; without it picFile would be null after
        // recreation and the camera result handler would fail.
        super.onSaveInstanceState(outState);
        if (picFile != null) {
            outState.putString("picFile", picFile.getAbsolutePath());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key only on ACTION_DOWN, so one physical press counts once. Example:
        // longexitTime is 0, the first press at 10000 ms gives a gap over 2000, shows the hint and
        // stores 10000; a press at 11500 gives 1500 and exits. A gap of exactly 2000 also exits.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - longexitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                //并记录下本次点击“返回键”的时刻，以便下次进行判断
                longexitTime = System.currentTimeMillis();
            } else {
                // Finishes this screen and then ends the whole process, so a second press closes
                // the app instead of returning to earlier screens.
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account summary each time the screen is shown, so changes made on screens
        // opened from here show up on return.
        initdata();
    }

    @Override
    protected void initViews() {
        //暂无
    }

    @Override
    protected void initEvents() {
        // Every listener points at this activity's onClick, which switches on the view id; a view
        // left out here never reaches its case below.
        btn_setting.setOnClickListener(this);
        image_circle.setOnClickListener(this);
        tv_new_team.setOnClickListener(this);
        tv_bing_top.setOnClickListener(this);
        tv_shenqing_daili.setOnClickListener(this);
        rl_tv_myguo.setOnClickListener(this);
        tv_order1.setOnClickListener(this);
        tv_order2.setOnClickListener(this);
        tv_order3.setOnClickListener(this);
        tv_order4.setOnClickListener(this);
        tv_order5.setOnClickListener(this);
        tv_my2.setOnClickListener(this);
        tv_my3.setOnClickListener(this);
        tv_my4.setOnClickListener(this);
        tv_my5.setOnClickListener(this);
        tv_my6.setOnClickListener(this);
        tv_my7.setOnClickListener(this);
        tv_my8.setOnClickListener(this);
        tv_my9.setOnClickListener(this);
        tv_my10.setOnClickListener(this);
        ll_bonus.setOnClickListener(this);
        ll_dali_money.setOnClickListener(this);
        ll_voucher.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
        tv_shopManger.setOnClickListener(this);
        tv_ScoreManger.setOnClickListener(this);
        ll_sum_getShouyi.setOnClickListener(this);
        ll_kezhuan_balance.setOnClickListener(this);
        ll_leiji_xiaofei.setOnClickListener(this);
        tv_mytop.setOnClickListener(this);
        tv_mynewtop.setOnClickListener(this);
        tv_lvdouteam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One switch handles all bound views. Most cases only start a screen; a few first need a
        // valid get_userinfo and pass its fields as extras.
        switch (v.getId()) {
            case R.id.btn_setting:
                // Opens profile details only after a successful summary load; otherwise the tap
                // does nothing.
                if (get_userinfo != null && "0".equals(get_userinfo.getCode())) {
                    Intent intent = new Intent(this, UserSettingDetailsAactivty.class);//个人详情
                    intent.putExtra("address", get_userinfo.getData().getAddress());
                    // The "" + prefix turns numeric or null values into text; a null field arrives
                    // at the next screen as the text "null".
                    intent.putExtra("sex", "" + get_userinfo.getData().getSex());
                    intent.putExtra("province", get_userinfo.getData().getProvince_name());
                    intent.putExtra("city", get_userinfo.getData().getCity_name());
                    intent.putExtra("district", get_userinfo.getData().getDistrict_name());
                    intent.putExtra("name", get_userinfo.getData().getName());
                    intent.putExtra("zipcode", get_userinfo.getData().getZipcode());
                    intent.putExtra("qq", "" + get_userinfo.getData().getQq_number());
                    intent.putExtra("wx", "" + get_userinfo.getData().getWeixin());
                    com.umeng.socialize.utils.Log.e("qq", "" + get_userinfo.getData().getQq_number());
                    com.umeng.socialize.utils.Log.e("wx", "" + get_userinfo.getData().getWeixin());
                    intent.putExtra("provinceID", get_userinfo.getData().getProvince());
                    intent.putExtra("cityID", get_userinfo.getData().getCity());
                    intent.putExtra("districtID", get_userinfo.getData().getDistrict());
                    startActivity(intent);
                }
                break;
            case R.id.image_circle://点击修改头像
                // Opens the bottom picker for album, camera or cancel.
                getPopWindow();
                break;
            case R.id.ll_register_integral://注册返豆
                if ("0".equals(get_userinfo.getCode())) {
                    Intent intent6_name = new Intent(this, UserCenterBottomActivity.class);
                    intent6_name.putExtra("type", "1");
                    intent6_name.putExtra("money", "" + get_userinfo.getData().getBonus_sum());
                    startActivity(intent6_name);
                }
                break;
            case R.id.ll_accumulated_earnings://累计收益
                if ("0".equals(get_userinfo.getCode())) {
                    Intent intent9_name = new Intent(this, UserCenterBottomActivity.class);
                    intent9_name.putExtra("type", "4");
                    intent9_name.putExtra("money", get_userinfo.getData().getTeam_award());
                    startActivity(intent9_name);
                }
                break;
            case R.id.ll_dali_money://分红金
                // Opens the same detail screen as the ll_bonus case; only the type extra differs,
                // "9" here and "00" there.
                Intent intentgold=new Intent(this,UserjinDetailActivity.class);
                intentgold.putExtra("type","9");
                startActivity(intentgold);
                break;
            case R.id.tv_order5://全部订单
                     Intent intent_orderall=new Intent(this,UserCenterOrderActivity.class);
                     startActivity(intent_orderall);
                break;
            // Each order entry opens its own screen with a fixed type extra: "1111" here, "1" for
            // tv_order3, "4" for tv_order2 and "1" for tv_order1.
            case R.id.tv_order4://商家售后
                Intent intent_order4=new Intent(this,ShouhouFragment.class);
                intent_order4.putExtra("type","1111");
                startActivity(intent_order4);
                break;
            case R.id.tv_order3:
                Intent intent_order3=new Intent(this,WaitShouhuoFragment.class);
                intent_order3.putExtra("type","1");
                startActivity(intent_order3);
                break;
            case R.id.tv_order2:
                Intent intent_order2=new Intent(this,WaitFahuoFragment.class);
                intent_order2.putExtra("type","4");
                startActivity(intent_order2);
                break;
            case R.id.tv_mytop://我的上级
                Intent intent_top=new Intent(this,MySuperiorActivity.class);
                startActivity(intent_top);
                break;
            case R.id.tv_mynewtop://我的新上级
                Intent intent_top2=new Intent(this,MynewSuperiorActivity.class);
                startActivity(intent_top2);
                break;
            case R.id.tv_order1://待付款
                Intent intent_order1=new Intent(this,WaitMoneyFragment.class);
                intent_order1.putExtra("type","1");
                startActivity(intent_order1);
                break;
            case R.id.ll_sum_getShouyi://累计收益
                Intent intent_leiji=new Intent(this,CumulativeGainDoudouActivity.class);
                startActivity(intent_leiji);
                break;
            case R.id.tv_ScoreManger://兑换券明细
                Intent intent_score=new Intent(this,WastQuanActivity.class);
                startActivity(intent_score);
                break;
            case R.id.ll_leiji_xiaofei://总消费
                Intent intent_xiaofei=new Intent(this,CumulativeDoudouActivity.class);
                startActivity(intent_xiaofei);
                break;
            case R.id.tv_shopManger://店铺管理
                Intent intent_dianpu=new Intent(this,ShopMangerActivity.class);
                startActivity(intent_dianpu);
                break;
            case R.id.rl_tv_myguo:
                // Leaves without opening anything until the summary has loaded, because the
                // health_bag count is read from it.
                if (get_userinfo == null || get_userinfo.getData() == null) {
                    break;
                }
                Intent intentguo = new Intent(this, JiankangBaoActivity.class);
                intentguo.putExtra("guo_num", "" + get_userinfo.getData().getHealth_bag());
                startActivity(intentguo);
                break;
            case R.id.tv_my2:
                Bundle bundle = new Bundle();
                // Opens the shared category screen with a fixed type_id and title passed in a
                // Bundle through IntentUtils.
                bundle.putString("type_id", "674");
                bundle.putString("title", "优享专区");
                IntentUtils.startActivity(HomeTypeActivity.class, bundle);
                break;
            case R.id.tv_my3:
                //我的转换
                IntentUtils.startActivity(TransitionActivity.class);
                break;
            case R.id.ll_bonus://注册积分
                Intent intentjin=new Intent(this,UserjinDetailActivity.class);
                intentjin.putExtra("type","00");
                startActivity(intentjin);
                break;
            case R.id.ll_kezhuan_balance://支出的豆损豆
                Intent intent_kezhuan=new Intent(this,ConvertibleDoudouActivity.class);
                startActivity(intent_kezhuan);
                break;
            case R.id.ll_voucher://今日兑换金
                Intent intentquans=new Intent(this,CostScoreActivity.class);
                startActivity(intentquans);
                break;
            case R.id.tv_register_integral://金额提现
                Intent intentTixian = new Intent(this, TianxianActivcty.class);
                intentTixian.putExtra("nullc", "");
                startActivity(intentTixian);
                break;
            case R.id.ll_balance://可用晨钻
                break;

            case R.id.tv_my4://金额提现
                // Needs a successful summary, because the withdrawal screen is filled with the
                // bank, Alipay and WeChat fields from it; otherwise only a toast is shown.
                if (get_userinfo != null && "0".equals(get_userinfo.getCode())) {
                    Intent intent = new Intent(this, UseeCentenFiveActivity.class);
                    intent.putExtra("bank_name", get_userinfo.getData().getBank_name());
                    intent.putExtra("bank_account", get_userinfo.getData().getBank_account());
                    intent.putExtra("bank_address", get_userinfo.getData().getBank_address());
                    intent.putExtra("name", get_userinfo.getData().getBname());
                    intent.putExtra("weixin_account", get_userinfo.getData().getWeixin_account());
                    intent.putExtra("alipay_account", get_userinfo.getData().getAlipay_account());
                    intent.putExtra("alipay_name", get_userinfo.getData().getAlipay_name());
                    startActivity(intent);
                } else {
                    ToastUtil.makeText(this, "你还没有完善个人信息额");
                }
                break;
            case R.id.tv_my5:
                //我的下级
                Intent intentteam = new Intent(this, FragmentVip.class);
                startActivity(intentteam);
                break;
            case R.id.tv_shenqing_daili:
                Intent intent8 = new Intent(this, BecomeDailiActivity.class);//申请成为代理
                startActivity(intent8);
                break;
            case R.id.tv_my6:
                //收货地址
                IntentUtils.startActivity(GoodsReceiptActivity.class);

                break;
            case R.id.tv_my7:
                // Passes the avatar URL, name, referral code, mobile and referral URL from the
                // summary; nothing happens if the summary is missing or its code is not "0".
                if (get_userinfo != null && "0".equals(get_userinfo.getCode())) {
                    Intent intent = new Intent(this, CreateCodeActivity.class);
                    intent.putExtra("imaeurl", get_userinfo.getData().getHead_pic());
                    intent.putExtra("name", "" + get_userinfo.getData().getName());
                    intent.putExtra("re_code", "" + get_userinfo.getData().getRe_code());
                    intent.putExtra("myphone", "" + get_userinfo.getData().getMobile());
                    intent.putExtra("url", get_userinfo.getData().getRe_url());
                    startActivity(intent);
                }
                break;
            case R.id.tv_my10:
                // Asks for confirmation first; logError runs only if the user presses continue in
                // that dialog.
                showDialogBreak(UserCenterActivity.this);

                break;
            case R.id.tv_my8:
                //安全中心
                IntentUtils.startActivity(SafeCenterActivity.class);
                break;
            case R.id.tv_my9:
                //服务中心
                IntentUtils.startActivity(CenterServiceActivity.class);
                break;
            case R.id.tv_new_team:
                Intent intent11 = new Intent(this, NewTeamActivity.class);//新晋团队
                startActivity(intent11);
                break;
            case R.id.tv_fabu:
                Intent intent_town = new Intent(this, MySametownFabuActivity.class);//我的发布
                startActivity(intent_town);
                break;
            case R.id.tv_lvdouteam:
                Intent intent_lvdou = new Intent(this, AreaDailiListActivity.class);
                startActivity(intent_lvdou);
                break;
            case R.id.tv_bing_top:
                // newLead comes from the last summary, so before the first reply it is still 0 and
                // the bind screen opens.
                if (newLead == 0) {
                    Intent intent7 = new Intent(this, BindNewTopActivity.class);//绑定新上级
                    startActivity(intent7);
                } else {
                    toast("你已经绑定过上级了");
                }
                break;

        }
    }

    private void initdata() {
        // Without a network connection only a toast is shown; no request is queued and the
        // previous values stay on screen.
        if (!ConsUtils.isNetworkConnected(context)) {
            //暂无网络
            toast(getString(R.string.str_no_network));
        } else {
            // A new wait dialog is created for each request; onStart shows it and onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            //请求数据
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_USER_INFO, RequestMethod.POST);
            request.add(PostData.mobile, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            // The sign is the MD5 of mobile + token + user_id + PostData.key, joined in that
            // order; the server check only matches if this order is kept.
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "USER_MOBILE") + SharePreferencesUtil.getStr(this, "TOKEN") + SharePreferencesUtil.getStr(this, "USER_ID") + PostData.key));
            // Connect and read timeouts are both 8000 ms.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Queued with what=5, which onSucceed uses to parse the reply as GetUserinfo.
            requestQueue.add(5, request, onResponseListener);
        }
    }

    /**
     * 成为代理商
     */
    private void set_spokesman() {
        if (!ConsUtils.isNetworkConnected(context)) {
            //暂无网络
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            //请求数据
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.SET_SPOkESMAN, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(this, "TOKEN") + SharePreferencesUtil.getStr(this, "USER_ID") + PostData.key));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(14, request, onResponseListener);
        }
    }

   //点击修改头像
    public void getPopWindow() {
        // Builds the avatar source picker as a full-width sheet at the bottom of the screen. Each
        // button checks its own runtime permission before starting the matching intent.
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.pic_choose_dialog, null);
        Button album = (Button) dialog.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialog.findViewById(R.id.choose_by_photo);
        Button cancel = (Button) dialog.findViewById(R.id.choose_cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album pick asks for WRITE_EXTERNAL_STORAGE first; if it must be requested,
                // request code 1 lets onRequestPermissionsResult continue with the same pick
                // afterwards.
                if (ContextCompat.checkSelfPermission(UserCenterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When this activity is embedded in a parent activity, the permission request
                    // is made on the parent instead of on this one.
                    ActivityCompat.requestPermissions(getParent() != null ? getParent() : UserCenterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    picChooseDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, IMAG_CODE);
                }

            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path asks for CAMERA with request code 2; case 2 of
                // onRequestPermissionsResult repeats the steps below once it is granted, so both
                // copies must change together.
                if (ContextCompat.checkSelfPermission(UserCenterActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getParent() != null ? getParent() : UserCenterActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    picChooseDialog.dismiss();
                    // The photo is taken only when external storage is mounted; otherwise the
                    // dialog closes and nothing else happens.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File path = ConsUtils.getAlbumStorageDir("DDHD");
                        DateFormat format = new DateFormat();
                        // The file name is the current time as yyyyMMdd_hhmmss plus ".jpg",
                        // created in the internal cache folder that FileUtils returns.
                        String picFileName = format.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        picFile = FileUtils.getInternalCacheDirectory(context, picFileName);
                        try {
                            // Any file with the same name is deleted, then an empty file is
                            // created, so the camera writes into a fresh file.
                            if (picFile.exists()) {
                                picFile.delete();
                            }
                            picFile.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Uri imageUri = null;
                        if (android.os.Build.VERSION.SDK_INT >= 24){//Android 7.0（API level 24）更改
                            imageUri = FileProvider.getUriForFile(UserCenterActivity.this, "com.shopping.mall.lvkang.FileProvider2", picFile);
                        }else{
                            imageUri = Uri.fromFile(picFile);
                            Log.e("imageUri", imageUri.toString());
                        }
                        Log.e("imageUri", imageUri.toString());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the full picture to imageUri; the result comes back as
                        // request code 1, and onActivityResult reads it from picFile.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        ((Activity) context).startActivityForResult(intent, 1);
                    }
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });
        // The window is set up after the listeners: the inflated view becomes its content, at the
        // bottom, full width with wrapped height.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(dialog);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        // A tap outside the sheet closes it, the same as the cancel button.
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    /**
     * Kept as a field because the button listeners and onRequestPermissionsResult both dismiss it.
     */
    private Dialog picChooseDialog;
    private final int permissionCode = 100;
    /**
     * Request code for the album pick, handled by the IMAG_CODE case in onActivityResult.
     */
    private static final int IMAG_CODE = 222;
    /**
     * Target file for the camera picture; it is set before the camera intent starts and read again
     * when the result arrives.
     */
    private File picFile;
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only codes 1 (storage, for the album) and 2 (camera) are handled; both continue the
        // action the user chose in the picker.
        switch (requestCode) {
            // Repeats the album pick from getPopWindow once storage access is granted; on denial a
            // toast is shown.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picChooseDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, IMAG_CODE);
                } else {
                    Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                break;
            // Repeats the camera steps from getPopWindow; if external storage is not mounted, a
            // toast is shown instead.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picChooseDialog.dismiss();
                    String picFileName;
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File path = ConsUtils.getAlbumStorageDir("DDHD");
                        DateFormat format = new DateFormat();
                        picFileName = format.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                        picFile = FileUtils.getInternalCacheDirectory(context, picFileName);
                        try {
                            if (picFile.exists()) {
                                picFile.delete();
                            }
                            picFile.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Uri imageUri = null;
                        if (android.os.Build.VERSION.SDK_INT >= 24){//Android 7.0（API level 24）更改
                            imageUri = FileProvider.getUriForFile(this, "com.shopping.mall.lvkang.FileProvider2", picFile);
                        }else{
                            imageUri = Uri.fromFile(picFile);
                            Log.e("imageUri", imageUri.toString());
                        }
                        Log.e("imageUri", imageUri.toString());
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        ((Activity) context).startActivityForResult(intent, 1);
                    } else {
                        Toast.makeText(this, "系统繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the avatar unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Request code 1 is the camera capture. The picture is already in picFile, so data
                // is not read here.
                netPath.add(picFile.getAbsolutePath());
                // Asks the media scanner to index the new photo so it can show up in the gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                // The compressed copy always goes to touxiang.jpg in the internal cache, replacing
                // the previous upload each time.
                String targepath = FileUtil.getInternalCacheDirectory(UserCenterActivity.this, "touxiang.jpg").getPath();
                changeHeadImg(picFile.getAbsolutePath(),targepath);
                // The local picture is shown at once; after a successful upload, initdata reloads
                // the server copy into the same view.
                Glide.with(this).load(picFile.getAbsolutePath()).into(image_circle);

                break;
            case IMAG_CODE:
                String mPhotoPath = null;
                if (data != null) {
                    PhotoHelper helper = new PhotoHelper();
                    // Album results carry a content reference in data, and PhotoHelper turns it
                    // into a file path for compressing and uploading.
                    mPhotoPath = helper.getImagepath(data);
                }
                Glide.with(this).load(mPhotoPath).into(image_circle);
                String targePath = FileUtil.getInternalCacheDirectory(UserCenterActivity.this, "touxiang.jpg").getPath();
                changeHeadImg(mPhotoPath,targePath);

                break;
            case 257:
                break;


        }

    }

    private ArrayList<String> netPath = new ArrayList<>();
    //网络请求监听
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The wait dialog is shown only if one exists, is not already showing, and the
            // activity is not finishing, because showing a dialog on a finishing activity throws.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCenterActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies are sorted by the what code given when they were queued: 15 is the avatar
            // upload, 5 the account summary.
            if (what == 15) {
                //修改头像
                int code = response.getHeaders().getResponseCode();
                // Only HTTP 200 replies are parsed; any other status is ignored with no message.
                if (code == 200) {
                    ChanModel changemd = json.fromJson(response.get().toString(), ChanModel.class);
                    // On code "0" the server message is shown and the summary is fetched again so
                    // the new avatar URL is used; any other code only shows the message.
                    if ("0".equals(changemd.getCode())) {
                        toast(changemd.getMsg());
                        initdata();
                    } else {
                        toast(changemd.getMsg());
                    }
                }
            } else if (what == 14) {
                //成为代理商
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ChanModel data = json.fromJson(response.get().toString(), ChanModel.class);
                    Log.e("c1", response.get().toString());
                }
            } else if (what == 5) {
                // what=5 is the account summary queued by initdata.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // The parsed summary replaces the field at once, so click handlers use it even
                    // when its code is not "0".
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    com.umeng.socialize.utils.Log.e("get_userinfo", response.get().toString());
                    if ("0".equals(get_userinfo.getCode())) {
                        //图片
                        Glide.with(UserCenterActivity.this).load(get_userinfo.getData().getHead_pic()).into(image_circle);
                        Glide.with(UserCenterActivity.this).load(get_userinfo.getData().getHead_pic()).placeholder(R.drawable.kl_logo).into(image_circle);
                        Glide.with(UserCenterActivity.this).load(get_userinfo.getData().getHead_pic()).error(R.drawable.kl_logo).into(image_circle);
                        // Stored for the bind-superior click; see the newLead field.
                        newLead = get_userinfo.getData().getNew_leader();
                        // Zero or negative totals show "0.0"; positive ones show the server text
                        // unchanged. Example: "-3.5" becomes "0.0", while "12.30" shows as
                        // "12.30".
                        if (Double.parseDouble(get_userinfo.getData().getTotal()) <= 0) {
                            tv_balance.setText("0.0");
                        } else {
                            tv_balance.setText(get_userinfo.getData().getTotal());
                        }
                        // Same rule as the balance: distribution_money that parses to 0 or less
                        // shows "0.0".
                        if (Double.parseDouble(get_userinfo.getData().getDistribution_money()) <= 0) {
                            tv_bonus.setText("0.0");
                        } else {
                            tv_bonus.setText(get_userinfo.getData().getDistribution_money());
                        }

                        // The points value is shown exactly as the server sends it.
                        tv_dikouquan.setText(get_userinfo.getData().getPay_points());
                        //会员ID
                        text_user_name.setText("会员ID:" + get_userinfo.getData().getRe_code());
                        // Shows a welcome line with the name, or a placeholder when the name is
                        // null or empty.
                        if (!TextUtils.isEmpty(get_userinfo.getData().getName())) {
                            text_user_nicheng.setText("欢迎您," + get_userinfo.getData().getName());
                        } else {
                            text_user_nicheng.setText("昵称：暂无");
                        }
                        //会员等级:
                        text_user_vipval.setText("会员等级:" + get_userinfo.getData().getNewlevel());

                        // is_dai 0 hides the agent label and the dividend row; any other value
                        // shows both, with where_dai in the label and dai_money in the amount.
                        if (get_userinfo.getData().getIs_dai() == 0) {
                            text_user_daili.setVisibility(View.GONE);
                            ll_dali_money.setVisibility(View.GONE);
                        } else {
                            text_user_daili.setVisibility(View.VISIBLE);
                            text_user_daili.setText("(代理商:" + get_userinfo.getData().getWhere_dai() + ")");
                            ll_dali_money.setVisibility(View.VISIBLE);
                            tv_daili_money.setText(get_userinfo.getData().getDai_money());
                        }

                        //累计收益领取兜兜
                        if (get_userinfo.getData().getDou_money() == null || get_userinfo.getData().getDou_money().equals("null") || get_userinfo.getData().getDou_money().equals("")) {
                            // The dou_money value shows "0.00" when it is null, the text "null" or
                            // empty; otherwise the server text is shown unchanged. The three
                            // blocks below follow the same rule.
                            tv_today_getShouyi.setText("0.00");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_today_getShouyi.setText(get_userinfo.getData().getDou_money());
                        }

                        //累计总收益
                        if (get_userinfo.getData().getDou_total() == null || get_userinfo.getData().getDou_total().equals("null") || get_userinfo.getData().getDou_total().equals("")) {
                            // Same rule for dou_total.
                            tv_sum_getShouyi.setText("0.00");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_sum_getShouyi.setText(get_userinfo.getData().getDou_total());
                        }
                        //累计转换兜兜
                        if (get_userinfo.getData().getDou_zhuan() == null || get_userinfo.getData().getDou_zhuan().equals("null") || get_userinfo.getData().getDou_zhuan().equals("")) {
                            // Same rule for dou_zhuan.
                            tv_kezhuan_balance.setText("0.00");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_kezhuan_balance.setText(get_userinfo.getData().getDou_zhuan());
                        }

                        //累计消费兜兜
                        if (get_userinfo.getData().getXiao_dou_total() == null || get_userinfo.getData().getXiao_dou_total().equals("null") || get_userinfo.getData().getXiao_dou_total().equals("")) {
                            // Same rule for xiao_dou_total.
                            tv_leiji_xiaofei.setText("0.00");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_leiji_xiaofei.setText(get_userinfo.getData().getXiao_dou_total());
                        }

                    } else if ("参数错误！".equals(get_userinfo.getMsg())) {
                        // This message is treated as the session being used elsewhere. The dialog
                        // is built only once and reused, so repeated replies do not stack new
                        // dialogs.
                        if (comfirmDialog == null) {
                            comfirmDialog = new android.app.AlertDialog.Builder(UserCenterActivity.this)
                                    .setTitle("温馨提示")
                                    .setIcon(R.drawable.zhifu_sc)
                                    .setMessage("你的账号在异地登陆了，已被迫下线，需要重新登陆！")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intentlog = new Intent(UserCenterActivity.this, LogActivity.class);
                                            startActivity(intentlog);
                                        }
                                    })
                                    .create();
                        }
                        // Confirming opens the login screen without finishing this one; cancel
                        // only closes the dialog.
                        comfirmDialog.show();

                    }
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {
            // Called for every request, whether it succeeded or failed, so the wait dialog closes
            // either way.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    private void changeHeadImg(String mPhotoPath, String targetPath) {
        // Compresses the chosen picture and uploads it as the new avatar; without a network
        // connection only a toast is shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            //暂无网络
            toast(getString(R.string.str_no_network));
        } else {
            // Writes a compressed copy of mPhotoPath to targetPath, with 30 as the compression
            // argument.
            PhotoUtil.compressImage(mPhotoPath, targetPath, 30);


            // The toast shows the size of the compressed file, so the user can see the compression
            // worked before the upload starts.
            File file = new File(targetPath);
            if (file.exists()) {
                ToastUtil.makeText(UserCenterActivity.this,"已获取图片大小"+file.length()+"k,正在努力修改中..");
            }else{
                ToastUtil.makeText(UserCenterActivity.this,"获取失败");
            }

            // This request sends user_id and token with no sign, unlike the summary request.
            mWaitDialog = new WaitDialog(this);
            Request<String> request1 = NoHttp.createStringRequest(NetWorkAddress.EDIT_USER_INFO, RequestMethod.POST);
            request1.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // The compressed file is read back as a bitmap and sent as a binary part named after
            // the file, touxiang.jpg.
            request1.add(PostData.head_pic, new BitmapBinary(BitmapUtil.getimage(targetPath), file.getName()));
            request1.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            request1.setConnectTimeout(8000);
            request1.setReadTimeout(8000);
            // Queued with what=15, so onSucceed handles the reply as an avatar change.
            requestQueue.add(15, request1, onResponseListener);

        }

    }

    /**
     * 显示提示弹框，点击继续后调用 logError
     *
     * @param activity
     */
    public void showDialogBreak(Activity activity) {
        // Builds a centred confirmation dialog; only the continue button goes on to logError.
        dialogBreak = new Dialog(activity, R.style.pic_choose_dialog);
        dialogBreak.setContentView(R.layout.dialog_break_message);
        Button btn_break_close = (Button) dialogBreak.findViewById(R.id.btn_break_close);
        Button btn_jixu = (Button) dialogBreak.findViewById(R.id.btn_jixu);
        btn_jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before logError runs, so it does not stay open behind
                // whatever logError does.
                dialogBreak.dismiss();
                logError(UserCenterActivity.this);

            }
        });
        btn_break_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogBreak.dismiss();

            }
        });
        Window dialogWindow = dialogBreak.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is the screen width minus four times dimen_16. Example: on a 1080 px wide
        // screen where dimen_16 is 48 px, 1080 − 192 = 888 px.
        p.width = dm.widthPixels - 4 * getResources().getDimensionPixelSize(R.dimen.dimen_16);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Tapping outside closes the dialog, the same as the close button.
        dialogBreak.setCanceledOnTouchOutside(true);
        dialogBreak.show();

    }

    //订单数量请求参数
    private HashMap<String, Object> setpBody() {
        // Body for the order-count request: user_id and token from preferences, with no sign.
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    public void showorderSum() {
        // Uses Retrofit instead of the NoHttp queue, so no wait dialog is shown and
        // onResponseListener is not involved.
        RetrofitFactory.getInstance().post_showorderNum(setpBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        // Non-2xx replies and network failures leave the badges as they are.
                        if (response.isSuccessful()) {
                            // The body arrives as a plain Object; it is turned back into JSON and
                            // parsed as OrderNumBeen to reach the typed counts.
                            OrderNumBeen num = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderNumBeen>() {
                            }.getType());
                            if (num.getCode() == 0) {
                                // Entries _$0, _$1 and _$2 feed tv_orderNum1 to 3 with the same
                                // rule: 1–98 shows the number, 99 or more shows "+99", and 0 or
                                // less hides the badge. Example: 98 shows "98", 99 shows "+99", 0
                                // hides it.
                                if (num.getData().get_$0().getNumber() > 0 && num.getData().get_$0().getNumber() < 99) {
                                    tv_orderNum1.setVisibility(View.VISIBLE);
                                    tv_orderNum1.setText("" + num.getData().get_$0().getNumber() + "");
                                } else if (num.getData().get_$0().getNumber() >= 99) {
                                    tv_orderNum1.setVisibility(View.VISIBLE);
                                    tv_orderNum1.setText("+99");
                                } else {
                                    tv_orderNum1.setText("0");
                                    tv_orderNum1.setVisibility(View.GONE);
                                }

                                if (num.getData().get_$1().getNumber() > 0 && num.getData().get_$1().getNumber() < 99) {
                                    tv_orderNum2.setVisibility(View.VISIBLE);
                                    tv_orderNum2.setText("" + num.getData().get_$1().getNumber() + "");
                                } else if (num.getData().get_$1().getNumber() >= 99) {
                                    tv_orderNum2.setVisibility(View.VISIBLE);
                                    tv_orderNum2.setText("+99");
                                } else {
                                    tv_orderNum2.setText("0");
                                    tv_orderNum2.setVisibility(View.GONE);
                                }

                                if (num.getData().get_$2().getNumber() > 0 && num.getData().get_$2().getNumber() < 99) {
                                    tv_orderNum3.setVisibility(View.VISIBLE);
                                    tv_orderNum3.setText("" + num.getData().get_$2().getNumber() + "");
                                } else if (num.getData().get_$2().getNumber() >= 99) {
                                    tv_orderNum3.setVisibility(View.VISIBLE);
                                    tv_orderNum3.setText("+99");
                                } else {
                                    tv_orderNum3.setText("0");
                                    tv_orderNum3.setVisibility(View.GONE);
                                }


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    //判断店铺是否通过
    private HashMap<String, Object> setBannerBean() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return body;
    }

    private void getBannerResult() {
        RetrofitFactory.getInstance().show_dange_shopdetail(setBannerBean())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        ShopDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopDetailBeen>() {
                        }.getType());
                        if (data.getCode() == 0) {
                            tv_shopManger.setVisibility(View.VISIBLE);
                            is_showOrder();
                        } else {
                            tv_shopManger.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * Same body as setpBody: user_id and token.
     */
    private HashMap<String, Object> setp2Body() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;

    }

    /**
     * Shows tv_neworder only when the server reply has code 0; any other code hides it.
     */
    public void is_showOrder() {
        RetrofitFactory.getInstance().show_is_order(setp2Body())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                        // A failed HTTP call or a network error leaves tv_neworder as it was.
                        if (response.isSuccessful()) {
                            ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                            }.getType());
                            // The body is turned back into JSON and read as ScoreBeen; only its
                            // code is checked.
                            if (data.getCode() == 0) {
                                tv_neworder.setVisibility(View.VISIBLE);
                            } else {
                                tv_neworder.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    private void sure_zige() {
        View view = getLayoutInflater().inflate(R.layout.layout_sure_click_head, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(context, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_close = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_jihuo = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_tishi);
        tv_content.setText("你暂未绑定新上级，请先去绑定新上级！");
        tv_jihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent7 = new Intent(UserCenterActivity.this, BindNewTopActivity.class);//绑定新上级
                startActivity(intent7);
                mMyDialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }

    private void checkPermission() {
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i]);
            }
        }
        if (permissionList.size() <= 0) {
            getPopWindow();
        } else {
            ActivityCompat.requestPermissions(this, permissions, permissionCode);
        }
    }

    //显示权限弹框
    private void permissionDialog() {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示信息")
                    .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        alertDialog.show();
    }

    //关闭权限弹框
    private void cancelPermissionDialog() {
        alertDialog.cancel();
    }

}
