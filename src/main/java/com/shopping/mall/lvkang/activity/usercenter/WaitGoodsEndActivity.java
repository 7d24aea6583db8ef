/*
 * Shows a user's orders in a swipe-menu list, loaded by POST requests whose replies all go through
 * one shared response listener. If the launching intent's orderTitle extra equals the member-order
 * title, the screen fetches the member order list (request id 71) and hides the contact link.
 * Otherwise it fetches order types 3 and 6 from the user order endpoint (ids 31 and 32). onSucceed
 * stores each reply in its own per-type list and rebuilds the shown list from both, so whichever
 * reply arrives second does not wipe out the first.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.UserCenterOrderFAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Order;
import com.shopping.mall.lvkang.model.data.OrderDataList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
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
 * 退款/售后订单列表
 */
public class WaitGoodsEndActivity extends BaseActivity {


    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.include_titlebar)
    RelativeLayout include_titlebar;

    @BindView(R.id.btn_view_top_send)
    Button btn_view_top_send;
    @BindView(R.id.te_right_title)
    TextView te_right_title;

    /**
     * Launching intent; its orderTitle extra selects member mode in onCreate and onResume, and its
     * type extra decides whether the title bar is shown.
     */
    Intent intent;


    /**
     * Last parsed server reply, overwritten by every successful response whatever its id.
     */
    Order ordetr;
    UserCenterOrderFAdapter adapter;
    /**
     * Merged list the adapter shows: type 6 orders first, then type 3 orders whose order_sn is not
     * among them.
     */
    List<OrderDataList> order_list;
    /**
     * Latest orders from the what 31 reply, kept between responses so a later type 6 reply can
     * still be merged with them.
     */
    List<OrderDataList> type3_list = new ArrayList<>();
    /**
     * Latest orders from the what 32 reply, and also from what 71 in member mode, since onSucceed
     * files every id other than 31 here.
     */
    List<OrderDataList> type6_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        intent = getIntent();
        // Binding must follow setContentView so the bound ids exist in the window, and must come
        // before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();

        // The member-order title skips both list requests here; onResume loads its list.
        if ("会员订单详情".equals(intent.getStringExtra("orderTitle"))) {
            te_sendmessage_title.setText("会员订单详情");
            te_right_title.setVisibility(View.GONE);
        } else {
            te_sendmessage_title.setText("退款/售后");
            order_list();
            order_list2();
        }

    }

    /* 请求订单列表，类型 6 */
    private void order_list2() {
        // With no connection only a toast appears and nothing is queued, so the list keeps
        // whatever it held before.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Each call stores a new wait dialog in the inherited field; onStart and onFinish show
            // and dismiss whichever dialog that field holds when they run.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_ORDER_LIST, RequestMethod.POST);
            request.add(PostData.type, "6");
            // The user id is read from shared preferences under USER_ID on every call.
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));

            // Connect and read timeouts are 8 × 1000 = 8000 ms each; a request that runs past them
            // ends in onFailed.
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            // Uses what 32, so the listener can tell this response apart from order_list's what 31.
            requestQueue.add(32, request, onResponseListener);
        }
    }

    /* 请求订单列表，类型 3 */
    private void order_list() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_ORDER_LIST, RequestMethod.POST);
            // This type 3 request, sent with what 31, is the only one whose reply onSucceed files
            // into type3_list.
            request.add(PostData.type, "3");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));

            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            requestQueue.add(31, request, onResponseListener);
        }
    }

    /* 会员订单列表 */
    private void show_Vip_order_list() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            // Member mode uses its own endpoint but sends the same type and user id fields as the
            // type 3 request.
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_VIP_ORDER_LIST, RequestMethod.POST);
            request.add(PostData.type, "3");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            // onSucceed reads what 71 like what 32, so the member orders fill the list.
            requestQueue.add(71, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 31:
                case 32:
                case 71:
                    // A reply with any other HTTP code is ignored without a message, and the list
                    // stays as it was.
                    if (response.getHeaders().getResponseCode() == 200) {//服务器响应码
                        String result = response.get().toString();
                        ordetr = json.fromJson(result, Order.class);
                        // Both the text 0 and 0.0 count as success; any other code shows the
                        // not-found toast and leaves both parts unchanged.
                        if ("0".equals(ordetr.getCode()) || "0.0".equals(ordetr.getCode())) {
                            // Each response replaces only its own type's part, then the list is
                            // rebuilt from both parts, so type 3 and type 6 orders both stay; type 6
                            // also lists refund orders, so a type 3 order already there is skipped.
                            List<OrderDataList> part = what == 31 ? type3_list : type6_list;
                            part.clear();
                            part.addAll(ordetr.getData().getOrder_list());
                            order_list.clear();
                            order_list.addAll(type6_list);
                            // Example: type6_list holds A and B and type3_list holds B and C,
                            // matched by order_sn, so order_list becomes A, B, C. A type 3 order
                            // with a null order_sn never matches, so it is always added.
                            for (OrderDataList o : type3_list) {
                                boolean shown = false;
                                for (OrderDataList s : type6_list) {
                                    shown = shown || o.getOrder_sn() != null && o.getOrder_sn().equals(s.getOrder_sn());
                                }
                                if (!shown) {
                                    order_list.add(o);
                                }
                            }
                            // This checks the reply's own list, not the merged one, so an empty
                            // type 6 reply still toasts while type 3 orders are shown; both
                            // branches refresh the adapter.
                            if (ordetr.getData().getOrder_list().size() > 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                                toast("没有更多了");
                            }
                        } else {
                            ToastUtil.makeText(WaitGoodsEndActivity.this, "没有找到退款数据");
                        }
                    }
                    break;

            }
        }

        @Override
        public void onStart(int what) {
            // The dialog is shown only if one exists, is not already up and the activity is not
            // finishing, because showing a dialog for a finishing activity can fail.
            if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                if (!WaitGoodsEndActivity.this.isFinishing())
                    mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type, unknown ones included, gets the same handling: the wait dialog
            // is dismissed, no message is shown and the list is not changed.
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

            } else {// 不知道的错。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            }
        }
    };


    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
        re_scy_view.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        re_scy_view.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        re_scy_view.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        re_scy_view.addItemDecoration(new ListViewDecoration());// 添加分割线。

        // The adapter receives this same instance, and onSucceed only clears and refills it
        // without reassigning the field.
        order_list = new ArrayList<>();

        adapter = new UserCenterOrderFAdapter(order_list, context);

        re_scy_view.setAdapter(adapter);

        // The contact link is set up here; in member mode onCreate hides it right after this runs.
        te_right_title.setText("联系客服");
        te_right_title.setTextColor(Color.rgb(255, 255, 255));

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        intent = getIntent();
        // The title bar is made visible only when a non-empty type extra was passed; otherwise it
        // keeps the layout's visibility.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            include_titlebar.setVisibility(View.VISIBLE);
        }
        btn_view_top_send.setOnClickListener(this);
        te_right_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The contact link and the top send button both open CenterServiceActivity; the back area
        // closes the screen through the inherited defaultFinish.
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.te_right_title:
                Intent intent_service = new Intent(WaitGoodsEndActivity.this, CenterServiceActivity.class);
                startActivity(intent_service);
                break;

            case R.id.btn_view_top_send:
                Intent intent_service_send = new Intent(WaitGoodsEndActivity.this, CenterServiceActivity.class);
                startActivity(intent_service_send);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to the screen, reloading the list for the
        // current mode every time.
        if ("会员订单详情".equals(intent.getStringExtra("orderTitle"))) {
            show_Vip_order_list();
        } else {
            order_list();
            order_list2();
        }
    }
}
