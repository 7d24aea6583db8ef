/*
 * Shows the tracking entries of one order, looked up by the order_sn extra, in a swipe-menu
 * RecyclerView. onCreate binds the views, builds the list and adapter in initViews and stores the
 * intent in initEvents. It then sends request 39 through order_list, which onResume also calls.
 * The shared listener maps the reply into a Wuli object, replaces order_list with its entries and
 * puts the invoice number in the title. The inner adapter reads the same order_list, so notifying
 * it after the list changes redraws the rows.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.Wuli;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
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

public class ShopAddressDetailActivity extends BaseActivity {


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
     * Backing list for the adapter, refilled on each successful reply.
     */
    List<Wuli.ListBean> order_list;
    /**
     * Last parsed reply, kept after onSucceed returns.
     */
    Wuli wuli;
    UserCenterOrderAdapter adapter;
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the dialog created in order_list, but not on a window that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case 39:
                    // Only HTTP 200 is parsed. Any other status leaves the list and title as they
                    // were.
                    if (response.getHeaders().getResponseCode() == 200 && what == 39) {
                        // The inherited json parser maps the whole body onto Wuli, whose code
                        // field is checked next.
                        wuli = json.fromJson(response.get().toString(), Wuli.class);
                        String code = wuli.getCode();
                        if ("0".equals(code)) {
                            // Cleared before adding, so each reply, whether from onCreate or
                            // onResume, replaces the entries instead of stacking them.
                            order_list.clear();

                            // When the reply holds no entries, a toast is shown and the title is
                            // not changed.
                            if(wuli.getList().size()>0){
                                order_list.addAll(wuli.getList());
                                adapter.notifyDataSetChanged();
                                te_sendmessage_title.setText("物流" + wuli.getInvoice_no());
                            }else{
                                toast("暂时没有物流信息");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Each branch only dismisses the dialog. No message is shown for any failure type.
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
            } else if (exception instanceof NotFoundCacheError) {
                // 没有缓存，但没有设置允许使用缓存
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
            // Runs after success or failure alike, so the dialog is dismissed either way.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_money);

        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Needs the intent field, which initEvents has just set.
        order_list();

    }

    /**
     * Sends only when a network is present. Otherwise it shows only the toast and leaves the list
     * unchanged.
     */
    private void order_list() {

        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Created before the request is queued, so onStart can show it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.GET_KDXX, RequestMethod.POST);
            // Reads the intent stored by initEvents, so calling this before initEvents would
            // dereference a null field.
            request.add(PostData.order_sn, intent.getStringExtra("order_sn"));
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // Connecting and reading each time out after 8000 ms, after which onFailed runs.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(39, request, onResponseListener);
        }
    }

    @Override
    protected void initViews() {

        include_titlebar.setVisibility(View.VISIBLE);
        rl_back.setVisibility(View.VISIBLE);
        re_scy_view.setLayoutManager(new LinearLayoutManager(this));
        re_scy_view.setHasFixedSize(true);
        re_scy_view.setItemAnimator(new DefaultItemAnimator());
        re_scy_view.addItemDecoration(new ListViewDecoration());
        // Created here and passed to the adapter by reference.
        order_list = new ArrayList<>();
        adapter = new UserCenterOrderAdapter(order_list, context);
        re_scy_view.setAdapter(adapter);
    }


    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        intent = getIntent();
    }

    @Override
    protected void onResume() {
        // On first display this runs right after onCreate, so a second request is sent. The clear
        // in onSucceed keeps the rows from doubling.
        super.onResume();
        order_list();
    }

    /**
     * Draws rows straight from the list it is given, holding the reference rather than a copy.
     */
    class UserCenterOrderAdapter extends SwipeMenuAdapter<UserCenterOrderAdapter.DefaultViewHolder> {
        private List<Wuli.ListBean> titles;
        Context mcontext;
        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public UserCenterOrderAdapter(List<Wuli.ListBean> titles, Context mcontext) {
            this.titles = titles;
            this.mcontext = mcontext;
        }

        @Override
        public int getItemCount() {
            // Treats a null list as empty, so no rows are drawn.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row itself.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wuliu, parent, false);
        }

        @Override
        public UserCenterOrderAdapter.DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            // Wraps the inflated content view in a holder that looks up the two text views once.
            return new UserCenterOrderAdapter.DefaultViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(UserCenterOrderAdapter.DefaultViewHolder holder, int position) {
            // The time gets a fixed label prefix, while the status text is shown as is.
            holder.te_wuliu_time.setText("更新时间:" + titles.get(position).getTime());
            holder.te_wu_liu_message.setText(titles.get(position).getStatus());
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView te_wu_liu_message;
            TextView te_wuliu_time;
            OnItemClickListener mOnItemClickListener;

            /**
             * The holder listens for clicks on the whole row.
             */
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                te_wu_liu_message= (TextView) itemView.findViewById(R.id.te_wu_liu_message);
                te_wuliu_time= (TextView) itemView.findViewById(R.id.te_wuliu_time);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                // A click reports the adapter position only when this holder's own listener has
                // been set. Otherwise it is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }


        }
    }
    @Override
    public void onClick(View v) {
        // The back button is the only view wired to this listener.
        if (v.getId() == R.id.rl_back) {
            defaultFinish();
        }
    }
}
