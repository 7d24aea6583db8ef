/*
 * Shows a member's team list. On creation it reads the launching Intent: when the "type" extra is
 * "2" it posts a second-level list request for the stored USER_ID, and otherwise a first-level
 * request for the "userid" extra. Both requests share one response listener, which routes by
 * request id (36 or 76), parses the body into ChildList and copies the child_list entries into
 * childlistData. That list is shared by both adapters. A wait dialog is created for each request,
 * shown in onStart and dismissed on failure or finish. Tapping a row only shows a toast based on
 * that member's first_count.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.UserCenterVipAdapter;
import com.shopping.mall.lvkang.adapter.UserthreeVipAdapter;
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

/**
 * 我的团队 下级
 */
public class UserCenterViplowerActivity extends BaseActivity {
    @BindView(R.id.re_cyview2)
    SwipeMenuRecyclerView re_cyview;
    @BindView(R.id.rl_firstVIP)
    RelativeLayout rl_firstVIP;

    UserCenterVipAdapter adapter;

    /**
     * Backing list given to both adapters; responses change it in place and then notify, so it
     * must not be reassigned after initEvents.
     */
    List<ChildListDataChildList> childlistData;
    ChildList childlist;

    RelativeLayout ll_thirthVIP;
    TextView te_vip_name,te_vip_tuijian,te_vip_time,te_vip_xiaji_num,te_vip_jihuo,te_vip_mobile,te_staus2;
    TextView te_vip_name2,te_vip_tuijian2,te_vip_time2,te_vip_xiaji_num2,te_vip_jihuo2,te_vip_mobile2,te_staus3;
    ImageView image_shop_image;

    LinearLayoutManager layoutManager;

    RelativeLayout rl_twoVIP,rl_secondVIP;

    boolean isLoading;

    @BindView(R.id.suoqu_recode)
    TextView suoqu_recode;
    @BindView(R.id.suoqu_otherrecode)
    TextView suoqu_otherrecode;
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.cartback_head)
    ImageView rl_back;

    private AlertDialog comfirmDialog;
    Intent intent;
    private String str;
    UserthreeVipAdapter threeadapter;
    private Handler handler = new Handler();
    int page =1;
    String types;
    /**
     * Its parity decides whether the click handler in setHeadView shows or hides ll_threeVIP.
     */
    int num= 0;//记录列表项点击次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twovip);
        ButterKnife.bind(this);
        // initViews must run first because it stores getIntent() in intent, which the branch below
        // reads; initEvents must also come before the request so that childlistData and the
        // adapters exist when a response arrives.
        initViews();
        initEvents();
        //判断有没有跳转传值
        if("2".equals(intent.getStringExtra("type"))){
            get_two_vip();
        }else{
            // Any type other than "2", including none, loads the first-level list of the member
            // whose id came in the userid extra.
            get_child_list(intent.getStringExtra("userid"));
        }
    }
    @Override
    protected void initViews() {
        re_cyview.setLayoutManager(new LinearLayoutManager(this));
        re_cyview.setHasFixedSize(true);
        re_cyview.setItemAnimator(new DefaultItemAnimator());
        intent = getIntent();
    }
    /**
     * Posts type "2" with the logged-in user's USER_ID from shared preferences under request id
     * 76; with no network it only shows a toast and sends nothing.
     */
    private void get_two_vip() {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new WaitDialog is assigned before queuing so that onStart has a dialog to show and
            // onFinish one to dismiss.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CHILD_LIST2, RequestMethod.POST);
            request.add(PostData.type,"2");
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            // Connecting and reading are each limited to 8000 ms.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Id 76 is what onSucceed checks to treat the reply as the second-level list.
            requestQueue.add(76, request, onResponseListener);
        }
    }
    /**
     * Same shape as get_two_vip, but posts type "1" for the given uid under request id 36.
     */
    private void get_child_list(String uid) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_CHILD_LIST, RequestMethod.POST);
            request.add(PostData.type,"1");
            request.add(PostData.user_id, uid);
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(36, request, onResponseListener);
        }
    }
    @Override
    protected void initEvents() {
        te_sendmessage_title.setText("我的团队");
        rl_back.setVisibility(View.VISIBLE);
        view_one.setVisibility(View.GONE);
        suoqu_otherrecode.setTextColor(Color.rgb(212,52,8));
        childlistData = new ArrayList<>();
        adapter = new UserCenterVipAdapter(childlistData, context);
        threeadapter = new UserthreeVipAdapter(childlistData,context);
        re_cyview.setAdapter(adapter);

        // Only the back icon and suoqu_recode send clicks to onClick; suoqu_otherrecode only gets
        // a text color.
        rl_back.setOnClickListener(this);
        suoqu_recode.setOnClickListener(this);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cartback_head:
                defaultFinish();
                break;
            case R.id.suoqu_recode:
                Intent intent = new Intent(UserCenterViplowerActivity.this, UserCenterVipOneActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * One listener serves both requests, so every callback must branch on the what id passed to
     * queue.add.
     */
    private OnResponseListener<String> onResponseListener =new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is not shown while the activity is finishing, because showing a dialog on
            // a closing window fails.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCenterViplowerActivity.this.isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // For id 36, a reply with code "0" clears childlistData before copying the new
            // entries, so earlier results are replaced. A non-200 status does nothing, and any
            // other code only shows a toast.
            if (what==36){
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    childlist  = json.fromJson(response.get().toString(),ChildList.class);
                    if ("0".equals(childlist.getCode())){
                        childlistData.clear();
                        if (childlist.getData().getChild_list().size()>0){
                            childlistData.addAll(childlist.getData().getChild_list());
                            adapter.notifyDataSetChanged();
                            threeadapter.notifyDataSetChanged();
                        }else{
                            toast("该下级暂时没有任何会员额");
                        }
                    }else{
                        toast("网络请求失败啦");
                    }
                }
            }else if (what ==76){
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    childlist  = json.fromJson(response.get().toString(),ChildList.class);
                    if ("0".equals(childlist.getCode())){
                        if (childlist.getData().getChild_list().size()>0){
                            childlistData.addAll(childlist.getData().getChild_list());
                            adapter.notifyDataSetChanged();
                        }else{
                            toast("你暂时还没有下二级会员额");
                        }
                    }else{
                        toast("网络出问题了啦");
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type ends the same way, by dismissing the wait dialog if it is
            // showing; the branches differ only in the type they test.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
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
            // Dismisses the dialog once the request ends, including when onSucceed returned early
            // on a non-200 status.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };
    OnItemClickListener onItemClickListener =new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // first_count must be a decimal integer string. A positive value, such as "3", shows
            // the no-permission toast; zero or less, such as "0", shows the no-members toast. An
            // empty or null value shows nothing.
            if (!TextUtils.isEmpty(childlistData.get(position).getFirst_count())){
                    if (Integer.parseInt(childlistData.get(position).getFirst_count())>0){
                        toast("你已经没有权限查看该会员下级成员额！");
                    }else{
                        toast("该会员下级暂时还没有会员！");
                    }

            }
        }

    };
    /**
     * Inflates the three-level item layout and looks up the second-level views by id. It then
     * installs a UserthreeVipAdapter over childlistData with a one-column vertical staggered grid
     * and nested scrolling turned off, and returns the inflated view.
     */
    private View setHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_user_center_vip_three, re_cyview, false);
        findViewById(R.id.rl_secondVIP);
        image_shop_image = (ImageView) findViewById(R.id.image_vip2);
        te_vip_name = (TextView) findViewById(R.id.te_vip_name2);
        te_vip_tuijian = (TextView) findViewById(R.id.te_vip_tuijian2);
        te_vip_time = (TextView) findViewById(R.id.te_vip_time2);
        te_vip_xiaji_num = (TextView) findViewById(R.id.te_vip_xiaji_num2);
        te_vip_jihuo = (TextView) findViewById(R.id.te_vip_jihuo2);
        te_vip_mobile = (TextView) findViewById(R.id.te_vip_mobile2);
        RecyclerView rv_home_class = (RecyclerView) findViewById(R.id.re_cyview2);
        final RelativeLayout ll_threeVIP = (RelativeLayout) findViewById(R.id.ll_threeVIP);
        te_staus2 = (TextView) findViewById(R.id.te_staus2);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_home_class.setLayoutManager(manager);
        //初始化自定义的Adapter
        UserthreeVipAdapter userthreeVipAdapter = new UserthreeVipAdapter(childlistData, context);
        rv_home_class.setAdapter(userthreeVipAdapter);

        // 关闭嵌套滚动
        rv_home_class.setNestedScrollingEnabled(false);
        rv_home_class.setFocusableInTouchMode(false);
        rv_home_class.requestFocus();

        userthreeVipAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks toggle ll_threeVIP by parity: the first click makes num 1 and hides it,
                // the second makes it 2 and shows it, and so on.
                num ++;
                if (num %2 == 0){
                    ll_threeVIP.setVisibility(View.VISIBLE);
                }else{
                    ll_threeVIP.setVisibility(View.GONE);
                }

            }
        });

        return view;
    }
}
