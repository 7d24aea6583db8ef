/*
 * Edits a saved shipping address or creates a new one, chosen by the launching Intent's "type"
 * extra: "1" means create, anything else means edit, with the fields prefilled from the extras.
 * onCreate binds views, fills them, wires clicks, then loads the province/city/district data from
 * assets and builds the picker. A pick is turned back into IDs that are stored in fields. Save,
 * delete and set-default each send a signed POST through requestQueue with its own "what" code (7
 * add, 25 edit, 24 default, 26 delete). One shared listener routes each reply by that code and
 * shows or hides the shared mWaitDialog.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.model.ChanModel;
import com.shopping.mall.lvkang.model.JsonBean;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.MD5;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Screen for one address; the click handling in onClick is reached because initEvents registers
 * this activity as the listener on every clickable view.
 */
public class NewlybuildAddressActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.linne_1)
    LinearLayout linne_1;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.te_right_title)
    TextView rl_delAddress;
    @BindView(R.id.te_user_address_title)
    EditText te_user_address_title;
    @BindView(R.id.te_user_reconison_code)
    EditText te_user_reconison_code;
    @BindView(R.id.te_user_phone)
    EditText te_user_phone;
    @BindView(R.id.btm_change_address)
    Button btm_change_address;
    @BindView(R.id.te_address_user_name)
    EditText te_address_user_name;
    @BindView(R.id.te_user_privence)
    TextView te_user_privence;
    @BindView(R.id.btm_default_address)
    Button btm_default_address;

    /**
     * The three names are set only when the picker is used; the three IDs are what the requests
     * send. The IDs come either from the edit-mode extras or from getAddressCode after a pick.
     */
    String peivence, city, local, peivenceID, cityID, localID;
    /**
     * Re-read from getIntent in both initViews and onClick; every mode check and address_id lookup
     * goes through it.
     */
    Intent intent;
    /**
     * Built on the first delete tap and reused afterwards, so the dialog and its listener are
     * created only once.
     */
    private AlertDialog comfirmDialog;
    /**
     * Three parallel lists for the picker: options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(c) holds the area names of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    OptionsPickerView pvOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initViews, since the bound fields are null until then;
        // initJsonData runs last and is what creates pvOptions.
        setContentView(R.layout.activity_newlybuild_address);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initJsonData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        return super.onTouchEvent(event);
    }


    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_updatre_user_address));
        rl_back.setVisibility(View.VISIBLE);
        rl_delAddress.setText("删除");
        intent = getIntent();
        // Create mode has no address_id yet, so the set-default button and the delete text are
        // disabled.
        if ("1".equals(intent.getStringExtra("type"))) {
            btm_default_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.makeText(NewlybuildAddressActivity.this, "请先保存地址后再操作额");
                }
            });
            btm_default_address.setEnabled(false);
            rl_delAddress.setEnabled(false);
        } else {
            // Edit mode: the three place names are joined with no separator for display, and the
            // IDs are copied as-is, so saving without reopening the picker resends the original
            // codes.
            te_user_privence.setText(intent.getStringExtra("province_name") + intent.getStringExtra("city_name") + intent.getStringExtra("district_name"));
            te_user_address_title.setText(intent.getStringExtra("address"));
            te_address_user_name.setText(intent.getStringExtra("consignee"));
            te_user_phone.setText(intent.getStringExtra("mobile"));
            peivenceID = intent.getStringExtra("province");
            cityID = intent.getStringExtra("city");
            localID = intent.getStringExtra("district");
            te_user_reconison_code.setText(intent.getStringExtra("zipcode"));
        }
    }

    //检查手机号是否正确
    private boolean isPhoneNumber(String phoneStr) {
        // The number must be 11 digits starting with 1, then a digit 3–9, then 9 more digits; the
        // later alternatives are already covered by the first one. Example: "13812345678" matches
        // as 1, 38, 12345678, while "12812345678" fails.
        String regex2 = "^1([3456789][0-9]|4[579]|66|7[0135678]|9[89])[0-9]{8}$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
        return m2.find();
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        linne_1.setOnClickListener(this);
        btm_change_address.setOnClickListener(this);
        rl_delAddress.setOnClickListener(this);
        btm_default_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed phone text, checked against the pattern on every click whatever view was tapped.
        final String model = te_user_phone.getText().toString().trim();
        boolean is = isPhoneNumber(model);
        intent = getIntent();
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.linne_1: //选择地址确认城市信息
                // pvOptions exists only because initJsonData ran in onCreate; the picker's
                // callback fills the place fields.
                pvOptions.show();
                break;
            case R.id.btm_change_address:

                // The checks run in order: name, then address, then phone, and only the first
                // failure is shown. They test untrimmed length, so text made only of spaces passes
                // here but is sent as an empty string after trim.
                if (te_address_user_name.getText().toString().length() <= 0) {
                    toast("姓名不能为空额");
                } else if (te_user_address_title.getText().toString().length() <= 0) {
                    toast("收货地址不能为空额");
                } else if (te_user_phone.getText().toString().length() <= 0) {
                    toast("请输入电话号码额");
                } else if ("1".equals(intent.getStringExtra("type"))) {
                    add_address();
                    btm_change_address.setEnabled(false);
                } else {
                    add_address();
                }
                break;
            case R.id.te_right_title:
                if (comfirmDialog == null) {
                    // The negative button has a null listener, so it only closes the dialog; only
                    // the positive button calls del_address with this address's ID from the
                    // Intent.
                    comfirmDialog = new AlertDialog.Builder(this).setTitle("温馨提示").setIcon(R.drawable.address_center).setMessage("亲，确定要删除此条收货地址吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            del_address(intent.getStringExtra("address_id"));
                        }
                    }).create();
                }
                comfirmDialog.show();
                break;
            //将当前地址设置为默认
            case R.id.btm_default_address:
                set_default(intent.getStringExtra("address_id"));
                break;
        }
    }
    /**
     * Picks the add or edit endpoint by the same "type" check as initViews; both requests send the
     * same fields, and edit adds address_id. Nothing is sent when there is no network connection.
     */
    private void add_address() {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A new wait dialog is made for each request; the listener's onStart shows it and
            // onFinish dismisses it.
            mWaitDialog = new WaitDialog(this);
            if ("1".equals(intent.getStringExtra("type"))) {
                Request<String> request = NoHttp.createStringRequest(NetWorkAddress.ADD_ADDRESS, RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.consignee, te_address_user_name.getText().toString().trim());  //收货人
                request.add(PostData.province, peivenceID);  //省对应的code
                request.add(PostData.city, cityID); //市对应的code
                request.add(PostData.district, localID);//区对应的code
                request.add(PostData.address, te_user_address_title.getText().toString().trim());//街道地址
                request.add(PostData.mobile, te_user_phone.getText().toString().trim());//电话
                request.add(PostData.zipcode, "315000");//邮编
                request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));//token
                // The sign is the MD5 of the values joined in this fixed order: address, city ID,
                // name, district ID, phone, province ID, token, user ID, zipcode, then
                // PostData.key. The order differs from the order the fields are added, and any
                // change to a sent value or to this order changes the digest.
                request.add(PostData.sign, MD5.GetMD5Code(
                        te_user_address_title.getText().toString().trim() + cityID + te_address_user_name.getText().toString().trim() + localID +
                                te_user_phone.getText().toString().trim() + peivenceID + SharePreferencesUtil.getStr(this,"TOKEN") + SharePreferencesUtil.getStr(this, "USER_ID") +
                                "315000" + PostData.key));//sign

                // Connect and read timeouts are 8000 ms each; a timeout ends in onFailed.
                request.setConnectTimeout(8000);
                request.setReadTimeout(8000);
                // Code 7 sends the reply to the add-address branch of onSucceed.
                requestQueue.add(7, request, onResponseListener);
            } else {
                Request<String> request = NoHttp.createStringRequest(NetWorkAddress.EDIT_ADDRESS, RequestMethod.POST);
                request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.consignee, te_address_user_name.getText().toString().trim());  //收货人
                request.add(PostData.province, peivenceID);  //省对应的code
                request.add(PostData.city, cityID); //市对应的code
                request.add(PostData.district, localID);//区对应的code
                request.add(PostData.address, te_user_address_title.getText().toString().trim());//街道地址
                request.add(PostData.mobile, te_user_phone.getText().toString().trim());//电话
                request.add(PostData.zipcode, "315000");//邮编
                request.add(PostData.address_id, intent.getStringExtra("address_id"));
                request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));//token
                // Same digest as the add case, with address_id placed right after the address
                // text.
                request.add(PostData.sign, MD5.GetMD5Code(
                        te_user_address_title.getText().toString().trim() + intent.getStringExtra("address_id") + cityID + te_address_user_name.getText().toString().trim() + localID +
                                te_user_phone.getText().toString().trim() + peivenceID + SharePreferencesUtil.getStr(this,"TOKEN") + SharePreferencesUtil.getStr(this, "USER_ID") +
                                "315000" + PostData.key));//sign
                request.setConnectTimeout(8000);
                request.setReadTimeout(8000);
                // Code 25 sends the reply to the edit branch of onSucceed.
                requestQueue.add(25, request, onResponseListener);
            }

        }
    }

    /*将当前地址设置为默认*/
    private void set_default(String address_id) {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.SET_DEFAULT, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.address_id, address_id);
            request.add(PostData.token, SharePreferencesUtil.getStr(this,"TOKEN"));//token
            // The sign covers only address_id, token, user ID and the key, in that order. Example:
            // address_id "12", token "t" and user ID "5" give the MD5 of "12t5" followed by
            // PostData.key.
            request.add(PostData.sign, MD5.GetMD5Code(
                    address_id  + SharePreferencesUtil.getStr(this,"TOKEN") + SharePreferencesUtil.getStr(this,"USER_ID") + PostData.key));//sign
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // Code 24 is handled together with delete (26) in onSucceed.
            requestQueue.add(24, request, onResponseListener);
        }
    }

    /*删除地址*/
    private void del_address(String address_id) {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.DEL_ADDRESS, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.address_id, address_id);
            request.add(PostData.token, SharePreferencesUtil.getStr(this,"TOKEN"));//token
            // Same digest as set_default; only the endpoint and the what code (26) differ.
            request.add(PostData.sign, MD5.GetMD5Code(
                    address_id  + SharePreferencesUtil.getStr(this,"TOKEN") + SharePreferencesUtil.getStr(this,"USER_ID") + PostData.key));//sign
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            requestQueue.add(26, request, onResponseListener);
        }
    }

    //网络请求的数据
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            //请求开始时回调
            if (mWaitDialog != null && !mWaitDialog.isShowing()) {
                if (!isFinishing()) {
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            //添加收货地址
            if (what == 7) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        defaultFinish();
                    } else {
                        toast(chanModel.getMsg());
                    }
                }
                //修改收货地址
            } else if (what == 25) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        defaultFinish();
                    } else {
                        toast(chanModel.getMsg());
                    }
                }
            } else if (what == 24 || what == 26) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    if ("0".equals(chanModel.getCode())) {
                        ToastUtil.makeText(NewlybuildAddressActivity.this, what == 24 ? "设置默认地址成功！" : "已成功删除该收货地址！");
                        startActivity(new Intent(NewlybuildAddressActivity.this, GoodsReceiptActivity.class));
                    } else {
                        toast(chanModel.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Whatever the exception type, the only effect is dismissing the wait dialog if it is
            // showing; no message is shown to the user.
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
            // Runs after both success and failure, so the dialog is hidden here even when a
            // non-200 reply skipped every branch of onSucceed.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                if (!isFinishing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

    };

    private void initJsonData() {//解析数据

        // The data is read from the bundled province.json asset, not fetched from the network.
        String JsonData = ConsUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData returns an empty list on total failure, so the loops below run zero times and
        // the picker has no options.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Each province adds exactly one entry to options2Items and one to options3Items, which
        // keeps the three lists index-aligned as the picker needs.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）


            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCity().get(c).getArea().get(d).getName();
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // setPicker inside ShowPickerView needs all three lists to be complete, so the picker is
        // built only after the loop.
        ShowPickerView();
    }

    private void ShowPickerView() {// 弹出选择器
        // The callback gets three positions that index the parallel lists. Example: 2, 0, 1
        // selects province 2, its first city, and the second area of that city.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);

                String tx = peivence + city + local;
                te_user_privence.setText(tx);
                // The picker returns names, but the requests need codes, so the names are looked
                // up again in the parsed data.
                getAddressCode(peivence, city, local);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器

    }
    private void getAddressCode(String peivence, String city, String local) {
        // Matching is by exact name, and the loops never break, so if two entries share a name the
        // last one wins. A level with no match leaves that ID at its earlier value.
        for (int i = 0; i < options1Items.size(); i++) {
            if (peivence.equals(options1Items.get(i).getName())) {
                peivenceID = options1Items.get(i).getId();
                for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                    if (city.equals(options1Items.get(i).getCity().get(j).getName())) {
                        cityID = options1Items.get(i).getCity().get(j).getId();
                        for (int h = 0; h < options1Items.get(i).getCity().get(j).getArea().size(); h++) {
                            if (local.equals(options1Items.get(i).getCity().get(j).getArea().get(h).getName())) {
                                localID = options1Items.get(i).getCity().get(j).getArea().get(h).getId();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each array element is parsed on its own. Any exception stops the loop, and the elements
     * parsed before it are still returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
