/*
 * Shows the signed-in user's orders awaiting payment in a swipe-menu list and lets each one be
 * paid or cancelled. onCreate binds the views, builds an empty list with an adapter around it,
 * then asks the server for orders; onResume asks again. One response listener serves both requests
 * and tells them apart by the what code: 31 refills the shared list, and 53 (cancel) shows the
 * result and reloads. Row buttons either open ShoppingOrderActivity with the order's details or
 * confirm and then call del_order.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.Order;
import com.shopping.mall.lvkang.model.data.OrderDataList;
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

/**
 * 用户中心--待付款
 */
public class WaitMoneyActivity extends BaseActivity {
	/**
	 * ButterKnife.bind in onCreate fills these four fields through WaitMoneyActivity_ViewBinding,
	 * so they must stay non-private.
	 */
	@BindView(R.id.re_scy_view)
	SwipeMenuRecyclerView re_scy_view;
	@BindView(R.id.te_sendmessage_title)
	TextView te_sendmessage_title;
	@BindView(R.id.rl_back)
	RelativeLayout rl_back;
	@BindView(R.id.include_titlebar)
	RelativeLayout include_titlebar;

	/**
	 * Holds the same list instance as order_list, so rows change only when that list is changed
	 * and the adapter is notified.
	 */
	UserCenterOrderAdapter adapter;
	Intent intent;
	List<OrderDataList> order_list;
	/**
	 * Last parsed order-list response; it is overwritten on each successful request 31.
	 */
	Order ordetr;
	/**
	 * Reassigned on every cancel click, so it refers only to the latest confirm dialog.
	 */
	private AlertDialog comfirmDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait_money);
		ButterKnife.bind(this);
		initViews();
		initEvents();
		// onResume runs right after onCreate, so a first start queues this request twice; each
		// reply clears the list before refilling it, so rows are not doubled.
		order_list();

	}
	/**
	 * Shared by del_order and order_list, whose what codes are 53 and 31; the wait dialog is shown
	 * in onStart and dismissed in onFinish around every request.
	 */
	private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
		
		@Override
		public void onSucceed(int what, Response<String> response) {
			// The delete response (what 53) shows the server's answer and refreshes the list on
			// HTTP 200; the order-list response (what 31) fills the rows.
			if (what == 53 && response.getHeaders().getResponseCode() == 200) {
				ChanModel del = json.fromJson(response.get().toString(), ChanModel.class);
				toast("0".equals(del.getCode()) ? "你已经成功取消了此条订单！" : del.getMsg());
				order_list();
			}
			if (what == 31){
				// A non-200 status or a code other than "0" leaves the current rows untouched.
				if (response.getHeaders().getResponseCode() == 200) {
					ordetr=json.fromJson(response.get().toString(), Order.class);
					if ("0".equals(ordetr.getCode())){
						// Clearing first makes each refresh replace the rows rather than append to
						// them.
						order_list.clear();
						// When the server returns zero orders, the rows are emptied and a toast
						// asks the user to go shopping.
						if (ordetr.getData().getOrder_list().size()>0){
							order_list.addAll(ordetr.getData().getOrder_list());
							adapter.notifyDataSetChanged();
						}else {
							adapter.notifyDataSetChanged();
							toast("你暂时没有任何订单额,让我们赶快去商场逛逛吧！");
						}

					}
				}
			}

		}
		
		@Override
		public void onStart(int what) {
			// isFinishing guards against showing a dialog on an activity that is closing.
			if (mWaitDialog != null&& !mWaitDialog.isShowing()&&!isFinishing()){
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
			// Every failure type takes the same path: the wait dialog is dismissed, with no
			// message, and the list keeps its old rows.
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
			
		}
	};

	/**
	 * Sends the order's order_sn with the stored USER_ID under what code 53; the reply reloads the
	 * list through order_list.
	 */
	private void del_order(String order_id) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// A fresh WaitDialog replaces mWaitDialog for each request, and the listener callbacks
			// show and dismiss it.
			mWaitDialog = new WaitDialog(this);
			Request<String> request = NoHttp.createStringRequest(
					NetWorkAddress.DEL_ORDER,
					RequestMethod.POST);
			request.add(PostData.order_sn, order_id);
			request.add(PostData.user_id,
					SharePreferencesUtil.getStr(WaitMoneyActivity.this, "USER_ID"));
			// Both timeouts are 8000 ms, so a stalled request fails after about 8 seconds per
			// phase and reaches onFailed.
			request.setConnectTimeout(8000);
			request.setReadTimeout(8000);
			requestQueue.add(53, request, onResponseListener);
		}
	}

	/**
	 * Fetches the list under what code 31, posting type "1" and USER_ID from shared preferences;
	 * with no network it only shows a toast.
	 */
	private void order_list() {
			if (!ConsUtils.isNetworkConnected(context)) {
				toast(getString(R.string.str_no_network));
			} else {
				mWaitDialog = new WaitDialog(this);
				Request<String> request = NoHttp.createStringRequest(
						NetWorkAddress.USER_ORDER_LIST,
						RequestMethod.POST);
				request.add(PostData.type, "1");
				request.add(PostData.user_id,
						SharePreferencesUtil.getStr(WaitMoneyActivity.this, "USER_ID"));
				request.setConnectTimeout(8000);
				request.setReadTimeout(8000);
				requestQueue.add(31, request, onResponseListener);
			}
	}

	/**
	 * Must run before any list request, because the response listener uses adapter and order_list,
	 * which are created here.
	 */
	@Override
	protected void initViews() {
		include_titlebar.setVisibility(View.GONE);
		rl_back.setVisibility(View.VISIBLE);
		te_sendmessage_title.setText(getString(R.string.str_wait_fuan_1));
		re_scy_view.setLayoutManager(new LinearLayoutManager(this));
		re_scy_view.setHasFixedSize(true);
		re_scy_view.setItemAnimator(new DefaultItemAnimator());
		re_scy_view.addItemDecoration(new ListViewDecoration());
		// This instance is passed to the adapter, so order_list must never be reassigned, only
		// cleared and refilled.
		order_list= new ArrayList<>();
		adapter = new UserCenterOrderAdapter(order_list,context);
		re_scy_view.setAdapter(adapter);
	}

	@Override
	protected void initEvents() {
		rl_back.setOnClickListener(this);
		// The title bar starts hidden and is shown only when the launching intent carries a
		// non-empty "type" extra.
		intent = getIntent();
		if (!TextUtils.isEmpty(intent.getStringExtra("type"))){
			include_titlebar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rl_back:
			defaultFinish();
			break;

		default:
			break;
		}
	}
	/**
	 * Binds each OrderDataList to an item_order row with fixed "awaiting payment" labels and two
	 * actions.
	 */
	class UserCenterOrderAdapter extends SwipeMenuAdapter<UserCenterOrderAdapter.DefaultViewHolder> {
		Context mcontext;
		private List<OrderDataList> titles;
		public UserCenterOrderAdapter(List<OrderDataList> titles,Context context) {
			this.titles = titles;
			this.mcontext=context;
		}
		private OnItemClickListener mOnItemClickListener;
		public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
			this.mOnItemClickListener = onItemClickListener;
		}
		@Override
		public int getItemCount() {
			// A null list yields zero rows rather than an exception.
			return titles == null ? 0 : titles.size();
		}
		
		@Override
		public View onCreateContentView(ViewGroup parent, int viewType) {
			View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
			return convertView;
		}
		
		@Override
		public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
			return new DefaultViewHolder(realContentView);
		}
		
		@Override
		public void onBindViewHolder(DefaultViewHolder holder, final int position) {
			Glide.with(mcontext).load(titles.get(position).getOriginal_img()).into(holder.image_shop_image);//使用默认尺寸
			Glide.with(mcontext).load(titles.get(position).getOriginal_img()).placeholder(R.drawable.kl_logo).into(holder.image_shop_image);
			Glide.with(mcontext).load(titles.get(position).getOriginal_img()).error(R.drawable.kl_logo).into(holder.image_shop_image);//出错时显示的图片
			holder.te_order_state.setText("待支付");
			holder.btn_go.setText("立即支付");
			holder.btn_send_message.setText("取消订单");
			holder.btn_go.setTextColor(Color.rgb(255,255,255));
			holder.btn_send_message.setTextColor(Color.rgb(126,123,123));
			holder.te_order_state_time.setText(titles.get(position).getAdd_time());
			holder.te_order_state_context.setText(titles.get(position).getGoods_name());
			// The same count and amount go to two views each, with "x" and "¥…元" added around the
			// values.
			holder.te_order_state_num.setText("x"+titles.get(position).getCount_goods_num());
			holder.te_order_state_money.setText("¥" +titles.get(position).getOrder_amount() + "元");
			holder.productPrice.setText("¥"+titles.get(position).getOrder_amount()+"元");
			Log.e("m1",""+titles.get(position).getOrder_amount());
			Log.e("m2",""+titles.get(position).getCount_goods_num());
			Log.e("m3",""+titles.get(position).getOrder_id());
			holder.productNum.setText("x"+titles.get(position).getCount_goods_num());
			holder.te_order_state_money1.setText("共" + titles.get(position).getCount_goods_num() + "件商品,实付：");
			// Pay action: the order amount goes out under the "Shipping_price" extra, together
			// with shop name, shop type and order_sn.
			holder.btn_go.setOnClickListener(new View.OnClickListener() {
				                                    @Override
				                                    public void onClick(View v) {
					                                    Intent intent = new Intent(mcontext, ShoppingOrderActivity.class);
					                                    intent.putExtra("Shipping_price",titles.get(position).getOrder_amount());
					                                    intent.putExtra("Shop_name",titles.get(position).getShop_name());
					                                    intent.putExtra("Shop_type",titles.get(position).getShop_type());
					                                    intent.putExtra("Order_sn",titles.get(position).getOrder_sn());
					                                    mcontext.startActivity(intent);
				                                    }
			                                    }
			);
			// Cancel action: nothing is sent until the user presses the confirm button in the
			// dialog.
			holder.btn_send_message.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Built per click so the confirm button acts on this row's order
					comfirmDialog = new AlertDialog.Builder(WaitMoneyActivity.this)
							.setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
							.setMessage("确定要删除此条订单吗？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {

									// The row's order_sn, not its order_id, is what del_order
									// sends to the server.
									del_order(titles.get(position).getOrder_sn());
									Log.e("order_id",titles.get(position).getOrder_id());
								}
							})
							.create();
					comfirmDialog.show();
				}
			});

		}
		
		/**
		 * Looks up every row view once, when the row is created, so binding only sets values.
		 */
		class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
			/* 商品图片 */
			ImageView image_shop_image;
			TextView te_order_state;
			TextView te_order_state_time;
			TextView te_order_state_context;
			TextView te_order_state_num;
			TextView te_order_state_money;
			TextView productPrice;
			TextView productNum;
			TextView te_order_state_money1;
			Button btn_go;
			Button btn_send_message;
			
			OnItemClickListener mOnItemClickListener;
			public DefaultViewHolder(View itemView) {
				super(itemView);
				// A tap on the whole row is forwarded to mOnItemClickListener only when one has
				// been set, with the adapter position.
				itemView.setOnClickListener(this);
				image_shop_image = (ImageView) itemView.findViewById(R.id.image_order);
				te_order_state = (TextView) itemView.findViewById(R.id.te_order_state);
				te_order_state_time = (TextView) itemView.findViewById(R.id.te_order_state_time);
				te_order_state_context = (TextView) itemView.findViewById(R.id.te_order_state_context);
				te_order_state_num = (TextView) itemView.findViewById(R.id.te_order_state_num);
				te_order_state_money = (TextView) itemView.findViewById(R.id.te_order_state_money);
				productPrice = (TextView)itemView.findViewById(R.id.productPrice);
				productNum = (TextView)itemView.findViewById(R.id.productNum);
				te_order_state_money1 = (TextView)itemView.findViewById(R.id.te_order_state_money1);
				btn_go = (Button)itemView.findViewById(R.id.btn_go);
				btn_send_message = (Button)itemView.findViewById(R.id.btn_send_message);
			}
			
			public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
				this.mOnItemClickListener = onItemClickListener;
			}
			
			@Override
			public void onClick(View v) {
				if (null != mOnItemClickListener) {
					mOnItemClickListener.onItemClick(getAdapterPosition());
				}
			}
		}
	}
	/**
	 * Reloads on every return to the screen, so payments or cancellations made elsewhere show up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		order_list();
	}
}
