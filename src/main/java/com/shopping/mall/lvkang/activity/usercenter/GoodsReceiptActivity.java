/*
 * Shows the signed-in user's addresses in a single-column swipe list and lets the user add, edit,
 * delete or choose a default one. get_addresses, set_default and del_address each post a signed
 * request to the shared request queue, under the what codes 6, 24 and 26. One listener routes
 * every reply by that code. A list reply replaces the contents of getAddressesDatas, which the
 * adapter holds by reference, while a successful default or delete reply calls onResume, which
 * fetches the list again. Rows and the add button open NewlybuildAddressActivity, and coming back
 * from it runs onResume and fetches once more.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.GetAddresses;
import com.shopping.mall.lvkang.model.data.GetAddressesData;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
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

public class GoodsReceiptActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.grid_recycler)
    SwipeMenuRecyclerView recyclerview;
    private GridLayoutManager mLayoutManager2;
    @BindView(R.id.btn_update_new_address)
    Button btn_update_new_address;

    /**
     * Holds the most recently parsed list reply; it is overwritten on each what-6 success.
     */
    GetAddresses getAddresses;
    /**
     * Backing list shared with getAddressAdapter. It is created once in initViews and afterwards
     * only cleared and refilled, never replaced, so the adapter always sees the current rows.
     */
    List<GetAddressesData> getAddressesDatas;
    GetAddressAdapter getAddressAdapter;
    /**
     * Address id of the row most recently bound with is_default "1". It starts empty, and the
     * checkbox listener compares it to tell whether a tap hit the current default.
     */
    String chexId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receipt);
        // Views must be bound before initEvents and initViews, which both use the bound fields and
        // would otherwise find them null.
        ButterKnife.bind(this);
        initEvents();
        initViews();
        get_addresses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in NewlybuildAddressActivity appear on
        // return. The default and delete reply handlers also call this method directly to reload
        // the list.
        get_addresses();
    }

    private void get_addresses() {
        // Without connectivity only a toast is shown and nothing is queued, so the list keeps its
        // current rows.
        if (!ConsUtils.isNetworkConnected(GoodsReceiptActivity.this)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh dialog is created for each request; the listener's onStart shows it, and
            // onFailed or onFinish dismisses it.
            mWaitDialog = new WaitDialog(GoodsReceiptActivity.this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.GET_ADDRESS, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID"));
            mRequest.add(PostData.token, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN"));
            // The sign is the MD5 of the stored token, then the user id, then PostData.key,
            // concatenated in that order. The same stored token and user id also go as plain
            // fields above.
            mRequest.add(PostData.sign, MD5.GetMD5Code(SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN") + SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID") + PostData.key));
            // Connect and read each time out after 8000 ms.
            mRequest.setConnectTimeout(8000);
            mRequest.setReadTimeout(8000);
            // What code 6 marks a list fetch, and onSucceed uses it to pick the parsing branch.
            requestQueue.add(6, mRequest, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_address_title));
        rl_back.setVisibility(View.VISIBLE);
        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);//创建默认的线性LayoutManager
        recyclerview.setLayoutManager(mLayoutManager2);
        // Created once here and handed to the adapter. Later replies change this same list instead
        // of replacing it, which is why notifyDataSetChanged alone refreshes the rows.
        getAddressesDatas = new ArrayList<GetAddressesData>();
        getAddressAdapter = new GetAddressAdapter(getAddressesDatas);
        recyclerview.setAdapter(getAddressAdapter);
    }

    @Override
    protected void initEvents() {
        // The activity itself is the click listener, and onClick below dispatches by view id.
        rl_back.setOnClickListener(this);
        btn_update_new_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_new_address:
                Intent in_address = new Intent(GoodsReceiptActivity.this, NewlybuildAddressActivity.class);
                // Type "1" goes with the add button. The row edit and change actions send type "2"
                // together with the address fields.
                in_address.putExtra("type", "1");
                in_address.putExtra("str", "str");
                startActivity(in_address);
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    /***
     * 网络请求回调
     ***/
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // Shows the dialog only if one was created, it is not already showing and the activity is
        // not finishing, because showing a dialog on a finishing activity can fail.
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        public void onSucceed(int what, Response<String> response) {
            if (what == 6) {
                // In every branch, a reply whose HTTP code is not 200 is ignored; only onFinish
                // then closes the dialog.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    // Parses the body with the json instance from BaseActivity. Only code "0"
                    // updates the list; any other code toasts the server's msg and keeps the old
                    // rows.
                    getAddresses = json.fromJson(response.get().toString(), GetAddresses.class);
                    if ("0".equals(getAddresses.getCode())) {
                        // Empty data still clears the old rows before the toast, so deleting the
                        // last address empties the screen.
                        if (getAddresses.getData().size() <= 0) {
                            getAddressesDatas.clear();
                            getAddressAdapter.notifyDataSetChanged();
                            toast("你还没有填写任何收货地址额");
                        } else {
                            // Clearing and then calling addAll replaces the rows in place. For
                            // example, 3 old rows and 2 new ones leave exactly the 2 new ones.
                            getAddressesDatas.clear();
                            getAddressesDatas.addAll(getAddresses.getData());
                            getAddressAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(getAddresses.getMsg());
                    }
                }
            } else if (what == 24) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ChanModel succModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(succModel.getCode())) {
                        toast(succModel.getMsg());
                        onResume();
                    } else {
                        toast(succModel.getMsg());
                    }
                }
            } else if (what == 26) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ChanModel succModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(succModel.getCode())) {
                        toast(succModel.getMsg());
                        onResume();
                    } else {
                        toast(succModel.getMsg());
                    }
                }
            }

        }

        public void onFailed(int what, Response<String> response) {
            // Every exception branch, including the final else, only dismisses the dialog; the
            // user sees no error message.
            Exception e = response.getException();
            if (e instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (e instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        // Runs after the success or failure callback, so the dialog also closes for replies that
        // onSucceed ignores.
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };

    /**
     * Deletes one address by id. It follows the same steps as get_addresses, but the signed string
     * starts with address_id, and the request is queued under what code 26.
     */
    private void del_address(String address_id) {
        if (!ConsUtils.isNetworkConnected(GoodsReceiptActivity.this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(GoodsReceiptActivity.this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.DEL_ADDRESS, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID"));
            mRequest.add(PostData.address_id, address_id);
            mRequest.add(PostData.token, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN"));
            mRequest.add(PostData.sign, MD5.GetMD5Code(address_id + SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN") + SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID") + PostData.key));
            mRequest.setConnectTimeout(8000);
            mRequest.setReadTimeout(8000);
            requestQueue.add(26, mRequest, onResponseListener);
        }
    }

    /**
     * Makes the given address the default under what code 24. The signed string is addressId,
     * token, user id and PostData.key, in that order.
     */
    private void set_default(String addressId) {
        if (!ConsUtils.isNetworkConnected(GoodsReceiptActivity.this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(GoodsReceiptActivity.this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.SET_DEFAULT, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID"));
            mRequest.add(PostData.address_id, addressId);
            mRequest.add(PostData.token, SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN"));
            mRequest.add(PostData.sign, MD5.GetMD5Code(addressId + SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "TOKEN") + SharePreferencesUtil.getStr(GoodsReceiptActivity.this, "USER_ID") + PostData.key));
            mRequest.setConnectTimeout(8000);
            mRequest.setReadTimeout(8000);
            requestQueue.add(24, mRequest, onResponseListener);
        }
    }

    /**
     * Binds each GetAddressesData to a swipe-menu row and wires the row's edit, default, change
     * and delete actions to the activity's intents and request methods.
     */
    class GetAddressAdapter extends SwipeMenuAdapter<GetAddressAdapter.DefaultViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<GetAddressesData> titles;

        public GetAddressAdapter(List<GetAddressesData> titles) {
            this.titles = titles;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty rather than throwing.
            return null == titles ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibition_user_address, parent, false);
        }

        @Override
        public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new DefaultViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
            // Name, phone and address are set on every bind because holders are reused for
            // different rows.
            holder.te_user_name.setText(titles.get(position).getConsignee());
            holder.te_phone.setText(titles.get(position).getMobile());
            holder.te_address.setText(titles.get(position).getAddress());

            // Android 7 (API 24) and later
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Fonts are loaded from assets on each bind, and only on API 24 and above; older
                // devices keep the layout's typeface.
                holder.te_phone.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                holder.te_user_name.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                holder.te_address.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS.TTF"));
            }
            //点击编辑地址
            holder.rl_editaddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's ids, area names, consignee, mobile, address and zipcode,
                    // with type "2", to the editor.
                    Intent in_ledit = new Intent(GoodsReceiptActivity.this, NewlybuildAddressActivity.class);
                    in_ledit.putExtra("address_id", titles.get(position).getAddress_id());
                    in_ledit.putExtra("province_name", titles.get(position).getProvince_name());
                    in_ledit.putExtra("city_name", titles.get(position).getCity_name());
                    in_ledit.putExtra("district_name", titles.get(position).getDistrict_name());
                    in_ledit.putExtra("province", titles.get(position).getProvince());
                    in_ledit.putExtra("city", titles.get(position).getCity());
                    in_ledit.putExtra("district", titles.get(position).getDistrict());
                    in_ledit.putExtra("address", titles.get(position).getAddress());
                    in_ledit.putExtra("consignee", titles.get(position).getConsignee());
                    in_ledit.putExtra("mobile", titles.get(position).getMobile());
                    in_ledit.putExtra("type", "2");
                    in_ledit.putExtra("address_id", titles.get(position).getAddress_id());
                    in_ledit.putExtra("zipcode", titles.get(position).getZipcode());
                    startActivity(in_ledit);
                }
            });


            // Only a row whose is_default is "1" is checked and highlighted. Binding that row also
            // records its id in chexId for the checkbox listener.
            if ("1".equals(titles.get(position).getIs_default())) {
                holder.chebox_yes.setChecked(true);
                chexId = titles.get(position).getAddress_id();
                holder.rl_editaddress.setBackgroundResource(R.drawable.address_background);
                holder.te_user_name.setTextColor(Color.rgb(249, 255, 255));
                holder.te_phone.setTextColor(Color.rgb(249, 255, 255));
                holder.te_address.setTextColor(Color.rgb(249, 255, 255));
                holder.btn_change.setTextColor(Color.rgb(249, 255, 255));
            } else {
                // Non-default rows get back the background and colours saved in the holder's
                // constructor. Without this, a recycled holder that once showed the default row
                // would keep its highlight.
                holder.chebox_yes.setChecked(false);
                holder.rl_editaddress.setBackgroundDrawable(holder.defaultBackground);
                holder.te_user_name.setTextColor(holder.defaultUserNameColors);
                holder.te_phone.setTextColor(holder.defaultPhoneColors);
                holder.te_address.setTextColor(holder.defaultAddressColors);
                holder.btn_change.setTextColor(holder.defaultChangeColors);
            }
            // Hands the adapter's listener, which may be null, to the holder for whole-row clicks.
            holder.setOnItemClickListener(mOnItemClickListener);

            holder.chebox_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current default checks the box again, undoing the toggle the
                    // CheckBox applied on its own. Tapping any other row asks the server to make
                    // that row the default, and the reload after success rebinds every box.
                    if (chexId.equals(titles.get(position).getAddress_id())) {
                        holder.chebox_yes.setChecked(true);
                    } else {
                        set_default(titles.get(position).getAddress_id());
                    }
                }
            });

            //只修改地址
            holder.btn_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same address extras and type "2" as a tap on the row's edit area.
                    Intent in_address = new Intent(GoodsReceiptActivity.this, NewlybuildAddressActivity.class);
                    in_address.putExtra("province_name", titles.get(position).getProvince_name());
                    in_address.putExtra("city_name", titles.get(position).getCity_name());
                    in_address.putExtra("district_name", titles.get(position).getDistrict_name());
                    in_address.putExtra("province", titles.get(position).getProvince());
                    in_address.putExtra("city", titles.get(position).getCity());
                    in_address.putExtra("district", titles.get(position).getDistrict());
                    in_address.putExtra("address", titles.get(position).getAddress());
                    in_address.putExtra("consignee", titles.get(position).getConsignee());
                    in_address.putExtra("mobile", titles.get(position).getMobile());
                    in_address.putExtra("type", "2");
                    in_address.putExtra("address_id", titles.get(position).getAddress_id());
                    in_address.putExtra("zipcode", titles.get(position).getZipcode());
                    startActivity(in_address);
                }
            });

            //只删除地址
            holder.te_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request is sent at once, with no confirmation step. The row stays
                    // until the reload that follows a code "0" reply.
                    del_address(titles.get(position).getAddress_id());
                }
            });

        }

        /**
         * item的ViewHolder
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            OnItemClickListener mOnItemClickListener;
            CheckBox iv_back;
            TextView te_ch_mo_title;
            TextView te_user_name;
            TextView te_phone;
            TextView te_address;
            CheckBox chebox_yes;
            TextView btn_change;
            TextView te_delete;
            RelativeLayout rl_editaddress;
            Drawable defaultBackground;
            ColorStateList defaultUserNameColors;
            ColorStateList defaultPhoneColors;
            ColorStateList defaultAddressColors;
            ColorStateList defaultChangeColors;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                te_user_name = (TextView) itemView.findViewById(R.id.te_user_name);
                te_phone = (TextView) itemView.findViewById(R.id.te_phone);
                te_address = (TextView) itemView.findViewById(R.id.te_address);
                chebox_yes = (CheckBox) itemView.findViewById(R.id.chebox_yes);
                btn_change = (TextView) itemView.findViewById(R.id.te__change);
                te_delete = (TextView) itemView.findViewById(R.id.te_delete);
                rl_editaddress = (RelativeLayout) itemView.findViewById(R.id.rl_background);
                // Captures the layout's own background and text colours before any bind changes
                // them, so onBindViewHolder can restore them for non-default rows.
                defaultBackground = rl_editaddress.getBackground();
                defaultUserNameColors = te_user_name.getTextColors();
                defaultPhoneColors = te_phone.getTextColors();
                defaultAddressColors = te_address.getTextColors();
                defaultChangeColors = btn_change.getTextColors();
            }


            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                // A whole-row click reports getAdapterPosition only when a listener was set;
                // otherwise it does nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

}
