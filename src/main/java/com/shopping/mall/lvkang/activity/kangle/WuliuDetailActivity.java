/*
 * Shows the shipment tracking of one order: the product name and image come from intent extras,
 * and the tracking steps come from a POST to GET_KDXX. wuliu_list sends order_sn and the stored
 * USER_ID through the shared NoHttp queue under request id 39. onResponseListener turns the reply
 * into WuliuEntity rows for the adapter and fills in the waybill number. The WaitDialog that
 * wuliu_list creates is shown in onStart and hidden in onFinish.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.WuliuDetailAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Wuli;
import com.shopping.mall.lvkang.model.entity.WuliuEntity;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流：订单号 order_sn 的物流轨迹，上面是商品名和图。
 */
public class WuliuDetailActivity extends BaseActivity {
    RelativeLayout rl_back;
    TextView te_sendmessage_title;
    ImageView iv_productImage;
    TextView tv_productName;
    TextView tv_invoice_no;
    TextView tv_emity;
    RecyclerView rv_wuliu;
    /**
     * Handed to the adapter once and afterwards only cleared and refilled in place.
     */
    List<WuliuEntity> wuliuList = new ArrayList<>();
    WuliuDetailAdapter adapter;

    /**
     * Listener for the queue; only replies tagged with id 39 and HTTP 200 are processed.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // mWaitDialog is still null when no request was sent, and the isFinishing check keeps
            // it from being shown over a closing window.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies with any other HTTP status are dropped without a message and leave the
            // screen unchanged.
            if (what == 39 && response.getHeaders().getResponseCode() == 200) {
                Wuli wuli = json.fromJson(response.get(), Wuli.class);
                // Code "0" means success; any other code shows the empty hint and keeps whatever
                // rows are already listed.
                if ("0".equals(wuli.getCode())) {
                    tv_invoice_no.setText("运单号：" + wuli.getInvoice_no());
                    // Clearing first means a repeated reply replaces the rows instead of
                    // duplicating them.
                    wuliuList.clear();
                    for (Wuli.ListBean bean : wuli.getList()) {
                        wuliuList.add(new WuliuEntity(bean.getStatus(), bean.getTime()));
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list still shows the empty hint, even when the code was "0".
                    tv_emity.setVisibility(wuliuList.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    tv_emity.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request only shows a toast; the list and empty hint stay as they were.
            toast("网络繁忙，请稍后再试...");
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu_detail);
        initViews();
        initEvents();
        // Runs after initViews because the listener writes to the adapter and text views created
        // there.
        wuliu_list();
    }

    @Override
    protected void initViews() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        te_sendmessage_title = (TextView) findViewById(R.id.te_sendmessage_title);
        iv_productImage = (ImageView) findViewById(R.id.iv_productImage);
        tv_productName = (TextView) findViewById(R.id.tv_productName);
        tv_invoice_no = (TextView) findViewById(R.id.tv_invoice_no);
        tv_emity = (TextView) findViewById(R.id.tv_emity);
        rv_wuliu = (RecyclerView) findViewById(R.id.rv_wuliu);
        te_sendmessage_title.setText("物流详情");
        tv_productName.setText(getIntent().getStringExtra("order_productName"));
        // The same logo serves as both placeholder and error image, so a missing or broken image
        // URL still shows the logo.
        Glide.with(this).load(getIntent().getStringExtra("order_productImage")).placeholder(R.drawable.kl_logo).error(R.drawable.kl_logo).into(iv_productImage);
        rv_wuliu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WuliuDetailAdapter(wuliuList, this);
        rv_wuliu.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    private void wuliu_list() {
        // Offline, only a toast appears and no dialog is created, so no request is queued.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_KDXX, RequestMethod.POST);
            request.add(PostData.order_sn, getIntent().getStringExtra("order_sn"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Connect and read each time out after 8000 ms.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The id 39 must match the check in onSucceed, or the reply is ignored.
            requestQueue.add(39, request, onResponseListener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }
}
