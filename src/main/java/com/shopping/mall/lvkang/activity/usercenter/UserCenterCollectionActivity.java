/*
 * Shows the signed-in user's collected goods in a two-column grid and opens a product page when
 * one is tapped. onCreate binds the views, builds the grid and its adapter over the
 * collect_list_goods list, wires the clicks, then posts one request to the collection endpoint
 * with the stored user id. The response listener parses the JSON body, refills that same list and
 * asks the adapter to redraw. A wait dialog is shown when the request starts and dismissed on
 * failure or finish, and requests signed with this activity are cancelled on destroy.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.adapter.CollectionAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.CollectList;
import com.shopping.mall.lvkang.model.data.CollectListDataGoods;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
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
 * ================================================
 * 收藏
 * ================================================
 */
public class UserCenterCollectionActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.recy_listview)
    SwipeMenuRecyclerView recy_listview;

    private GridLayoutManager mLayoutManager;

    CollectionAdapter adapter;

    /**
     * Backing list for the adapter, indexed by click position. The response handler refills it in
     * place, so it stays the object that was handed to the adapter in initViews.
     */
    public List<CollectListDataGoods> collect_list_goods;

    /**
     * Last parsed response, replaced on each reply that comes back with HTTP 200.
     */
    CollectList collect_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_collection);
        // Binding must come before initViews, which reads the bound views. initViews must come
        // before initEvents, because the adapter it creates receives the click listener there.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        collect_list();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_history_3));
        rl_back.setVisibility(View.VISIBLE);

        // Two columns, laid out top to bottom and not reversed.
        mLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);  //修改列数
        recy_listview.setLayoutManager(mLayoutManager);

        collect_list_goods = new ArrayList<>();
        adapter = new CollectionAdapter(collect_list_goods, context);
        recy_listview.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.defaultFinish();
                break;
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(UserCenterCollectionActivity.this, ProductDetailsActivity.class);
            // position indexes collect_list_goods directly, so it matches only while the adapter
            // shows that list in the same order. The product page receives the goods id under the
            // key "id".
            intent.putExtra("id", collect_list_goods.get(position).getGoods_id());
            startActivity(intent);
        }
    };


    /**
     * Requests the user's collection list.
     */
    private void collect_list() {
        // With no connection the method toasts and returns before any dialog or request is made,
        // so the grid stays empty.
        boolean connected = ConsUtils.isNetworkConnected(context);
        if (!connected) {
            toast(R.string.str_no_network);
            return;
        }
        // A new dialog is created for each request. The listener shows it in onStart and dismisses
        // it in onFailed and onFinish.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.USER_COLLECT_LIST, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        // 8 * 1000 = 8000 ms, used for both the connect timeout and the read timeout.
        request.setConnectTimeout(8 * 1000);
        request.setReadTimeout(8 * 1000);
        // 30 is the request's what code. onSucceed handles only what == 30, so the two values must
        // stay equal.
        requestQueue.add(30, request, onResponseListener);
    }

    /**
     * Response result listener.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is not shown once the activity is finishing, so no dialog gets attached
            // to a window that is going away.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 30:
                    int responseCode = response.getHeaders().getResponseCode();
                    Log.e("NetWorkAddress.HOME_TYPE_ADDRESS_WHAT", "response.get().toString()" + response.get().toString());
                    // A body with any other HTTP status is ignored, and the dialog is still closed
                    // by onFinish.
                    if (responseCode == 200) {
                        collect_list = json.fromJson(response.get().toString(), CollectList.class);
                        // The code is compared as the string "0". Writing it as "0".equals also
                        // makes a null code count as failure.
                        if ("0".equals(collect_list.getCode())) {
                            if (collect_list.getData().getGoods().size() > 0) {
                                // Clear then addAll keeps the adapter's list object the same. An
                                // empty goods array only shows a toast and leaves the list
                                // unchanged.
                                collect_list_goods.clear();
                                collect_list_goods.addAll(collect_list.getData().getGoods());
                                adapter.notifyDataSetChanged();
                            } else {
                                toast("你暂时还没有任何收藏额，赶快去商城逛逛吧！");
                            }
                        } else {
                            toast("没有数据额");
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type below is handled the same way, by closing the dialog, and no
            // message reaches the user. onFinish dismisses again afterwards, and its isShowing
            // check turns that second call into a no-op.
            Exception exception = response.getException();
            /*
             * 1.网络环境出错
             * 2.网络不可用
             * */
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {/*链接超时*/
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {/*找不到服务器*/
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {/*URL地址异常*/
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {/*没有缓存*/
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {/*http协议异常*/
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

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels queued requests whose cancel sign is this activity, before the base class
            // tears down.
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }

}
