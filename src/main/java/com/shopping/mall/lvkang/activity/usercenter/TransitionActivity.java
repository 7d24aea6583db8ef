/*
 * Screen for moving a voucher amount to another account. The user picks a voucher type from a
 * drop-down popup, which sets typeid to "1" or "2". The user then types an amount and the other
 * party's account, and taps submit. Clicks from the screen and from the popup all go to one
 * onClick switch. Submit runs isCheck(), then post_huzhuan(), which builds the body with setBody()
 * and posts it through Retrofit. A response code of 0 opens Main2Activity. Any other code only
 * shows the server message.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抵扣券互转
 */

public class TransitionActivity extends BaseActivity{


    Context context;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title) TextView te_sendmessage_title;
    @BindView(R.id.tv_select_voucher) TextView tv_select_voucher;
    @BindView(R.id.et_voucher) EditText et_voucher;
    @BindView(R.id.et_no) EditText et_no;
    @BindView(R.id.btn_out) Button btn_out;

    /**
     * Turns the Retrofit response body back into JSON and then reads it as a ScoreBeen.
     */
    Gson gson=new Gson();
    /**
     * Created fresh on every showPopupWindow() call and dismissed by the two popup item clicks.
     */
    PopupWindow popupWindow;
    /**
     * Voucher type sent as "type"; it starts as "1" and is changed only by the popup items ("2"
     * for gold, "1" for plain).
     */
    private String typeid="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition);
        // Binding must come before initViews() and initEvents(), because both use the annotated
        // view fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        rl_back.setVisibility(View.VISIBLE);
        te_sendmessage_title.setText("互转");
    }

    @Override
    protected void initEvents() {
        // The activity itself is passed as the listener, so all three views are handled in onClick
        // below.
        btn_out.setOnClickListener(this);
        tv_select_voucher.setOnClickListener(this);
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_out://提交按钮
                if (isCheck()) {
                    post_huzhuan();
                }
                break;
            case R.id.tv_select_voucher://选择类型按钮
                showPopupWindow();
                break;
            // These ids belong to views inside the popup layout. They can be clicked only after
            // showPopupWindow() has assigned popupWindow, so the dismiss() call here has a window
            // to close.
            case R.id.tv_gold_voucher://黄金抵扣券
                tv_select_voucher.setText("黄金抵扣券");
                tv_select_voucher.setTextColor(Color.rgb(249,36,4));
                typeid="2";
                popupWindow.dismiss();
                break;
            case R.id.tv_voucher://抵扣卷
                tv_select_voucher.setText("抵扣券");
                tv_select_voucher.setTextColor(Color.rgb(241,97,7));
                typeid="1";
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Checks the fields in order and toasts only the first problem. The type counts as unchosen
     * while the label still reads the placeholder text. The amount and account are checked only
     * for being non-empty, so any typed text passes.
     */
    private boolean isCheck(){
        if (tv_select_voucher.getText().toString().equals("请选择类型")){
            ToastUtil.showText(this, "请选择类型");
            return false;
        }else if (et_voucher.getText().length() == 0) {
            ToastUtil.showText(this, "请输入金额");
            return false;
        }else if (et_no.getText().length() == 0) {
            ToastUtil.showText(this, "请输入对方账号");
            return false;
        }
        return true;
    }
    /**
     * Also shows the progress dialog as a side effect; both Retrofit callbacks dismiss it.
     */
    private HashMap<String, Object> setBody() {
        DialogUtils.showDialog(this, "操作中，请稍后...");
        HashMap<String, Object> body = new HashMap<>();
        // The user id comes from shared preferences under "USER_ID". The amount and account are
        // sent as the raw text from the fields.
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("type", typeid);
        body.put("number",et_voucher.getText().toString());
        body.put("mobile",et_no.getText().toString());
        return body;
    }
    /**
     * Sends the body asynchronously; the callbacks below handle the result.
     */
    public void post_huzhuan() {
        RetrofitFactory.getInstance()
                .post_quanHuzhuan(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Closes the dialog opened in setBody() before looking at the result.
                        DialogUtils.dismiss();
                        // A response that is not successful closes the dialog but shows no
                        // message.
                        if (response.isSuccessful()) {
                            // The body arrives as a generic Object, so it is written back to JSON
                            // and parsed again into ScoreBeen.
                            ScoreBeen sc=gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>(){}.getType());
                            // Accepts the code either as a number equal to 0 or as the string "0".
                            // For example, both 0 and "0" lead to Main2Activity.
                            if (sc.getCode()==0||"0".equals(sc.getCode())){
                                ToastUtil.makeText(TransitionActivity.this,""+sc.getMsg());
                                Intent intent=new Intent(TransitionActivity.this,Main2Activity.class);
                                startActivity(intent);
                            }else {
                                ToastUtil.makeText(TransitionActivity.this,""+sc.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Network or conversion failures close the dialog and show a fixed
                        // server-error message.
                        DialogUtils.dismiss();
                        ToastUtil.makeText(TransitionActivity.this,"服务器出问题了");
                    }
                });
    }
    //选择抵扣券类型
    private void showPopupWindow() {
        //加载弹出框的布局
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_transition, null);
        //设置按钮的点击事件
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both items send their clicks to onClick, which uses their ids to set typeid and the
        // label.
        TextView tv_gold_voucher = (TextView) popup.findViewById(R.id.tv_gold_voucher);
        TextView tv_voucher = (TextView) popup.findViewById(R.id.tv_voucher);
        tv_gold_voucher.setOnClickListener(this);
        tv_voucher.setOnClickListener(this);

        //设置弹出窗体可点击
        popupWindow.setTouchable(true);

        // Being focusable, together with a background drawable and outside-touch, lets a tap
        // outside the popup or the back key close it.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //判断是否点击外面就消失
        popupWindow.setOutsideTouchable(true);
        // Applies the property changes made above to the popup window.
        popupWindow.update();
        // The dismiss listener does nothing; the choice is stored only by the item clicks.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

            // The popup is anchored just below the type label.
            popupWindow.showAsDropDown(tv_select_voucher);//显示弹出窗口的位置

    }
}
