/*
 * Lets the user set a six-digit second-level password. ButterKnife fills the view fields, and
 * onClick sends the confirm button to yanzheng and the back area to finish. yanzheng checks both
 * fields and calls post_two_pwd only when every check passes. post_two_pwd sends the stored user
 * id and token with both entries, then either finishes on success or shows the server's message.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class TwopwdActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_yan)
    TextView tv_yan;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_quepwd)
    EditText et_quepwd;
    Intent intent;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twopwd);
        // Must come after setContentView, because binding looks up views in the inflated content;
        // the field uses below would otherwise hit null fields.
        ButterKnife.bind(this);
        te_sendmessage_title.setText("设置二级密码");
        btn_sure.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        tv_yan.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                yanzheng();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * The checks run in a fixed order: empty, length not 6, non-digits, empty confirmation, then
     * mismatch. Only the first failing check shows its toast. For example, "12a456" passes the
     * length check and fails the digit check.
     */
    public void yanzheng() {
        // Computed before the empty check; an empty string gives false, but the empty branch comes
        // first anyway.
        boolean digitsOnly = isNumber(et_pwd.getText().toString());
        if (et_pwd.getText().toString().isEmpty()) {
            ToastUtil.makeText(TwopwdActivity.this, "密码不能为空");
        } else if (et_pwd.getText().toString().length() != 6) {
            ToastUtil.makeText(TwopwdActivity.this, "二级密码必须是由6个数字组成");
        } else if (!digitsOnly) {
            ToastUtil.makeText(TwopwdActivity.this, "二级密码必须是由6个数字组成");
        } else if (et_quepwd.getText().toString().isEmpty()) {
            ToastUtil.makeText(TwopwdActivity.this, "确认密码不能为空");
        } else if (!et_pwd.getText().toString().equals(et_quepwd.getText().toString())) {
            ToastUtil.makeText(TwopwdActivity.this, "前后密码不一致额");
        } else {
            post_two_pwd();
        }
    }

    /**
     * The anchored pattern needs one or more digits across the whole string, so find() acts as a
     * full match. Leading zeros such as "012345" pass, and \d matches only ASCII digits here.
     */
    private boolean isNumber(String phoneStr) {
        String regex2 = "^[0-9]\\d*$";
        Pattern p2 = Pattern.compile(regex2);
        Matcher m2 = p2.matcher(phoneStr);
        return m2.find();
    }

   /**
    * Sends both entries even though yanzheng has already made sure they are equal.
    */
   private HashMap<String,Object>  setBody(){
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("user_id",SharePreferencesUtil.getStr(TwopwdActivity.this,"USER_ID"));
        body.put("token",SharePreferencesUtil.getStr(TwopwdActivity.this,"TOKEN"));
        body.put("password",et_pwd.getText().toString());
        body.put("que_password", et_quepwd.getText().toString());
        return body;
    }

    public void post_two_pwd(){
        RetrofitFactory.getInstance().post_settwopwd(setBody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.e("tixianresponse", gson.toJson(response.body()));
                        if(response.isSuccessful()){
                            // The body is typed Object, so it is turned back into JSON and parsed
                            // into ScoreBeen; code 0 means success.
                            ScoreBeen sc=gson.fromJson(gson.toJson(response.body()),new TypeToken<ScoreBeen>(){}.getType());
                           // On a non-zero code the activity stays open and shows the server's
                           // msg. On an unsuccessful HTTP status nothing is shown.
                           if(sc.getCode()==0){
                               ToastUtil.makeText(TwopwdActivity.this,"设置二级密码成功！");
                               finish();
                           }else {
                               ToastUtil.makeText(TwopwdActivity.this,""+sc.getMsg());
                           }
                        }
                    }
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                    }
                });

    }
}
