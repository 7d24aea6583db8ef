/*
 * Lets the signed-in user bind a superior account by entering its mobile number. A click on the
 * bind button checks the input and opens a centred confirmation dialog. Only that dialog's confirm
 * button sends the request, whose body carries the saved user id and the typed number. The
 * callback then shows the server message and closes the screen. Views are injected by ButterKnife
 * in onCreate, so the field reads in the click handlers depend on that binding having run first.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.newbeen.DataCodeBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindNewTopActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Used to turn the untyped response body back into JSON and then into the response bean.
     */
    Gson gson=new Gson();
    @BindView(R.id.ed_mobile)
    EditText ed_mobile;
    @BindView(R.id.tv_sure_bind)
    TextView tv_sure_bind;

    /**
     * Set to this activity in onCreate and used by the request helpers and callbacks for dialogs,
     * toasts and preferences.
     */
    Context mcontext;

    /**
     * Kept in a field so the confirm and cancel listeners created in showDialogBreak can dismiss
     * the same dialog; each call to showDialogBreak replaces it with a new one.
     */
    private Dialog dialogBreak;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_top);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this,false);
        mcontext=this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_sure_bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_sure_bind:
                // The empty check runs first so a blank entry gets its own message; a trimmed
                // entry of any other length than 11, such as 10 or 12 characters, gets the format
                // message, and the characters themselves are not checked.
                if(ed_mobile.getText().toString().trim().isEmpty()){
                    toast("请输入上级手机号码");
                    return;
                }
                if(ed_mobile.getText().toString().trim().length()!=11){
                    toast("请输入正确格式的手机号码");
                    return;
                }
                showDialogBreak(this);
                break;
                default:
                    break;
        }
    }

    /**
     * Besides building the body, this shows the loading dialog, so calling it starts the visible
     * wait that both callbacks end with DialogUtils.dismiss.
     */
    private HashMap<String,Object> setdataBody(){
        HashMap<String,Object>body=new HashMap<>();
        DialogUtils.showDialog(mcontext,"绑定中...");
        body.put("user_id", SharePreferencesUtil.getStr(mcontext,"USER_ID"));
        body.put("mobile",ed_mobile.getText().toString().trim());
        return body;
    }

    private void post_sign(){
        RetrofitFactory.getInstance().post_new_top(setdataBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                try {
                    // Retrofit returns an untyped body, so it is written to JSON and parsed as the
                    // bean; a non-2xx reply has a null body, which parses to null, so getCode
                    // throws and the catch branch shows its fixed text instead.
                    DataCodeBeen data= gson.fromJson(gson.toJson(response.body()),new TypeToken<DataCodeBeen>() {
                    }.getType());
                    // Both branches show the server's message, so success and rejection differ
                    // only in the text the server sends.
                    if(data.getCode()==0){
                        ToastUtil.makeText(mcontext,""+data.getMsg());
                    }else{
                        ToastUtil.makeText(mcontext,""+data.getMsg());
                    }

                } catch (Exception  e) {
                    ToastUtil.makeText(mcontext,"签到失败...");
                }
                // Reached after either branch or the catch, so the screen closes whatever the
                // outcome.
                defaultFinish();
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure dismisses the loading dialog and closes the screen; the user
                // sees no message.
                DialogUtils.dismiss();
                defaultFinish();
            }
        });
    }

    //绑定上级确认弹窗
    public void showDialogBreak(Activity activity) {
        dialogBreak = new Dialog(activity, R.style.pic_choose_dialog);
        //填充对话框的布局
        dialogBreak.setContentView(R.layout.dialog_break_message);
        //初始化控件
        TextView btn_break_close = dialogBreak.findViewById(R.id.btn_break_close);
        TextView btn_jixu = dialogBreak.findViewById(R.id.btn_jixu);
        TextView tiele_content = dialogBreak.findViewById(R.id.tiele_content);
        tiele_content.setText("确定绑定该上级账号吗？");
        btn_jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished by the response callbacks, after the loading dialog is
                // dismissed and the result is shown.
                post_sign();
                dialogBreak.dismiss();
            }
        });
        btn_break_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBreak.dismiss();
            }
        });
        Window dialogWindow = dialogBreak.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is four dimen_16 units narrower than the screen: a 1080 px wide screen with
        // dimen_16 at 48 px gives 1080 - 192 = 888 px.
        p.width = dm.widthPixels-getResources().getDimensionPixelSize(R.dimen.dimen_16)*4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Tapping outside only dismisses the dialog; like the cancel button, it sends nothing.
        dialogBreak.setCanceledOnTouchOutside(true);
        dialogBreak.show();
    }
}
