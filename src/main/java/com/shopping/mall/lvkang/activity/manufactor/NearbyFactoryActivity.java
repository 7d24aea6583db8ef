/*
 * Shows nearby suppliers in a paged pull-to-refresh list and opens a supplier's product page when
 * a row is tapped. Each fetch posts the user id, token, curPage and the current latitude and
 * longitude. A successful reply appends its list to mDataList, which the adapter shows. When the
 * stored wholesaler flag is "2", onCreate also fetches a review status into shenType, and the top
 * button then shows a dialog chosen by it instead of opening the shop application form. initViews
 * must run before initEvents, which can start the first fetch.
 */
package com.shopping.mall.lvkang.activity.manufactor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.activity.kangle.ShopDetailProductActivity;
import com.shopping.mall.lvkang.adapter.NearbyFactoryAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ShenheBeen;
import com.shopping.mall.lvkang.model.data.FactoryList;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.LocationHelper;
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

import java.lang.reflect.Type;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 找工厂
 */

public class NearbyFactoryActivity extends BaseActivity{
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.btn_view_top_send)
    Button imag_button_send;
    @BindView(R.id.refresh_listview)
    PullToRefreshListView refreshListview;
    /**
     * Backs the adapter. Pages are appended in arrival order, and only a pull-down clears the
     * list.
     */
    private List<FactoryList> mDataList;
    private NearbyFactoryAdapter mAdapter;
    /**
     * Review status set by showShenhetype; the values 0, 1, 2 and -1 each pick a dialog text. It
     * stays 0 until a successful reply with code 0 sets it, so a tap before then shows the
     * under-review message.
     */
    private int shenType;
    /**
     * Shared Gson used to turn the untyped Retrofit body into a ShenheBeen.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_factory);
        ButterKnife.bind(this);
        // Only users whose stored flag equals "2" fetch their review status. The call is
        // asynchronous, so shenType may still be 0 when the screen first appears.
        if (SharePreferencesUtil.isWholesalers(context).equals("2")){
            Log.e("eeeeeeee","222222222");
            showShenhetype();
        }
        // initViews creates mDataList and the adapter, which initEvents relies on because it may
        // start a fetch at once.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("全名开店");
        imag_button_send.setText("申请店铺");
        imag_button_send.setVisibility(View.VISIBLE);
        imag_button_send.setTextColor(Color.WHITE);
        // The cast requires rl_back's parent to be a RelativeLayout. Margins and padding are
        // zeroed so the back control sits flush.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_back.getLayoutParams();
        lp.setMargins(0,0,0,0);
        rl_back.setLayoutParams(lp);
        rl_back.setPadding(0,0,0,0);
        rl_back.setVisibility(View.VISIBLE);
        mDataList = new ArrayList<FactoryList>();
        mAdapter = new NearbyFactoryAdapter(this, mDataList);
        refreshListview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        imag_button_send.setOnClickListener(this);
        refreshListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             * Callback method to be invoked when an item in this AdapterView has
             * been clicked.
             * <p>
             * Implementers can call getItemAtPosition(position) if they need to access the
             * data associated with the selected item.
             *
             * @param parent   The AdapterView where the click happened.
             * @param view     The view within the AdapterView that was clicked (this
             *                 will be a view provided by the adapter)
             * @param position The position of the view in the adapter.
             * @param id       The row id of the item that was clicked.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentShop = new Intent(NearbyFactoryActivity.this,ShopDetailProductActivity.class);
                // Subtracting one turns the list position into a data index, with position 0 being
                // a row ahead of the data. For example, tapping the first supplier gives position
                // 1 and reads mDataList.get(0). The supplier id is passed as a String.
                intentShop.putExtra("Supplier_id",String.valueOf(mDataList.get(position-1).getSupplier_id()));
                intentShop.putExtra("Supplier_name",mDataList.get(position-1).getName());
                startActivity(intentShop);
            }
        });
        refreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page 1 and empties the list first, so the reply replaces
                // the old rows instead of being appended after them.
                if (canRequest()) {
                    curPage = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    handlerData();
                } else {
                    // No request is sent in this branch, so the refresh indicator is stopped here
                    // rather than in the response listener.
                    refreshListview.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (canRequest()) {
                    // An empty list means no page has loaded yet, so a pull-up asks for page 1;
                    // otherwise it asks for the next page. For example, after pages 1 and 2 it
                    // requests 3. curPage is raised before the reply arrives, even if that fetch
                    // later fails.
                    if (mDataList.isEmpty()) {
                        curPage = 1;
                    } else {
                        curPage ++;
                    }
                    handlerData();
                } else {
                    refreshListview.onRefreshComplete();
                }
            }
        });
        // First load, on page 1, with no pull gesture involved; it is skipped when offline.
        if (canRequest()) {
            handlerData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back :finish();break;
            case R.id.btn_view_top_send :
                // Wholesaler flag "2" gets a status dialog, and any other value goes straight to
                // the application form.
                if (SharePreferencesUtil.isWholesalers(context).equals("2")){
                    Log.e("eeeee2",""+SharePreferencesUtil.isWholesalers(context));
                    View view2 = getLayoutInflater().inflate(R.layout.layout_show_twodilog, null);
                    final MyQiandaoDialog mMyDialog2 = new MyQiandaoDialog(context, 0, 0, view2, R.style.DialogTheme);
                    mMyDialog2.setCancelable(true);
                    mMyDialog2.show();
                    TextView tv_msgcontent= (TextView) view2.findViewById(R.id.tv_msgcontent);
                    Button btn_know= (Button) view2.findViewById(R.id.btn_know);
                    Button btn_reset= (Button) view2.findViewById(R.id.btn_reset);
                    // Statuses 0 and 1 only inform, so both buttons just close the dialog.
                    if (shenType == 0){
                        tv_msgcontent.setText("平台正在审核，请耐心等待。");
                        btn_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog2.dismiss();
                            }
                        });
                        btn_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog2.dismiss();
                            }
                        });
                    }else if (shenType == 1){
                        tv_msgcontent.setText("恭喜您，您已经通过了审核，成功成为了我们绿康商户！谢谢您对我们的支持！");
                        btn_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog2.dismiss();
                            }
                        });
                        btn_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog2.dismiss();
                            }
                        });
                    }else if (shenType == 2){
                        // For status 2, the second button reopens the application form so the shop
                        // details can be resubmitted.
                        tv_msgcontent.setText("真的是十分抱歉，您没能通过我们的审核，请认真填写您的店铺信息，我们会尽快为您重新审核！");
                        btn_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog2.dismiss();
                            }
                        });
                        btn_reset.setText("重新申请店铺");
                        btn_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NearbyFactoryActivity.this,ManufactorActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else if (shenType == -1){
                        // For status -1, the first button opens a new instance of this same screen
                        // and the second opens the form for editing.
                        tv_msgcontent.setText("你的店铺信息已更新！");
                        btn_know.setText("查看店铺");
                        btn_reset.setText("修改店铺");
                        btn_reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NearbyFactoryActivity.this,ManufactorActivity.class);
                                startActivity(intent);
                            }
                        });
                        btn_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(NearbyFactoryActivity.this,NearbyFactoryActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }else {
                    Intent intent = new Intent(this,ManufactorActivity.class);
                    Log.e("eeeee2",""+SharePreferencesUtil.isWholesalers(context));
                    startActivity(intent);
                }
                break;
        }
    }
    private HashMap<String, Object> setpBody() {
        // Request body for the review-status call, holding only the stored user id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return map;
    }
    public void showShenhetype() {
        // Queued on Retrofit, so the result arrives in a callback after this method has returned.
        RetrofitFactory.getInstance().post_shenhe(setpBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.isSuccessful()) {
                    // The body is typed Object, so it is serialized back to JSON and parsed again
                    // as ShenheBeen.
                    ShenheBeen shb = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShenheBeen>() {
                    }.getType());
                    if (shb.getCode() == 0) {
                        // Only the first entry of data is read, and shenType changes only when
                        // code is 0.
                        shenType = shb.getData().get(0).getStatus();
                        Log.e("shb",""+shb.getData().get(0).getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });

    }

    /**
     * 1-based page number sent with the next fetch. The refresh listeners set it before
     * handlerData reads it.
     */
    private int curPage = 1;

    private boolean canRequest() {
        // When offline, shows a toast and returns false so that callers skip the fetch.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return false;
        }
        return true;
    }

    public void handlerData() {
        // Makes a fresh wait dialog for each fetch. onStart shows it, and onFailed or onFinish
        // dismiss it.
        mWaitDialog = new WaitDialog(this);
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_NEAR_SUPPLIERS, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        // The page is sent as a string, so curPage must already hold the wanted page when this
        // runs.
        request.add(PostData.p,String.valueOf(curPage));
        request.add(PostData.lat, LocationHelper.getInstance(context).getLatitude());
        request.add(PostData.lng, LocationHelper.getInstance(context).getLongitude());
        // Allows 8000 ms for connecting and another 8000 ms for reading.
        request.setConnectTimeout(8000);
        request.setReadTimeout(8000);
        // 40 is the request code that onSucceed checks; replies under any other code are ignored.
        requestQueue.add(40, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shown only if it is not already up and the activity is not finishing, so no dialog
            // is attached to a closing window.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) mWaitDialog.show();
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type below takes the same action, dismissing the wait dialog, so the
            // branches differ only in the type they name.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            }
            // Stopping the indicator here ends a pull gesture whose fetch failed.
            refreshListview.onRefreshComplete();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == 40) {
                // Besides the request code, only an HTTP 200 reply is parsed; other statuses leave
                // the list unchanged.
                if (response.getHeaders().getResponseCode() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.get().toString());
                        // code is read with getString, so a numeric 0 and the string "0" both
                        // match.
                        if (object.getString("code").equals("0")) {
                            JSONObject data = object.getJSONObject("data");
                            Gson gson = new Gson();
                            ArrayList<FactoryList> factories;
                            Type type = new TypeToken<ArrayList<FactoryList>>() {
                            }.getType();
                            // data.list is parsed as an array of FactoryList. A null result is
                            // shown as the end-of-list toast. An empty array gives an empty,
                            // non-null list and no toast.
                            factories = gson.fromJson(data.getString("list"), type);
                            if (factories != null) {
                                // Appending relies on a pull-down having already cleared the list
                                // before a fresh first page.
                                mDataList.addAll(factories);
                            } else {
                                toast("不要再滑啦，已经到底啦！");
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the list keeps its current rows.
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Clears the wait dialog and the refresh indicator here as well, as onFailed does.
            if (mWaitDialog != null && mWaitDialog.isShowing()) mWaitDialog.dismiss();
            refreshListview.onRefreshComplete();
        }
    };

    @Override
    protected void onDestroy() {
        // Asks the shared queue, if there is one, to cancel requests under this activity's sign
        // before the base class's own teardown runs.
        if (requestQueue != null) {
            requestQueue.cancelBySign(this);
        }
        super.onDestroy();
    }
}
