/*
 * Lists the current user's orders of type "4", labelled as awaiting shipment, and lets the user
 * request a refund on any row. order_list() posts the user id to the order-list endpoint under
 * request code 31, from onCreate and again from onResume, which Android also calls after onCreate.
 * One shared listener parses each reply, refills the single order_list that the adapter also
 * holds, and refreshes the view. A refund click reads the row's current adapter position;
 * handlerRebackMoney stores it in curPosition and posts under code 43, and a success reply removes
 * that row. Each request replaces mWaitDialog, which the listener shows on start and dismisses on
 * finish or failure.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Order;
import com.shopping.mall.lvkang.model.data.OrderDataList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class WaitSendShopActivity extends BaseActivity {


    @BindView(R.id.re_scy_view)
    SwipeMenuRecyclerView re_scy_view;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.include_titlebar)
    RelativeLayout include_titlebar;
    Intent intent;

    /**
     * Last parsed reply to the list request (code 31); it is overwritten on every successful
     * reply.
     */
    Order ordetr;
    /**
     * Created once in initViews and handed to the adapter by reference, so every clear, addAll and
     * remove below changes what the adapter shows.
     */
    List<OrderDataList> order_list;
    UserCenterOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // initViews must run before any list request, because the success branch clears order_list
        // and notifies the adapter, and both are created there.
        order_list();
    }

    private void order_list() {
        // Without a network only a toast is shown and no request is sent, so the list keeps
        // whatever it already displayed.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));

        } else {
            // A new dialog is created for each request; the listener's onStart shows it and
            // onFinish or onFailed dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_ORDER_LIST,
                    RequestMethod.POST);
            // "4" is the order type sent to the endpoint; the title and row labels present these
            // orders as awaiting shipment.
            request.add(PostData.type, "4");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Both timeouts are 8000 ms; a request that exceeds them reaches onFailed as a
            // TimeoutError.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 31 routes the reply to the list branch of onSucceed.
            requestQueue.add(31, request, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        // 隐藏系统titlebar
        include_titlebar.setVisibility(View.GONE);
        // 显示自定义的rlback
        rl_back.setVisibility(View.VISIBLE);

        // 自定义titlebar标题
        te_sendmessage_title.setText(getString(R.string.str_wait_fuan_4));

        re_scy_view.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        re_scy_view.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        re_scy_view.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        re_scy_view.addItemDecoration(new ListViewDecoration());// 添加分割线。

        order_list = new ArrayList<OrderDataList>();
        adapter = new UserCenterOrderAdapter(order_list, context);
        re_scy_view.setAdapter(adapter);

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        intent = getIntent();
        // initEvents runs after initViews, so a non-empty "type" extra shows the system title bar
        // again after initViews has hidden it.
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            include_titlebar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the user returns to this screen; on a first
        // launch, together with onCreate, two list requests are sent.
        order_list();
    }

    /**
     * 申请退款
     *
     * @param position 点击的位置
     */
    private void handlerRebackMoney(int position, String orderSn) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));

        } else {
            // Only the most recent click's position is kept; the reply handler later removes the
            // row at this index.
            curPosition = position;
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.SEND_REFUND_MONEY,
                    RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Unlike the list request, the refund request also sends the stored token.
            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            request.add(PostData.order_sn, orderSn);
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 43 routes the reply to the refund branch of onSucceed.
            requestQueue.add(43, request, onResponseListener);
        }
    }

    /**
     * Row index shared between handlerRebackMoney and the code 43 reply handler.
     */
    private int curPosition;

    /**
     * One listener serves both requests, and the what argument (31 or 43) selects the branch.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> respons) {
            // Only HTTP 200 is processed; any other status changes nothing and shows no message.
            if (respons.getHeaders().getResponseCode() == 200) {
                // 服务器响应成功.
                switch (what) {
                    case 31:
                        // The body is mapped to Order; only code "0" updates the list, and any
                        // other code leaves the rows unchanged with no message.
                        ordetr = json.fromJson(respons.get().toString(), Order.class);
                        if ("0".equals(ordetr.getCode())) {
                            // 数据请求成功，可以传递ordetr.getData(),拿到的是OrderData
                            order_list.clear();
                            // The list is cleared first and the adapter is notified in both
                            // branches, so an empty result also removes the old rows before the
                            // toast.
                            if (ordetr.getData().getOrder_list().size() > 0) {
                                order_list.addAll(ordetr.getData().getOrder_list());
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.notifyDataSetChanged();
                                toast("这里空空如也额");
                            }

                        }
                        break;
                    case 43:
                        try {
                            // This local json hides the json field used in the case 31 branch,
                            // within this block only.
                            JSONObject json = new JSONObject(respons.get().toString());
                            if ("0".equals(json.getString("code"))) {
                                // 退款成功，正在处理
                                toast("退款成功，正在处理");
                                // This guards against a list that shrank between the click and the
                                // reply; for example, curPosition 3 with only 3 rows skips the
                                // removal.
                                if (curPosition < order_list.size()) {
                                    order_list.remove(curPosition);
                                    // Only one row is animated out and the rows below it are not
                                    // rebound, which is why the click handler reads
                                    // getAdapterPosition.
                                    adapter.notifyItemRangeRemoved(curPosition, 1);
                                }
                            } else {
                                // A non-zero code shows the server's msg field as a toast.
                                toast(json.getString("msg"));
                            }


                        } catch (JSONException e) {
                            // A malformed body is only logged; the list and the toast stay
                            // unchanged.
                            e.printStackTrace();
                        }

                        break;
                }
            }
        }

        @Override
        public void onStart(int what) {
            // isFinishing keeps the dialog from being shown on an activity that is closing, and
            // isShowing prevents a second show call.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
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
        public void onFailed(int what, Response<String> respons) {
            // Every branch below only dismisses the dialog, so the exception type does not change
            // the outcome and the user sees no error message.
            Exception exception = respons.getException();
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
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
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
        }


    };


    /**
     * 这个是recyclerView的适配器。
     */
    class UserCenterOrderAdapter extends SwipeMenuAdapter<UserCenterOrderAdapter.DefaultViewHolder> {
        /**
         * Context used for Glide image loading.
         */
        Context mcontext;

        /**
         * The same list instance as the activity's order_list.
         */
        private List<OrderDataList> titles;

        public UserCenterOrderAdapter(List<OrderDataList> titles, Context context) {
            this.titles = titles;
            this.mcontext = context;
        }

        @Override
        public int getItemCount() {
            // A null list is reported as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wait_send_shop,
                    parent, false);
        }

        @Override
        public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new DefaultViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {

            // 解析数据。
            Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);
            Glide.with(mcontext).load(titles.get(position).getOriginal_img())
                    .placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
            Glide.with(mcontext).load(titles.get(position).getOriginal_img())
                    .error(R.drawable.kl_logo).into(holder.image_shop_image);
            // The status and button texts are fixed for every row; only the image, time, name,
            // prices and count come from OrderDataList.
            holder.te_order_state.setText("待发货");// 订单状态
            holder.btn_go.setText("提醒发货");// 订单相关操作
            holder.btn_go.setTextColor(Color.rgb(255, 255, 255));
            holder.te_order_state_time.setText(titles.get(position).getAdd_time());// 订单的时间
            holder.te_order_state_context.setText(titles.get(position).getGoods_name());// 订单名称
            // The amount paid shows getOrder_amount and the unit price getGoods_price. They use
            // different yen glyphs: a halfwidth one here and a fullwidth one below.
            holder.te_order_state_money.setText("¥" + titles.get(position).getOrder_amount());
            holder.productPrice.setText("￥" + titles.get(position).getGoods_price());// 单价
            // The count is shown with an "x" prefix, for example 2 gives "x2".
            holder.productNum.setText("x" + titles.get(position).getCount_goods_num());// 数量
            // For example, a count of 2 gives "共2件商品,实际付款：", followed by the amount in
            // te_order_state_money.
            holder.te_order_state_money1.setText("共"
                    + titles.get(position).getCount_goods_num() + "件商品,实际付款：");// 总的

            holder.btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reminder only shows a toast on the activity's context and sends no
                    // request.
                    Toast.makeText(context,"提醒成功",Toast.LENGTH_SHORT).show();
                }
            });

            //申请退款实现
            holder.btnRebackMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current adapter position is read at click time, so rows removed without
                    // rebinding the rows below them do not shift the target.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= titles.size()) {
                        return;
                    }
                    // The order_sn field is read directly; handlerRebackMoney does nothing beyond
                    // a toast when there is no network.
                    handlerRebackMoney(pos, titles.get(pos).order_sn);
                    Log.e("退款",titles.get(pos).order_sn);
                }
            });
        }

        /**
         * Looks up the row's views by id once per holder, so binding only sets their contents.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder {
            ImageView image_shop_image;
            TextView te_order_state, te_order_state_time, te_order_state_context, productNum, te_order_state_money,
                    te_order_state_money1, productPrice;
            TextView btn_go;
            TextView btnRebackMoney;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                image_shop_image = (ImageView) itemView.findViewById(R.id.image_order);
                te_order_state = (TextView) itemView.findViewById(R.id.te_order_state);
                te_order_state_time = (TextView) itemView.findViewById(R.id.te_order_state_time);
                te_order_state_context = (TextView) itemView.findViewById(R.id.te_order_state_context);
                productNum = (TextView) itemView.findViewById(R.id.productNum);
                te_order_state_money = (TextView) itemView.findViewById(R.id.te_order_state_money);
                te_order_state_money1 = (TextView) itemView.findViewById(R.id.te_order_state_money1);
                productPrice = (TextView) itemView.findViewById(R.id.productPrice);
                btn_go = (TextView) itemView.findViewById(R.id.btn_go);
                // The refund button whose click handler is set in onBindViewHolder.
                btnRebackMoney = (TextView) itemView.findViewById(R.id.btn_reback_money);
            }

        }
    }


}
