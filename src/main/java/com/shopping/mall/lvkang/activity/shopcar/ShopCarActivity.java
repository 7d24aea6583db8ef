/*
 * Shows the shopping cart of the user whose id is stored under USER_ID as a swipeable list, and
 * lets the user change a line's quantity or selected state, delete a line, open its product page
 * or go on to checkout. Every server call goes through the shared request queue with one response
 * listener, which routes replies by request code: 21 to fetch or update the cart and 22 to delete
 * a line. A successful update or delete ends in onResume, which empties the list and fetches the
 * whole cart again, so the screen is rebuilt from the server's answer rather than patched locally.
 * The type field marks an update in flight, so that the next code 21 reply reloads the cart
 * instead of being drawn.
 */
package com.shopping.mall.lvkang.activity.shopcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shopping.mall.lvkang.MainActivity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.LogActivity;
import com.shopping.mall.lvkang.activity.home.ProductDetailsActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.ChexModelList;
import com.shopping.mall.lvkang.model.GetCartList;
import com.shopping.mall.lvkang.model.data.GetCartListDataCartList;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.OnItemClickListener;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.shopping.mall.lvkang.view.ListViewDecoration;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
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
 * Holds cart state shared between the activity and its inner adapter: cartList is the same list
 * object the adapter reads, and type, numChex and isselected are written by row click handlers and
 * read by the request methods and the response listener.
 */
public class ShopCarActivity extends BaseActivity{
    @BindView(R.id.re_content_bottom)
    RelativeLayout re_content_bottom;
    @BindView(R.id.te_car_sum)
    TextView te_car_sum;
    @BindView(R.id.te_car_yuan)
    TextView te_car_yuan;
    @BindView(R.id.btn_submit_get)
    TextView btn_submit_get;
    @BindView(R.id.recy_view)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    /**
     * Last parsed cart response; the delete toast in del_cart reads goods names from it by list
     * position.
     */
    GetCartList get_cart_list;
    /**
     * The same instance is passed to CartListAdapter, so the list on screen changes by clearing or
     * refilling this list and then calling notifyDataSetChanged.
     */
    List<GetCartListDataCartList> cartList;
    CartListAdapter cartListAdapter;
    Intent intent;
    ChexModelList chexModel;
    CheckBox item_chenkbox;
    /**
     * Selected flag sent with the most recent checkbox tap, either "1" or "0".
     */
    private String isselected = "";
    /**
     * Gets one id and selected pair per cart line on each drawn fetch; entries are appended and
     * are not cleared anywhere in this class.
     */
    List<ChexModelList> chanModellist = new ArrayList<>();
    /**
     * Set to "1" just before a quantity or selection update; a successful code 21 reply with this
     * value resets it and reloads the cart instead of rendering the reply.
     */
    public String type = "";
    /**
     * Quantity parsed from a row's count text by the last plus or minus tap.
     */
    int numChex = 0;
    public String typi_id;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    private long longexitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        // Binding must come before initViews and initEvents, because both use the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // First cart fetch; onResume, which runs after onCreate, clears the list and queues
        // another fetch.
        get_cart_list();
        // The header image is looked up by id rather than bound, and sends the user to
        // MainActivity.
        ImageView cartback_head = (ImageView) findViewById(R.id.cartback_head);
        cartback_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopCarActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Sets up the swipe list and its adapter, and shows the back control only when the launching
     * intent carries a non-empty "type" extra.
     */
    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_shop_car));
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        mSwipeMenuRecyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        mSwipeMenuRecyclerView.addItemDecoration(new ListViewDecoration());// 添加分割线。
        mSwipeMenuRecyclerView.setNestedScrollingEnabled(true);
        // 设置菜单创建器。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单Item点击监听。
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter stores a reference to this list object, not a copy of it.
        cartList = new ArrayList<>();
        cartListAdapter = new CartListAdapter(cartList, context);
        cartListAdapter.setOnItemClickListener(onItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(cartListAdapter);
        btn_submit_get.setOnClickListener(this);
        intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            rl_back.setVisibility(View.VISIBLE);
        } else {
            rl_back.setVisibility(View.GONE);
        }
    }


    /**
     * Builds one right-side item per row, with its width taken from dimen_60 and the row's height,
     * so the only menu position is 0, which the click listener below treats as delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_60);
            // MATCH_PARENT 自适应高度，保持和Item一样高;也可以指定菜单具体高度，也可以用WRAP_CONTENT。
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            closeable.smoothCloseMenu();
            // Position 0 is the delete item created above; any other position does nothing.
            if (menuPosition == 0) {
                del_cart(adapterPosition);
            }
        }
    };

    /**
     * Item的Click。
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        // Taps reported through the holder reach this empty handler; row taps are instead handled
        // by the listener set in onBindViewHolder, which opens the product page.
        @Override
        public void onItemClick(int position) {
        }
    };

    /**
     * 删除Item。
     */
    private void del_cart(int adapterPosition) {
        // Posts the user id and the cart id of the row at adapterPosition with request code 22, so
        // adapterPosition must be a valid index into cartList. With no network, only a toast is
        // shown and nothing is sent. The reply is handled in onSucceed, which reloads the cart
        // when the server code is "0".
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new wait dialog is created for each request; onStart shows it and onFinish
            // dismisses it.
            mWaitDialog = new WaitDialog(this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.DEL_CART, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            mRequest.add(PostData.cart_id, cartList.get(adapterPosition).getId());
            // Both timeouts are 8 * 1000 = 8000 milliseconds.
            mRequest.setConnectTimeout(8 * 1000);
            mRequest.setReadTimeout(8 * 1000);
            requestQueue.add(22, mRequest, onResponseListener);
            // The message names the goods at the same position in the last parsed cart response.
            ToastUtil.makeText(ShopCarActivity.this, "你已成功将" + get_cart_list.getData().getCartList().get(adapterPosition).getGoods_name() + "从购物车移除！");
        }
    }

    /**
     * Empties the list and redraws it before fetching, so an old cart is not shown while the
     * request runs; the response listener also calls this method directly to reload after an
     * update or delete.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartList.clear();
        cartListAdapter.notifyDataSetChanged();
        get_cart_list();
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checkout needs a stored USER_ID; without one, a toast is shown and the login screen
            // opens instead. ShopCarBuyActivity receives the fixed extras "typeid" "119" and
            // "is_vip_product" "0".
            case R.id.btn_submit_get:
                if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(ShopCarActivity.this, "USER_ID"))) {
                    Intent intent = new Intent(this, ShopCarBuyActivity.class);
                    intent.putExtra("typeid", "119");
                    intent.putExtra("is_vip_product", "0");
                    startActivity(intent);
                } else {
                    ToastUtil.makeText(this, "亲，你还没登录呢！");
                    Intent intent = new Intent(this, LogActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
            default:
                break;
        }
    }

    /**
     * Binds cart lines to rows by reading the list it was given directly, so the activity's
     * changes to cartList appear after notifyDataSetChanged. Row handlers call the activity's
     * update method and write its type, numChex and isselected fields.
     */
    class CartListAdapter extends SwipeMenuAdapter<CartListAdapter.DefaultViewHolder> {
        Context mcontext;
        private List<GetCartListDataCartList> titles;
        private OnItemClickListener mOnItemClickListener;

        public CartListAdapter(List<GetCartListDataCartList> titles, Context context) {
            this.titles = titles;
            this.mcontext = context;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public View onCreateContentView(ViewGroup parent, int viewType) {
            // The inflated view is the row's content, which onCompatCreateViewHolder below wraps
            // in a holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iten_shop_car, parent, false);
            return view;
        }

        @Override
        public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
            return new DefaultViewHolder(realContentView);
        }

        @Override
        public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
            // Loads the item image with a rounded-corner transform; the next two loads target the
            // same view, adding kl_logo as placeholder and error image, with a radius argument of
            // 5.
            Glide.with(context).load(titles.get(position).getOriginal_img()).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context)).into(holder.image_shop_car);
            Glide.with(context).load(titles.get(position).getOriginal_img()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.kl_logo).transform(new GlideRoundTransform(context, 5)).into(holder.image_shop_car);
            Glide.with(context).load(titles.get(position).getOriginal_img()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.kl_logo).transform(new GlideRoundTransform(context, 5)).into(holder.image_shop_car);
            holder.te_shop_car_name.setText(titles.get(position).getGoods_name());
            // The count text set here is what the minus and plus handlers parse as the current
            // quantity.
            holder.tv_goods_fits_num.setText(titles.get(position).goods_num);
            holder.tv_ppnum.setText("x" + titles.get(position).getGoods_num());
            // A null or empty supplier name falls back to a fixed shop label.
            if (titles.get(position).getSupplier_name() != null && !"".equals(titles.get(position).getSupplier_name())) {
                holder.tv_kuayudianpu.setText("" + titles.get(position).getSupplier_name());
            } else {
                holder.tv_kuayudianpu.setText("示例店铺代理");
            }
            item_chenkbox = holder.item_checkbox;
            // Replaces the listener the holder set on itemView in its constructor, so a row tap
            // opens ProductDetailsActivity with the goods id as a string extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShopCarActivity.this, ProductDetailsActivity.class);
                    intent.putExtra("id", "" + titles.get(position).getGoods_id());
                    startActivity(intent);
                }
            });
            // Without a spec key name, a fixed placeholder text is shown.
            if (!TextUtils.isEmpty(titles.get(position).getSpec_key_name())) {
                holder.te_shop_car_color.setText(titles.get(position).getSpec_key_name());
            } else {
                holder.te_shop_car_color.setText("该商品暂没有颜色尺寸");
            }
            // The price is written, prefixed with the yuan sign, only when the server sent one.
            if (!TextUtils.isEmpty(titles.get(position).getGoods_price())) {
                holder.te_shop_car_price.setText("￥" + titles.get(position).getGoods_price());
            }
            // Only the exact string "1" shows as checked; any other value, including null, shows
            // as unchecked.
            if ("1".equals(titles.get(position).getSelected())) {
                holder.item_checkbox.setChecked(true);
            } else {
                holder.item_checkbox.setChecked(false);
            }
            holder.iv_goods_fits_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus only acts on non-empty count text above 0, and never goes below 1. For
                    // example, "3" becomes "2" and sends 2, while "1" sends nothing. The count
                    // text changes at once, and the server reply then reloads the list.
                    if (!TextUtils.isEmpty(holder.tv_goods_fits_num.getText().toString().trim()) && Integer.parseInt(holder.tv_goods_fits_num.getText().toString().trim()) > 0) {
                        numChex = Integer.parseInt(holder.tv_goods_fits_num.getText().toString().trim());
                        type = "1";
                        if (numChex != 1) {
                            holder.tv_goods_fits_num.setText(String.valueOf(numChex - 1));
                            get_cart_list(numChex - 1, titles.get(position).getSelected(), titles.get(position).getId());
                        }
                    }
                }
            });
            holder.iv_goods_fits_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus has no upper bound. For example, "3" becomes "4" and sends 4, with the
                    // row's current selected value and cart id.
                    numChex = Integer.parseInt(holder.tv_goods_fits_num.getText().toString().trim());
                    type = "1";
                    holder.tv_goods_fits_num.setText(String.valueOf(numChex + 1));
                    get_cart_list(numChex + 1, titles.get(position).getSelected(), titles.get(position).getId());
                }
            });
            holder.item_checkbox.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     type = "1";
                     // Sends the opposite of the stored selected value with the unchanged
                     // quantity, so "1" sends "0" and anything else sends "1". The checkbox flips
                     // on tap, and the reload after the reply redraws it from the server's value.
                     if ("1".equals(titles.get(position).getSelected())) {
                         isselected = "0";
                         get_cart_list(Integer.parseInt(titles.get(position).getGoods_num()), isselected, titles.get(position).getId());
                     } else {
                         isselected = "1";
                         get_cart_list(Integer.parseInt(titles.get(position).getGoods_num()), isselected, titles.get(position).getId());
                     }
                 }
             });
            holder.setOnItemClickListener(mOnItemClickListener);
        }
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView te_shop_car_name;
            TextView te_shop_car_color;
            TextView te_shop_car_price;
            Button iv_goods_fits_reduce;
            Button iv_goods_fits_add;
            TextView tv_goods_fits_num;
            ImageView image_shop_car;
            CheckBox item_checkbox;
            TextView tv_ppnum;
            TextView tv_kuayudianpu;
            OnItemClickListener mOnItemClickListener;

            /**
             * Looks up each row widget by id once, when the holder is created, so binding does no
             * lookups.
             */
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                image_shop_car = (ImageView) itemView.findViewById(R.id.image_shop_car);
                te_shop_car_name = (TextView) itemView.findViewById(R.id.te_shop_car_name);
                te_shop_car_color = (TextView) itemView.findViewById(R.id.te_shop_car_color);
                te_shop_car_price = (TextView) itemView.findViewById(R.id.te_shop_car_price);
                iv_goods_fits_reduce = (Button) itemView.findViewById(R.id.iv_goods_fits_reduce);
                tv_goods_fits_num = (TextView) itemView.findViewById(R.id.tv_goods_fits_num);
                iv_goods_fits_add = (Button) itemView.findViewById(R.id.iv_goods_fits_add);
                item_checkbox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
                tv_ppnum = (TextView) itemView.findViewById(R.id.tv_ppnum);
                tv_kuayudianpu = (TextView) itemView.findViewById(R.id.tv_kuayudianpu);

            }
            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }
            /**
             * Reports the adapter position to the listener passed in from onBindViewHolder, if one
             * is set.
             */
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * 判断网络，获得购物车数据
     */
    private void get_cart_list() {
        // Posts only the user id with request code 21; with type empty, the reply is drawn into
        // the list.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.GET_CART_LIST, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            mRequest.setConnectTimeout(8 * 1000);
            mRequest.setReadTimeout(8 * 1000);
            requestQueue.add(21, mRequest, onResponseListener);
        }
    }

    /**
     * 判断网络，更新购物车商品数量和选中状态
     */
    private void get_cart_list(int num, String isselected, String cart_id) {
        // Uses the same address and request code 21 as the plain fetch, adding quantity, selected
        // flag and cart id; callers set type to "1" first, so onSucceed treats the reply as an
        // update.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> mRequest = NoHttp.createStringRequest(NetWorkAddress.GET_CART_LIST, RequestMethod.POST);
            mRequest.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            mRequest.add(PostData.goods_num, num);
            mRequest.add(PostData.cart_select, isselected);
            mRequest.add(PostData.cart_id, cart_id);
            mRequest.setConnectTimeout(8 * 1000);
            mRequest.setReadTimeout(8 * 1000);
            requestQueue.add(21, mRequest, onResponseListener);
        }
    }

    /**
     * 监听网络请求
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the current wait dialog only if it exists, is not already showing and the
            // activity is not finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies are routed by the code each request was queued with; only HTTP 200 responses
            // are parsed, and other status codes fall through without any action.
            if (what == 21) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    get_cart_list = json.fromJson(response.get().toString(), GetCartList.class);
                    Log.e(" get_cart_list", " get_cart_list" + response.get().toString());
                    // Server code "0" means success; a code 21 reply with any other code leaves
                    // the screen unchanged.
                    if ("0".equals(get_cart_list.getCode())) {
                        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                            // 修改数量或选中状态后重新加载列表
                            type = "";
                            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                                mWaitDialog.dismiss();
                            }
                            // onResume clears the list and queues a fresh fetch; type is already
                            // empty, so that reply takes the drawing branch below.
                            onResume();
                        } else {
                            type = "";
                            // With an empty cart the list is not touched here and the bottom bar
                            // is hidden; the list was already emptied by
                            // onResume before the fetch.
                            if (get_cart_list.getData().getCartList().size() > 0) {
                                cartList.clear();
                                cartList.addAll(get_cart_list.getData().getCartList());
                                cartListAdapter.notifyDataSetChanged();
                                re_content_bottom.setVisibility(View.VISIBLE);
                                te_car_sum.setText("总计：￥" + get_cart_list.getData().getTotal_price().getTotal_fee() + "元");
                                // Takes the first character of the OS release string: "8.1" gives
                                // 8 and applies the bundled font from assets, while "6.0" gives 6
                                // and keeps the default font.
                                if (Integer.parseInt(Build.VERSION.RELEASE.substring(0, 1)) > 6) {
                                    te_car_sum.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/CAVIARDREAMS_BOLD(1).TTF"));
                                }
                                // The second line passes the total fee and the cut fee to
                                // ConsUtils.subMath and shows its result.
                                te_car_yuan.setText("原价：" + ConsUtils.subMath(get_cart_list.getData().getTotal_price().getTotal_fee(), get_cart_list.getData().getTotal_price().getCut_fee()) + "元");
                            } else {
                                re_content_bottom.setVisibility(View.GONE);
                            }
                            for (int i = 0; i < get_cart_list.getData().getCartList().size(); i++) {
                                chexModel = new ChexModelList();
                                chexModel.setId(get_cart_list.getData().getCartList().get(i).getId());
                                chexModel.setIsselected(get_cart_list.getData().getCartList().get(i).getSelected());
                                chanModellist.add(chexModel);
                            }
                        }
                    }
                }
            } else if (what == 22) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // On server code "0", the cart is reloaded through onResume; otherwise the
                    // server's message is shown as a toast.
                    if ("0".equals(chanModel.getCode())) {
                        if (mWaitDialog != null && mWaitDialog.isShowing()) {
                            mWaitDialog.dismiss();
                        }
                        onResume();
                    } else {
                        toast(chanModel.getMsg());
                    }
                }
            } else if (what == 20) {
                response.getHeaders().getResponseCode();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Each error type, and any other exception, only dismisses the wait dialog; no message
            // is shown and the list stays as it was.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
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

        @Override
        public void onFinish(int what) {
            // Runs after success or failure and dismisses the dialog if it is still showing, which
            // covers the onSucceed branches that do not dismiss it themselves.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };


}
