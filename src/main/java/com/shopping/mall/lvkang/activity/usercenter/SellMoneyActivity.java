/*
 * Shows a paged list of rebate records fetched from the server, adding each new page below the
 * ones already shown as the user pulls the list. onCreate reads the type and status extras and
 * binds the views. initViews sets the header from the title extra, and initEvents then sends the
 * first request for page 1. handlerData posts the user id, token, page number, type and optional
 * status as request 41. The shared listener parses the reply into dataList, which the adapter
 * displays directly. curPage is the shared paging state: it is raised before a pull when rows
 * exist and lowered again when that request fails.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.SellMoneyAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.data.RebateList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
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

public class SellMoneyActivity extends BaseActivity {


    Intent intent;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.refresh_listview)
    PullToRefreshListView refreshListview;
    @BindView(R.id.tv_yongjin)
    TextView tv_yongjin;
    @BindView(R.id.ll_yongjinceng)
    LinearLayout ll_yongjinceng;
    private SellMoneyAdapter mAdapter;
    /**
     * Page number sent as p. It starts at 1 and moves by one at a time, up on a pull and down on a
     * failed request.
     */
    private int curPage = 1;
    /**
     * Rows shown by mAdapter. The adapter gets this same list instance, so the list must exist
     * before initViews runs, and pages are only appended to it.
     */
    private List<RebateList> dataList;
    private String status;
    private String type;

    /**
     * Shared by every request this screen sends. The request code passed to requestQueue.add picks
     * the branch in onSucceed.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>()
    {

        @Override
        public void onStart(int what)
        {
            // Shows the dialog created in handlerData. The isFinishing check keeps it off a window
            // that is already closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response)
        {
            switch (what)
            {
                case 41:
                {
                    // Only HTTP 200 is parsed. Any other status leaves the list unchanged, and
                    // onFinish still ends the refresh.
                    if (response.getHeaders().getResponseCode() == 200 && what == 41)
                        try
                        {
                            JSONObject json = new JSONObject(response.get().toString());
                            String code = json.getString("code");
                            // Any code other than "0" shows the server's msg text as a toast and
                            // adds no rows.
                            if (code.equals("0"))
                            {
                                JSONObject data = json.getJSONObject("data");
                                //成功
                                ArrayList<RebateList> dataS = new Gson().fromJson(data.getString("list"), new TypeToken<ArrayList<RebateList>>()
                                {
                                }.getType());

                                // Each page is appended rather than replacing earlier rows, so
                                // page 2 lands under page 1. Because the adapter holds the same
                                // list, notifying it is enough to redraw.
                                if (dataS != null)
                                {
                                    dataList.addAll(dataS);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else
                            {
                                toast(json.getString("msg"));
                            }
                        } catch (JSONException e)
                        {
                            // A missing key or malformed body only prints the trace. No rows are
                            // added and no message is shown.
                            e.printStackTrace();
                        }

                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response)
        {
            // Each branch below only dismisses the dialog, so the exception type changes nothing
            // else here.
            Exception exception = response.getException();
            if (exception instanceof NetworkError)// 网络不好
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError)// 请求超时
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError)// 找不到服务器
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError)// URL是错的
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError)
            {
                // 没有缓存，但没有设置允许使用缓存
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException)
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError)
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else
            {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
            // The page raised for this pull was not loaded, so it is asked for again next time.
            if (curPage > 1)
                curPage--;
            refreshListview.onRefreshComplete();
        }

        @Override
        public void onFinish(int what)
        {
            // Runs after either outcome, so the dialog and the pull indicator are cleared at the
            // end of every request.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
            refreshListview.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_money);

        // Views must be bound before initViews and initEvents touch them.
        ButterKnife.bind(this);

        // Created before initViews, which hands this list to the adapter.
        dataList = new ArrayList<>();

        // Read before initEvents, because its first request sends type and status.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");

        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        intent = getIntent();

        // The title extra selects one of three headers. The first two hide the ll_yongjinceng row.
        // The third fills tv_yongjin with a yuan sign and the money extra. Any other title leaves
        // the layout's defaults in place.
        if("商城佣金待领取".equals(getIntent().getStringExtra("title"))){
            te_sendmessage_title.setText("商城佣金待领取");
            ll_yongjinceng.setVisibility(View.GONE);
        }else if("分销奖金待领取".equals(getIntent().getStringExtra("title"))){
            te_sendmessage_title.setText("分销奖金待领取");
            ll_yongjinceng.setVisibility(View.GONE);
        }else if("商城佣金流水".equals(getIntent().getStringExtra("title"))){
            te_sendmessage_title.setText("商城佣金流水");
            tv_yongjin.setText("￥" + getIntent().getStringExtra("money"));
        }

        rl_back.setVisibility(View.VISIBLE);
        // The adapter reads dataList by reference, so later addAll calls show up after
        // notifyDataSetChanged.
        mAdapter = new SellMoneyAdapter(SellMoneyActivity.this, dataList);
        refreshListview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        refreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without a network the pull is ended at once, so the indicator does not keep
                // spinning.
                if (canRequest()) {
                    // curPage stays at 1 while nothing is loaded, so a pull on an empty list asks
                    // for page 1 again. With rows present it moves on, for example from 1 to 2.
                    if (!dataList.isEmpty()) {
                        curPage++;
                    }
                    handlerData();
                } else {
                    refreshListview.onRefreshComplete();
                }
            }
        });

        // Initial load of page 1. Without a network only the toast appears, and the list stays
        // empty until a later pull.
        if (canRequest()) {
            handlerData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            // The back button is the only view wired to this listener.
            defaultFinish();
        }
    }


    /**
     * 是否可访问网络
     */
    private boolean canRequest() {
        // Shows the no-network toast itself, so callers only need to act on the false result.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return false;
        } else
            return true;
    }

    private void handlerData() {
        // A new dialog is made for each request and assigned before the request is queued, so
        // onStart shows this one.
        mWaitDialog = new WaitDialog(SellMoneyActivity.this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_REBATE_LOG, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(SellMoneyActivity.this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(SellMoneyActivity.this, "TOKEN"));
        // Sent as text, for example "2" on the first pull after page 1 has rows.
        request.add(PostData.p, String.valueOf(curPage));
        request.add(PostData.type, type);
        // Status is left out of the body entirely when the extra is absent or empty.
        if (!TextUtils.isEmpty(status)) {
            request.add(PostData.status, status);
        }

        // Connecting and reading each time out after 8000 ms, after which onFailed runs.
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        requestQueue.add(41, request, onResponseListener);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            // Cancels queued requests whose sign is this activity before the base class is torn
            // down.
            requestQueue.cancelBySign(SellMoneyActivity.this);
        }
        super.onDestroy();
    }
}
