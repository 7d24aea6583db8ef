/*
 * Shows the user's earnings screen. Four POST requests share one request queue, each tagged with a
 * what code: 5 for user info, 35 for the income log, 54 for distribution info and 55 for totals. A
 * single response listener dispatches on that code. Income-log pages are appended to mDataList,
 * which backs the list adapter, and curPage picks the page. The amount labels are filled partly
 * from the income-log response and partly from the "fenxiaomoney" and "amount_points" extras of
 * the launching intent. User-info responses overwrite some of the same labels, so whichever
 * response arrives last decides what they show.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.UserCertificationActivity;
import com.shopping.mall.lvkang.activity.userliushui.TixianActivity;
import com.shopping.mall.lvkang.adapter.EarringAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.EarrinShouyi;
import com.shopping.mall.lvkang.model.EarrinShouyiDataList;
import com.shopping.mall.lvkang.model.GetUserinfo;
import com.shopping.mall.lvkang.model.Sumscore;
import com.shopping.mall.lvkang.model.bean.FxiaomoneyInfo;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.ListViewExtend;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses context, json, requestQueue, mWaitDialog, toast and defaultFinish, which are inherited. All
 * click listeners are set to this activity, so every tap is routed through the single onClick
 * below.
 */
public class EarningsRecordActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.pull_scrollview)
    PullToRefreshScrollView mPullToRefreshScrollView;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.btn_tixian)
    TextView btn_tixian;
    @BindView(R.id.btn_wallet)
    TextView btn_wallet;
    @BindView(R.id.btn_sell_withdraw)
    TextView btn_sell_withdraw;
    @BindView(R.id.btn_dailingqu)
    TextView btn_dailingqu;
    @BindView(R.id.tv_record_level_money)
    TextView tv_record_level_money;
    @BindView(R.id.tv_record_level_name)
    TextView tv_record_level_name;
    @BindView(R.id.te_fenxiao_money)
    TextView te_fenxiao_money;
    @BindView(R.id.tv_daiqueren)
    TextView tv_daiqueren;
    @BindView(R.id.te_dream_num)
    TextView te_dream_num;
    @BindView(R.id.te_shouyi_num)
    TextView te_shouyi_num;
    @BindView(R.id.te_fenxiao_detail)
    TextView te_fenxiao_detail;
    @BindView(R.id.tv_shouyiDetail)
    TextView tv_shouyiDetail;
    @BindView(R.id.te_title_onr_vip_num)
    TextView te_title_onr_vip_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.iv_vipcard)
    ImageView iv_vipcard;
    @BindView(R.id.linner_vip_one)
    LinearLayout linner_vip_one;
    @BindView(R.id.recy_history)
    ListViewExtend mListView;// 列表

    /**
     * Launching intent, captured in initViews. Its "fenxiaomoney" and "amount_points" extras are
     * read on every successful income-log response, so both must be present whenever this screen
     * is started.
     */
    Intent intent;
    /**
     * Created in initEvents and shared by reference with mAdapter. Change it in place with clear
     * or addAll followed by notifyDataSetChanged; reassigning the field would detach it from the
     * adapter.
     */
    private List<EarrinShouyiDataList> mDataList;// 列表数据
    private EarringAdapter mAdapter;// 适配器
    /**
     * Last parsed income-log response. It stays null until the first code-35 success, and until
     * then the btn_tixian, btn_sell_withdraw and VIP-row clicks do nothing.
     */
    private EarrinShouyi earrinShouyi;
    /**
     * Parsed user info. While it is null, both pull directions request user info and distribution
     * info again before loading the income log.
     */
    private GetUserinfo get_userinfo;
    private Sumscore sumscore;
    private FxiaomoneyInfo get_fenxiao;

    /**
     * Page sent with the income-log request. It starts at 1 and is reset by onResume, by pull-down
     * or by pull-up on an empty list.
     */
    int curPage = 1;// 请求数据的页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_record);
        // Binding must come before initViews and initEvents, which use the bound views. initEvents
        // also creates mDataList and mAdapter, which onResume touches right after onCreate.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        //网络请求用户信息
        handelerUserData();
        ShowfenxiaoData();
        ShowSumscoreData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first. The list is cleared and page 1 is
        // requested again, so returning to this screen does not add rows after the ones shown.
        curPage = 1;
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        get_income_log();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("我的收益");
        rl_back.setVisibility(View.VISIBLE);
        intent = getIntent();
        // Focus is moved off the list and onto btn_wallet, so the list does not take initial focus
        // inside the scroll view.
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        btn_wallet.setFocusable(true);
        btn_wallet.setFocusableInTouchMode(true);
        btn_wallet.requestFocus();
    }

    @Override
    protected void initEvents() {
        // Each of these views is handled by a case in onClick keyed on its id. A view added here
        // without a matching case falls into default and does nothing.
        rl_back.setOnClickListener(this);
        btn_tixian.setOnClickListener(this);
        btn_wallet.setOnClickListener(this);
        btn_dailingqu.setOnClickListener(this);
        btn_sell_withdraw.setOnClickListener(this);
        tv_daiqueren.setOnClickListener(this);
        tv_shouyiDetail.setOnClickListener(this);
        te_fenxiao_detail.setOnClickListener(this);
        tv_money.setOnClickListener(this);

        mDataList = new ArrayList<>();
        mAdapter = new EarringAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        iv_vipcard.setOnClickListener(this);
        linner_vip_one.setOnClickListener(this);

        // Both directions check the network first. When offline they end the refresh indicator at
        // once, because no request is queued and so no onFinish will end it.
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (canRequest()) {
                    // 重新加载数据

                    curPage = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    // User info is fetched again only while it is missing, so pulling down does
                    // not reload it once it has loaded.
                    if (get_userinfo == null) {
                        ShowfenxiaoData();
                        handelerUserData();
                    }
                    get_income_log();
                } else {
                    mPullToRefreshScrollView.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (canRequest()) {
                    // 加载更多
                    if (get_userinfo == null) {
                        handelerUserData();
                        ShowfenxiaoData();
                    }
                    // With rows already shown, curPage advances and the next page is appended, so
                    // after page 1 a pull-up requests page 2. With an empty list, page 1 is
                    // requested again instead of skipping ahead.
                    if (mDataList.isEmpty()) {
                        curPage = 1;
                    } else {
                        curPage++;
                    }
                    get_income_log();
                } else {
                    mPullToRefreshScrollView.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Shows the no-network toast and returns false when offline. The request methods below repeat
     * the same check themselves.
     */
    private boolean canRequest() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return false;
        }

        return true;
    }

    /**
     * One listener serves all four requests. The what value given to requestQueue.add tells which
     * response arrived; an unknown code is ignored in onSucceed.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Every request method replaces mWaitDialog before queuing, so the dialog shown here
            // is the one most recently created. isFinishing keeps it from being shown over a
            // closing activity.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 35) {// 收益记录响应数据处理
                // Non-200 responses are ignored without a message, and the list and labels keep
                // their previous values.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    earrinShouyi = json.fromJson(response.get().toString().trim(), EarrinShouyi.class);
                    // Only a response code of "0" is applied; any other code leaves the screen
                    // unchanged.
                    if ("0".equals(earrinShouyi.getCode())) {
                        // ".00" is appended to total_award as received, so "120" shows as
                        // "￥120.00". The branches below then overwrite this label.
                        te_shouyi_num.setText("￥" + earrinShouyi.getData().getTotal_award() + ".00");  //累计收益
                        // The three level counts are summed and cast to int for display. For
                        // example, "3", "2" and "1" give 6.0, shown as "6人".
                        double c1 = Double.parseDouble(earrinShouyi.getData().getFirst_num());
                        double c2 = Double.parseDouble(earrinShouyi.getData().getSecond_num());
                        double c3 = Double.parseDouble(earrinShouyi.getData().getThird_num());
                        double sumNumber = c1 + c2 + c3;
                        te_title_onr_vip_num.setText((int) sumNumber + "人");   //ＶＩＰ会员数目
                        // The four branches compare both extras with the literal "0.00". They
                        // decide the distribution, commission and total labels from the launching
                        // intent, not from total_award.
                        if (intent.getStringExtra("fenxiaomoney").equals("0.00") && intent.getStringExtra("amount_points").equals("0.00")) {
                            toast("你暂时没有任何分销奖金和商城佣金额！");
                            te_fenxiao_money.setText("￥0.00");
                            tv_record_level_money.setText("￥0.00");
                            te_shouyi_num.setText("￥0.00");
                        } else if (!intent.getStringExtra("fenxiaomoney").equals("0.00") && intent.getStringExtra("amount_points").equals("0.00")) {
                            toast("你还没有商城佣金额！");
                            te_fenxiao_money.setText("￥" + intent.getStringExtra("fenxiaomoney") + ".00");
                            tv_record_level_money.setText("￥0.00");
                            te_shouyi_num.setText("￥" + intent.getStringExtra("fenxiaomoney") + ".00");
                        } else if (intent.getStringExtra("fenxiaomoney").equals("0.00") && !intent.getStringExtra("amount_points").equals("0.00")) {
                            toast("你还没有分销奖金额！");
                            te_fenxiao_money.setText("￥0.00");
                            tv_record_level_money.setText("￥" + intent.getStringExtra("amount_points"));
                            te_shouyi_num.setText("￥" + intent.getStringExtra("amount_points") + ".00");
                        } else {
                            tv_record_level_money.setText("￥" + intent.getStringExtra("amount_points"));
                            te_fenxiao_money.setText("￥" + intent.getStringExtra("fenxiaomoney") + ".00");
                            double sum1 = Double.parseDouble(intent.getStringExtra("amount_points"));
                            double sum2 = Double.parseDouble(intent.getStringExtra("fenxiaomoney"));
                            double sum = sum1 + sum2;
                            // The sum is a double, so 12.5 plus 3.0 gives 15.5, and appending "0"
                            // shows "￥15.50".
                            te_shouyi_num.setText("￥" + sum + "0");
                        }
                        // Rows are appended, never replaced. Callers that want page 1 afresh clear
                        // mDataList before requesting it.
                        if (earrinShouyi.getData().getList().size() > 0) {
                            mDataList.addAll(earrinShouyi.getData().getList());
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
            } else if (what == 55) {// 响应数据处理
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    sumscore = json.fromJson(response.get().toString().trim(), Sumscore.class);
                }
            } else if (what == 54) {// 获取用户分销信息
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    get_fenxiao = json.fromJson(response.get().toString().trim(), FxiaomoneyInfo.class);
                }
            } else if (what == 5) {// 获取用户信息 响应数据处理
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {// 请求成功
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);// 解析用户信息
                    if (get_userinfo != null && get_userinfo.getData() != null) {
                        // An empty or missing level name is replaced by a fixed placeholder text.
                        if (TextUtils.isEmpty(get_userinfo.getData().getLevel_name())) {
                            tv_record_level_name.setText("暂无佣金还需努力");
                        } else {
                            tv_record_level_name.setText(get_userinfo.getData().getLevel_name());
                        }
                        // These two labels were also set by the income-log handler. Whichever of
                        // the two responses arrives later wins.
                        te_fenxiao_money.setText(get_userinfo.getData().getRebate_d_money());
                        if (!TextUtils.isEmpty("" + get_userinfo.getData().getRebate_d_money())) {
                            try {
                                // The label shows the double sum of the rebate and distribution
                                // amounts; "10.5" and "4.5" show "￥15.0". If either value cannot
                                // be parsed, the catch leaves the label as it was.
                                tv_record_level_money.setText("￥" + (Double.parseDouble("" + get_userinfo.getData().getRebate_d_money())
                                        + Double.parseDouble((get_userinfo.getData().getDistribut_money()))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type gets the same handling: the wait dialog is dismissed and no
            // message is shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {

                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }

            // The pull indicator is ended after any failure, so a failed pull does not stay in its
            // refreshing state.
            mPullToRefreshScrollView.onRefreshComplete();
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
            mPullToRefreshScrollView.onRefreshComplete();
        }
    };

    @Override
    public void onClick(View v) {
        // Cases that forward server figures break silently while the matching response has not
        // arrived, so early taps are dropped rather than opening a screen without data.
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.btn_tixian:
                if (earrinShouyi == null || earrinShouyi.getData() == null) {
                    break;
                }
                // Passes yet_money, wait_money and have_money from the last income log as separate
                // string extras.
                Intent intent1 = new Intent(this, TianxianActivcty.class);
                intent1.putExtra("yet_money", earrinShouyi.getData().getYet_money());
                intent1.putExtra("wait_money", earrinShouyi.getData().getWait_money());
                intent1.putExtra("have_money", earrinShouyi.getData().getHave_money());
                startActivity(intent1);
                break;
            case R.id.btn_wallet:
                if (get_userinfo == null || get_userinfo.getData() == null) {
                    break;
                }
                Intent intentTixian = new Intent(this, TixianActivity.class);
                Bundle bundle = new Bundle();
                // The money value travels inside a Bundle stored under "bundle", not as a direct
                // extra, so the receiving screen must unpack that bundle.
                bundle.putString("money", "" + get_userinfo.getData().getUser_money());
                intentTixian.putExtra("bundle", bundle);
                startActivity(intentTixian);
                break;
            case R.id.btn_dailingqu:
                // Opens SellMoneyActivity with type "2" and status "0". tv_daiqueren opens the
                // same screen with type "1" and status "0".
                Intent intent2 = new Intent(this, SellMoneyActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("status", "0");
                intent2.putExtra("title", "分销奖金待领取");
                startActivity(intent2);
                break;
            case R.id.btn_sell_withdraw:
                if (earrinShouyi == null || earrinShouyi.getData() == null) {
                    break;
                }
                Intent intent3 = new Intent(this, MyWalletActivcty.class);
                intent3.putExtra("yet_money", earrinShouyi.getData().getYet_money());
                intent3.putExtra("wait_money", earrinShouyi.getData().getWait_money());
                intent3.putExtra("have_money", earrinShouyi.getData().getHave_money());
                startActivity(intent3);
                break;
            case R.id.tv_daiqueren:
                Intent intent4 = new Intent(this, SellMoneyActivity.class);
                intent4.putExtra("type", "1");
                intent4.putExtra("status", "0");
                intent4.putExtra("title", "商城佣金待领取");
                startActivity(intent4);
                break;
            case R.id.tv_shouyiDetail:
                // This needs user info that loaded with code "0"; it then passes the distribution
                // amount as "money" together with type "1".
                if (get_userinfo != null && "0".equals(get_userinfo.getCode())) {
                    Intent intentDetail1 = new Intent(this, SellMoneyActivity.class);
                    intentDetail1.putExtra("type", "1");
                    intentDetail1.putExtra("money", get_userinfo.getData().getDistribut_money());
                    intentDetail1.putExtra("title", "商城佣金流水");
                    startActivity(intentDetail1);
                }
                break;
            case R.id.te_fenxiao_detail:
                if (get_userinfo != null && "0".equals(get_userinfo.getCode())) {
                }
                break;
            case R.id.linner_vip_one:
                // Only a first_num above zero counts as having members.
                if (earrinShouyi == null || earrinShouyi.getData() == null || !"0".equals(earrinShouyi.getCode())) {
                    break;
                }
                if (Double.parseDouble(earrinShouyi.getData().getFirst_num()) > 0) {
                    Intent intentVip = new Intent(this, UserCenterVipOneActivity.class);
                    intentVip.putExtra("type", "1");
                    startActivity(intentVip);
                } else {
                    toast("你暂时还没有会员额!");
                }
                break;
            case R.id.tv_money:
                // Only a toast is shown; control then reaches default, which just breaks.
                toast("月度奖金暂未开放！请见谅！");
            default:
                break;
        }

    }

    /**
     * Builds the dialog once and reuses it afterwards. It cannot be dismissed by back or an
     * outside tap, and its button starts certification with request code 257.
     */
    private void showUserAuthDialog() {

        if (userAuthDialog == null) {
            userAuthDialog = new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setIcon(R.drawable.zhifu_sc)
                    .setMessage("您尚未进行实名认证额！")
                    .setPositiveButton("立马去认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(EarningsRecordActivity.this, UserCertificationActivity.class);
                            startActivityForResult(intent, 257);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }

        userAuthDialog.show();
    }

    private AlertDialog userAuthDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (userAuthDialog != null && userAuthDialog.isShowing()) {
                userAuthDialog.dismiss();
            }

            if (get_userinfo != null && get_userinfo.getData() != null) {
                get_userinfo.getData().setMobile_validated(2);
            }

            handelerUserData();
            ShowfenxiaoData();
        }
    }

    /**
     * 收益记录数据请求
     */
    private void get_income_log() {
        // Posts the stored user id and curPage, and the response is handled under what 35. When
        // offline, only a toast is shown and nothing is queued.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new WaitDialog replaces mWaitDialog on each call. With several requests in flight,
            // only the latest dialog is reachable through the field.
            mWaitDialog = new WaitDialog(EarningsRecordActivity.this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_INCOME_LOG, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID"));
            request.add(PostData.p, curPage);
            // Connect and read timeouts are 8 seconds each. A timeout reaches onFailed as
            // TimeoutError, which only dismisses the dialog.
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            requestQueue.add(35, request, onResponseListener);
        }

    }

    private void ShowSumscoreData() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));

        } else {
            mWaitDialog = new WaitDialog(EarningsRecordActivity.this);
            // Posts only the user id; the response is handled under what 55 and stored in
            // sumscore.
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_SUNMONEY, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID"));
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            requestQueue.add(55, request, onResponseListener);
            Log.e("sssssssssss2", "curPage");
        }
    }


    private void ShowfenxiaoData() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(EarningsRecordActivity.this);
            // Sends the user id with listRows "5" and page "0" as strings; the response is handled
            // under what 54 and stored in get_fenxiao.
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_FENXIAO, RequestMethod.POST);
            Log.e("sssssssssss1", "" + SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID"));
            request.add(PostData.listRows, "5");
            request.add(PostData.page, "0");
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            requestQueue.add(54, request, onResponseListener);
            Log.e("sssssssssss2", "curPage");
        }
    }

    /**
     * 请求用户数据
     */
    private void handelerUserData() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(EarningsRecordActivity.this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_USER_INFO, RequestMethod.POST);
            request.add(PostData.mobile, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_MOBILE"));// 用户帐号
            request.add(PostData.user_id, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID"));
            request.add(PostData.token, SharePreferencesUtil.getStr(EarningsRecordActivity.this, "TOKEN"));
            // The sign is the MD5 of mobile, token and user id concatenated in that order, with
            // PostData.key appended. Changing the order or any part changes the signature the
            // server receives.
            request.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_MOBILE")
                    + SharePreferencesUtil.getStr(EarningsRecordActivity.this, "TOKEN")
                    + SharePreferencesUtil.getStr(EarningsRecordActivity.this, "USER_ID") + PostData.key));
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            // Handled under what 5, which fills get_userinfo and the level name and amount labels.
            requestQueue.add(5, request, onResponseListener);
        }

    }
}
