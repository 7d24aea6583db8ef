/*
 * Screen where a logged-in user applies to become an agent for a chosen level and region. onCreate
 * binds the views, shows the stored phone number, fetches the profile in the background for avatar
 * and name, and turns a bundled province.json asset into three aligned lists behind a three-level
 * picker. The dropdown rows set daili_type and the level label. The picker sets province, citys
 * and disstreet and the region label. Submitting checks both labels, asks for confirmation, then
 * posts those fields; onClick routes every click, including the popup rows, and pvOptions must be
 * built before the region label is tapped.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.JsonBean;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.newbeen.DataCodeBeen;
import com.shopping.mall.lvkang.utils.AddressPickerView2;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WindowManagerUtils;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the click listener for its own views and for the rows of the
 * level popup, so one onClick handles every tap on this screen.
 */
public class BecomeDailiActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.et_userphone)
    TextView et_userphone;
    @BindView(R.id.et_username)
    TextView et_username;
    @BindView(R.id.iv_userImg)
    CircleImageView image_circle;
    @BindView(R.id.rl_daili_selectquyu)
    RelativeLayout rl_daili_selectquyu;
    @BindView(R.id.et_dailiquyu)
    TextView et_dailiquyu;
    @BindView(R.id.et_quyu_sheng)
    TextView et_quyu_sheng;
    @BindView(R.id.btn_shengqing)
    TextView btn_shengqing;

    PopupWindow popupWindow3;

    Gson gson = new Gson();
    @BindView(R.id.tv_agree_xieyi)
    TextView tv_agree_xieyi;
    /**
     * Sent as "level" on submit: the county row sets "1" and the city row sets "2"; the field
     * starts at "1", the same value the county row sets.
     */
    String daili_type ="1";

    PopupWindow popupWindow;
    Context mcontext;
    /**
     * Names taken from the picker, joined into the region label and sent as province_name,
     * city_name and district_name. They stay null until a selection is made; only the label check
     * on submit stands between an unchosen region and the post.
     */
    String  province, citys, disstreet;
    int select_type = 1;
    String parent_id = "1";
    /**
     * Index i in this list is a province; options2Items.get(i) holds its city names and
     * options3Items.get(i).get(c) the district names of city c, so one set of picker positions
     * indexes all three lists.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    OptionsPickerView pvOptions;
    String peivenceID, cityID, localID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_daili);
        // Binding has to come before initViews, because every @BindView field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("服务商商申请");
        et_userphone.setText(SharePreferencesUtil.getStr(mcontext, "USER_MOBILE"));
        showPersonInfo();
        // Runs synchronously and ends by building pvOptions, which the et_quyu_sheng click shows
        // directly.
        initJsonData(); //数据初始化

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        rl_daili_selectquyu.setOnClickListener(this);
        et_quyu_sheng.setOnClickListener(this);
        btn_shengqing.setOnClickListener(this);
        tv_agree_xieyi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.rl_daili_selectquyu:
                showPopupWindow();
                break;
            // These ids exist only inside the popup from showPopupWindow, so popupWindow is
            // already set whenever this branch runs.
            case R.id.tv_city_daili:
                daili_type = "2";
                et_dailiquyu.setText("市级代理");
                popupWindow.dismiss();
                break;
            case R.id.tv_xianji_daili:
                daili_type = "1";
                et_dailiquyu.setText("县级代理");
                popupWindow.dismiss();
                break;

            case R.id.et_quyu_sheng:
                pvOptions.show();
                break;

            // Each check compares a label with a fixed string, so submission is blocked until a
            // picker or popup selection has replaced that text.
            case R.id.btn_shengqing:
                if (et_dailiquyu.getText().toString().equals("代理区域")) {
                    toast("请选择您的代理区域");
                    return;
                }
                if (et_quyu_sheng.getText().toString().equals("区域选择")) {
                    toast("请选择您要代理的地区");
                    return;
                }
                // The request goes out only from the positive button; the negative button just
                // closes the dialog.
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.kl_logo)
                        .setTitle("绿康生活")
                        .setMessage("您确认要提交该区域代理吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                post_shengqing();
                            }
                        }).show();
                break;
            case R.id.tv_agree_xieyi:
                //查看协议
                Intent intent_xieyi = new Intent(mcontext, UserXieyiActivity.class);
                intent_xieyi.putExtra("title", "云生活服务商商协议");
                startActivity(intent_xieyi);
                break;
            default:
                break;
        }
    }


    /**
     * Body for the profile request: user id and token read from shared preferences.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        return body;
    }

    /**
     * The response arrives as a generic Object, so it is serialized back to JSON and parsed into
     * PersonInfo. Code 0 fills the avatar and name. For any other code, only the message "参数错误！"
     * produces the re-login toast. A non-2xx response shows nothing, while a transport failure
     * shows a toast.
     */
    private void showPersonInfo() {
        RetrofitFactory.getInstance()
                .post_showpersonInfo(setpBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            PersonInfo data = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                            }.getType());
                            if (data.code == 0) {

                                Glide.with(mcontext).load(data.data.getHead_pic()).into(image_circle);

                                Glide.with(mcontext).load(data.data.getHead_pic()).placeholder(R.drawable.kl_logo).into(image_circle);
                                Glide.with(mcontext).load(data.data.getHead_pic()).error(R.drawable.kl_logo).into(image_circle);

                                // A null or empty name shows fallback text instead of a blank
                                // view.
                                if (data.data.getName() == null || data.data.getName().isEmpty()) {
                                    et_username.setText("暂未完善个人资料");
                                } else {
                                    et_username.setText("" + data.data.getName());
                                }

                            } else {
                                if ("参数错误！".equals(data.msg)) {
                                    toast("您的登录已失效，请重新登录！");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        toast("请求接口异常，请稍后再试！");
                    }
                });
    }

    /**
     * Besides building the body, this opens the progress dialog, so both callbacks of
     * post_shengqing must dismiss it or it stays on screen.
     */
    private HashMap<String, Object> setsqBody() {
        DialogUtils.showDialog(mcontext, "正在申请中...");
        HashMap<String, Object> body = new HashMap();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("level", daili_type);
        body.put("province_name", province);
        body.put("city_name", citys);
        body.put("district_name", disstreet);
        Log.e("bbbb", body.toString() + "");
        return body;
    }

    /**
     * Both callbacks dismiss the progress dialog first. Code 0 shows the server message and closes
     * the screen, any other code only shows the message, and a non-2xx response shows a generic
     * failure toast.
     */
    private void post_shengqing() {
        RetrofitFactory.getInstance()
                .post_become_daili(setsqBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            DataCodeBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DataCodeBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                toast(data.getMsg());
                                finish();
                            } else {
                                toast(data.getMsg());
                            }

                        } else {
                            toast("数据请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        DialogUtils.dismiss();
                        toast("请求接口异常，请稍后再试！");
                    }
                });

    }


    /**
     * 自定义 区域选择
     */
    private void showAddressPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(
                R.layout.popup_selectaddress_popupwindow, null);
        AddressPickerView2 addressView = popup.findViewById(R.id.apvAddress);
        Button btn_close = (Button) popup.findViewById(R.id.btn_close);
        addressView.setOnAddressPickerSure(new AddressPickerView2.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String provinceCode, String cityCode, String districtCode) {
                province = provinceCode;
                citys = cityCode;
                disstreet = districtCode;
                et_quyu_sheng.setText(province + citys + disstreet);
                popupWindow3.dismiss();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             popupWindow3.dismiss();
                                         }
                                     }
        );
        int height = WindowManagerUtils.getHeight(this) / 3 * 2;

        popupWindow3 = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow3.setTouchable(true);
        popupWindow3.setFocusable(true);
        popupWindow3.setBackgroundDrawable(new BitmapDrawable());
        popupWindow3.setOutsideTouchable(true);
        popupWindow3.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow3.update();
        popupWindow3.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow3.showAtLocation(popup, Gravity.BOTTOM,0,0);
    }

    /**
     * A fresh popup is inflated on every tap, 900 pixels wide, and dropped below the level row.
     * Its rows route to this activity's onClick.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(BecomeDailiActivity.this).inflate(R.layout.popup_transition2, null);

        popupWindow = new PopupWindow(contentView,
                900, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_shenji_daili = contentView.findViewById(R.id.tv_shenji_daili);
        TextView tv_city_daili = contentView.findViewById(R.id.tv_city_daili);
        TextView tv_xianji_daili = contentView.findViewById(R.id.tv_xianji_daili);

        tv_shenji_daili.setOnClickListener(this);
        tv_city_daili.setOnClickListener(this);
        tv_xianji_daili.setOnClickListener(this);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is needed for the outside-touch setting to dismiss the popup on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAsDropDown(rl_daili_selectquyu);
    }


    /**
     * json 数据处理
     */
    private void initJsonData() {//解析数据
        String JsonData = ConsUtils.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // The second- and third-level lists are appended in the same order as the provinces, which
        // keeps them aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该市的所有地区列表
                // A city with a null or empty area list gets a single empty entry, so the third
                // wheel always has a position 0 for get(options3) to read.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getCity().get(c).getArea().get(d).getName());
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
        // The picker is built only after all three lists are complete, because setPicker reads
        // them as they are at that moment.
        ShowPickerView();
    }

    /**
     * 自定义了区域弹出框
     */

    private void ShowPickerView() {// 弹出选择器
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                citys = options2Items.get(options1).get(options2);
                disstreet = options3Items.get(options1).get(options2).get(options3);
                String tx = province + citys + disstreet;
                et_quyu_sheng.setText(province + citys + disstreet);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.GREEN)
                .setTextColorCenter(Color.BLUE)
                .setContentTextSize(19)
                .setOutSideCancelable(false)
                .build();

        // Passing the nested lists lets the second and third wheels follow the current province
        // and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * 从json获取省市区id
     */
    private void getAddressCode(String peivence, String city, String local) {
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            if (peivence.equals(options1Items.get(i).getName())) {//地址对比
                peivenceID = options1Items.get(i).getId();
                for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                    if (city.equals(options1Items.get(i).getCity().get(j).getName())) {
                        cityID = options1Items.get(i).getCity().get(j).getId();
                        for (int h = 0; h < options1Items.get(i).getCity().get(j).getArea().size(); h++) {//遍历该城市的所有地区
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
     * Each array element is parsed into a JsonBean on its own. Any exception, such as malformed
     * text or an element that is not an object (optJSONObject returns null), is caught and the
     * list built so far is returned. The result may be partial or empty, and an empty result gives
     * an empty picker.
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
