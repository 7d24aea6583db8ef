/*
 * Shows the signed-in user's VIP member list and opens a detail screen for members that have their
 * own members. onCreate binds the views, sets up the list, creates the shared childlistData list
 * and its adapter, then sends a POST request. onResume sends the same request again. The response
 * listener refills childlistData and refreshes the adapter. The click listener reads the same list
 * to decide whether to open UserCenterViplowerActivity.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.UserCenterVipAdapter;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChildList;
import com.shopping.mall.lvkang.model.data.ChildListDataChildList;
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

public class UserCenterVipTwoActivity extends BaseActivity {
    @BindView(R.id.re_cyview)
    SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    UserCenterVipAdapter adapter;
    List<ChildListDataChildList> childlistData;
    ChildList childlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_vip_one);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // This must come after initEvents: the response handler writes into childlistData and
        // refreshes the adapter, and initEvents is where both are created.
        get_child_list();
    }

    @Override
    protected void initViews() {
        re_cyview.setLayoutManager(new LinearLayoutManager(this));
        re_cyview.setHasFixedSize(true);
        re_cyview.setItemAnimator(new DefaultItemAnimator());//动画
    }

    /**
     * 我的vip
     */
    private void get_child_list() {
        // With no connection the user only sees a toast, and the list keeps whatever it showed
        // before.
        if(!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
        }else{
            // A new dialog is made for each request; onStart shows it and onFinish or onFailed
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CHILD_LIST, RequestMethod.POST);
            request.add(PostData.type, "2");
            // The user id comes from shared preferences under the key "USER_ID", and the request
            // also sends type "2".
            request.add(PostData.user_id, SharePreferencesUtil.getStr(UserCenterVipTwoActivity.this,"USER_ID"));
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The what value 36 tags this request, and it is the only case onSucceed handles.
            requestQueue.add(36, request, onResponseListener);
        }
    }

    @Override
    protected void initEvents() {
        te_sendmessage_title.setText(getString(R.string.str_my_vip_title));
        rl_back.setVisibility(View.VISIBLE);
        childlistData = new ArrayList<>();
        adapter = new UserCenterVipAdapter(childlistData,context);
        re_cyview.setAdapter(adapter);
        rl_back.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is skipped if it is already showing or the activity is finishing, since
            // showing a dialog on a finishing activity can fail.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCenterVipTwoActivity.this.isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 36:
                    // Only an HTTP 200 body is parsed, and the list is replaced only when the
                    // body's code field is "0"; any other result leaves the current rows in place.
                    if (response.getHeaders().getResponseCode() == 200) {
                        //获取返回的数据
                        childlist = json.fromJson(response.get().toString(), ChildList.class);
                        if("0".equals(childlist.getCode())){
                            // The list is cleared and refilled in place rather than reassigned,
                            // because the adapter was given this same instance in initEvents.
                            childlistData.clear();
                            // An empty child_list leaves the list cleared, and the notify call
                            // below then shows no rows.
                            if(childlist.getData().getChild_list().size()>0){
                                childlistData.addAll(childlist.getData().getChild_list());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch only dismisses the dialog; the failure type changes nothing else, and
            // no message is shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        }

        @Override
        public void onFinish(int what) {
            // This runs after success or failure; the isShowing check makes it harmless when
            // onFailed already dismissed the dialog.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            // first_count is a string. A null or empty value ignores the tap, "3" opens the detail
            // screen for that row's user_id, and "0" does nothing. Text that is not a number makes
            // parseInt throw NumberFormatException.
            if(!TextUtils.isEmpty(childlistData.get(pos).getFirst_count())){
                if(Integer.parseInt(childlistData.get(pos).getFirst_count())>0){
                    Intent intent = new Intent(UserCenterVipTwoActivity.this,UserCenterViplowerActivity.class);
                    intent.putExtra("user_id",childlistData.get(pos).getUser_id());
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the front, for example on return
        // from UserCenterViplowerActivity.
        get_child_list();
    }
}
