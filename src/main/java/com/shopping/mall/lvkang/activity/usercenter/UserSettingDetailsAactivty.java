/*
 * Lets the signed-in user edit their profile (name, sex, province/city/district, street address,
 * QQ, WeChat and zip code) and posts the changes to the server. onCreate binds the views, fills
 * them from the launching Intent and stored preferences, then builds the three-level region lists
 * from a bundled JSON file and creates the region picker from them. Choosing a region writes the
 * names into the address field and maps them back to IDs through getAddressCode. Those IDs,
 * together with the form text, are what edit_userinfo signs and sends; the response listener then
 * closes the screen when the server reports success.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONArray;

/**
 * 用户信息设置
 */
public class UserSettingDetailsAactivty extends BaseActivity {

    @BindView(R.id.ed_setting_mobile)
    EditText ed_setting_mobile;
    @BindView(R.id.ed_setting_name)
    EditText ed_setting_name;
    @BindView(R.id.ed_user_detailas_address)
    EditText ed_user_detailas_address;
    @BindView(R.id.re_settign_3)
    RelativeLayout re_settign_3;
    @BindView(R.id.ed_setting_address)
    TextView ed_setting_address;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ed_setting_sex)
    EditText ed_setting_sex;
    @BindView(R.id.ed_user_qq)
    EditText ed_user_qq;
    @BindView(R.id.ed_user_wx)
    EditText ed_user_wx;
    @BindView(R.id.ed_address_youzheng)
    EditText ed_address_youzheng;
    OptionsPickerView pvOptions;
    Intent inten;
    /**
     * Region names from the last picker choice; they are set only in the picker callback.
     */
    String peivence, city, local;//省市区对应的名字
    /**
     * Region IDs sent on submit; initViews seeds them from the Intent, and getAddressCode
     * overwrites them only for the levels whose names it matches.
     */
    String peivenceID, cityID, localID;//省市区对应的ID
    /**
     * Parallel picker data: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in province i, so the three
     * indexes the picker returns address all three lists consistently.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting_details_aactivty);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initJsonData();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no child view consumed, so this hides
        // the keyboard when the user taps empty space.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    private void ShowPickerView() {
        // Must run after initJsonData has filled the three lists, because setPicker below takes
        // them as they are at that moment.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                // For a city with no areas the third list holds a single "" entry, so local
                // becomes "" and getAddressCode leaves localID as it was.
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                String tx = peivence + city + local;
                ed_setting_address.setText(tx);
                // The displayed text joins the names with no separator; the IDs that are actually
                // sent come from this lookup.
                getAddressCode(peivence, city, local);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Does a nested scan by exact name equality: province in options1Items, then city within that
     * province, then area within that city. A level is searched only if the level above it
     * matched, and an ID is assigned only on a match, so any unmatched level keeps its earlier ID.
     */
    private void getAddressCode(String peivence, String city, String local) {
        int i = 0;
        for (i = 0; i < options1Items.size(); i++) {//遍历所有省县
            if (peivence.equals(options1Items.get(i).getName())) {
                peivenceID = options1Items.get(i).getId();
                for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {//遍历省下面的所有城市
                    if (city.equals(options1Items.get(i).getCity().get(j).getName())) {
                        cityID = options1Items.get(i).getCity().get(j).getId();
                        for (int h = 0; h < options1Items.get(i).getCity().get(j).getArea().size(); h++) {//遍历市下面的区县
                            if (local.equals(options1Items.get(i).getCity().get(j).getArea().get(h).getName())) {
                                localID = options1Items.get(i).getCity().get(j).getArea().get(h).getId();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_details_upodate));
        rl_back.setVisibility(View.VISIBLE);
        // The phone number comes from stored preferences rather than the Intent, so the caller
        // does not need to pass it.
        ed_setting_mobile.setText(SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        inten = getIntent();
        ed_setting_name.setText(inten.getStringExtra("name"));
        ed_address_youzheng.setText(inten.getStringExtra("zipcode"));

        ed_user_detailas_address.setText(inten.getStringExtra("address"));
        ed_user_qq.setText(inten.getStringExtra("qq"));
        ed_user_wx.setText(inten.getStringExtra("wx"));
        Log.e("sex1", inten.getStringExtra("sex") + "");
        // Sex arrives as a code: "1" shows 男 and "2" shows 女; any other value, including a missing
        // extra, leaves the field as laid out. edit_userinfo converts the text back to the same
        // codes.
        if ("1".equals(inten.getStringExtra("sex"))) {
            ed_setting_sex.setText("男");
        } else if ("2".equals(inten.getStringExtra("sex"))) {
            ed_setting_sex.setText("女");
        }
        ed_setting_address.setText(inten.getStringExtra("province") + inten.getStringExtra("city") + inten.getStringExtra("district"));
        // Seed the IDs so that submitting without opening the picker resends the user's current
        // region.
        peivenceID = inten.getStringExtra("provinceID");
        cityID = inten.getStringExtra("cityID");
        localID = inten.getStringExtra("districtID");
    }

    @Override
    protected void initEvents() {
        re_settign_3.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_settign_3://选择地区
                // pvOptions already exists when a click can arrive, because onCreate runs
                // initJsonData (which builds it) before returning.
                pvOptions.show();
                break;
            case R.id.btn_submit://提交
                edit_userinfo();
                break;
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void edit_userinfo() {
        // With no connection it only shows a toast and sends nothing.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        } else {
            // The dialog is only created here; onStart shows it and onFinish dismisses it.
            mWaitDialog = new WaitDialog(UserSettingDetailsAactivty.this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.EDIT_USER_INFO, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "USER_ID"));
            request.add(PostData.name, ed_setting_name.getText().toString().trim());
            request.add(PostData.province, peivenceID);
            request.add(PostData.city, cityID);
            request.add(PostData.district, localID);
            request.add(PostData.address, ed_user_detailas_address.getText().toString().trim());
            request.add("qq_number", ed_user_qq.getText().toString().trim());
            request.add("weixin", ed_user_wx.getText().toString().trim());
            request.add(PostData.zipcode, ed_address_youzheng.getText().toString().trim());
            request.add(PostData.token, SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "TOKEN"));
            if ("男".equals(ed_setting_sex.getText().toString().trim())) {
                request.add(PostData.sex, "1");
                // The sign is the MD5 of one string concatenated in fixed order: address, city ID,
                // district ID, name, province ID, sex code, token, user ID, zip code and
                // PostData.key. QQ and WeChat are not part of it. For a male user the sex code is
                // "1"; the female branch below differs only in using "2".
                request.add(PostData.sign, MD5.GetMD5Code(ed_user_detailas_address.getText().toString().trim() + cityID + localID + ed_setting_name.getText().toString().trim()
                        + peivenceID + "1" + SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "TOKEN") + SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "USER_ID") + ed_address_youzheng.getText().toString().trim() + PostData.key));
            } else if ("女".equals(ed_setting_sex.getText().toString().trim())) {
                request.add(PostData.sex, "2");
                request.add(PostData.sign, MD5.GetMD5Code(ed_user_detailas_address.getText().toString().trim() + cityID + localID + ed_setting_name.getText().toString().trim()
                        + peivenceID + "2" + SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "TOKEN") + SharePreferencesUtil.getStr(UserSettingDetailsAactivty.this, "USER_ID") + ed_address_youzheng.getText().toString().trim() + PostData.key));
            }
            // Both the connect and read timeouts are 8000 ms, so a stalled server ends up in
            // onFailed.
            request.setConnectTimeout(8000);
            request.setReadTimeout(8000);
            // The request code 15 is what onSucceed switches on to recognise this reply.
            requestQueue.add(15, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // isFinishing is checked so a dialog is not shown on an activity that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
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
        public void onSucceed(int what, Response<String> response) {
            ChanModel bean = null;
            switch (what) {
                case 15:
                    // Only an HTTP 200 reply is parsed; any other status is silently ignored and
                    // only the dialog is dismissed by onFinish.
                    if (response.getHeaders().getResponseCode() == 200) {
                        bean = json.fromJson(response.get().toString(), ChanModel.class);
                        // Server code "0" means success: the server message is shown and the
                        // screen closes; any other code shows the message and keeps the form open
                        // for correction.
                        if ("0".equals(bean.getCode())) {
                            toast(bean.getMsg());
                            defaultFinish();
                        } else {
                            toast(bean.getMsg());
                        }
                    }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type, and any other failure, is handled the same way: the wait
            // dialog is dismissed if showing and no message is shown.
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
    };

    private void initJsonData() {//解析数据

        String JsonData = ConsUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData returns an empty list if the file cannot be parsed, in which case the loop
        // below adds nothing and the picker has no data.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Example: a province with cities A (areas a1, a2) and B (no areas) adds [A, B] to
        // options2Items and [[a1, a2], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
        // Called last so the picker receives fully built lists.
        ShowPickerView();
    }

    /**
     * Converts a JSON array into JsonBean objects, one per element, in order. Any exception is
     * caught and printed, and the list built so far is returned, so a bad element truncates the
     * result instead of failing the screen.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, which makes
                // toString throw and ends the loop through the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
