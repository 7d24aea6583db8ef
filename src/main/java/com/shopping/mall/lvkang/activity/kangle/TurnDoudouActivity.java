/*
 * Lets the user transfer a balance to another account identified by an 11-character mobile number.
 * The screen shows the transferable amount and validates the entered account and amount. It then
 * asks for confirmation in a dialog and posts the transfer. The balance is fetched again on every
 * onResume. The button's look only follows whether the amount field is empty; its click handler
 * checks, in order, that an account is entered, that it is 11 characters, that an amount is
 * entered, and that the amount is positive and a multiple of 10. Only after confirmation does
 * post_credit build its body, which also shows a progress dialog that both callbacks dismiss.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.PersonInfo;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 转豆豆界面
 */
public class TurnDoudouActivity extends BaseActivity {
    Context mcontext;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_leijiSum)
    TextView tv_leijiSum;
    @BindView(R.id.et_otheraccount)
    EditText et_otheraccount;
    @BindView(R.id.et_inputNumber)
    EditText et_inputNumber;
    @BindView(R.id.tv_right_tiqu)
    TextView tv_right_tiqu;
    Gson gson = new Gson();
    double numdoudou = 0.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_doudou);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        ButterKnife.bind(this);
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // Only styles the transfer button; it stays clickable while the field is empty, and
        // onClick repeats the checks.
        et_inputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, numeric or not, gets the active style.
                if (et_inputNumber.getText().toString().isEmpty()) {
                    tv_right_tiqu.setBackgroundResource(R.drawable.bg_tiqu_no_kuang);
                    tv_right_tiqu.setTextColor(Color.rgb(106, 106, 106));
                } else {
                    tv_right_tiqu.setBackgroundResource(R.drawable.bg_tiqu_yes_kuang);
                    tv_right_tiqu.setTextColor(Color.rgb(255, 255, 255));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen returns to the foreground, not just on
        // creation.
        showPersonInfo();

    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        tv_right_tiqu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_right_tiqu:
                if (et_otheraccount.getText().toString().isEmpty()) {
                    toast("请输入对方账号");
                    return;
                }
                // Counts characters only; any 11-character text passes, digits or not.
                if (et_otheraccount.getText().toString().length()!=11) {
                    toast("请输入正确的手机账号");
                    return;
                }
                if (et_inputNumber.getText().toString().isEmpty()) {
                    toast("请输入转出的数量");
                    return;
                }
                try {
                // Zero and negatives are rejected here because the remainder test alone lets them
                // through: 0 % 10 and -10.0 % 10 both compare equal to 0.
                if (Double.parseDouble(et_inputNumber.getText().toString())<=0) {
                    toast("转出的数量必须是10或10的倍数");
                    return;
                }
                // For example 30 passes, 25 fails with remainder 5; text that is not a number is
                // rejected with the same message.
                if (Double.parseDouble(et_inputNumber.getText().toString()) % 10 != 0) {
                    toast("转出的数量必须是10或10的倍数");
                    return;
                }
                } catch (NumberFormatException e) {
                    toast("转出的数量必须是10或10的倍数");
                    return;
                }

                // The raw text, not the parsed number, is shown in the dialog and later sent, so
                // input such as "30.0" goes out unchanged.
                show_sure_tankaung(et_inputNumber.getText().toString());
                break;
        }
    }

    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        // user_id and token come from shared preferences for the profile request.
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(context, "TOKEN"));
        return body;
    }

    private void showPersonInfo() {
        RetrofitFactory.getInstance().post_showpersonInfo(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    PersonInfo data = gson.fromJson(gson.toJson(response.body()), new TypeToken<PersonInfo>() {
                    }.getType());
                    // Code 0 means the profile came back; a null value or the literal text "null"
                    // is shown as 0.00, and any other code leaves the label unchanged.
                    if (data.code == 0) {
                        if (data.data.getDou_zhuan() != null && !data.data.getDou_zhuan().equals("null")) {
                            tv_leijiSum.setText("可转豆豆：" + data.data.getDou_zhuan());
                        } else {
                            tv_leijiSum.setText("可转豆豆：0.00");
                        }
                    }
                } catch (Exception e) {
                    // Also covers a null body: Gson yields a null PersonInfo, reading code then
                    // throws, and the error is only logged.
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络请求失败,请稍后再试");

            }
        });
    }


    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        // Building the body shows the progress dialog as a side effect; both post_credit callbacks
        // dismiss it.
        DialogUtils.showDialog(mcontext, "提取中...");
        body.put("user_id", SharePreferencesUtil.getStr(TurnDoudouActivity.this, "USER_ID"));
        body.put("type", "3");
        // Amount and account are read from the fields again at send time; this is the same text
        // that passed onClick's checks.
        body.put("number", et_inputNumber.getText().toString());
        body.put("mobile", et_otheraccount.getText().toString());
        return body;
    }

    private void post_credit() {
        RetrofitFactory.getInstance().post_quanHuzhuan(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                try {
                    ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());

                    // Code 0 shows a toast and closes the screen; any other code shows the
                    // server's msg, and a parse failure shows a generic failure toast.
                    if (data.getCode() == 0) {
                        toast("转豆成功！");
                        defaultFinish();
                    }else{
                        toast(data.getMsg()+"");
                    }
                } catch (Exception e) {
                    toast("转豆失败...");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown and the
                // screen stays open.
                DialogUtils.dismiss();
            }
        });
    }
    /**
     * Builds the confirmation dialog with num in its prompt; only the confirm button sends the
     * transfer, and cancel just closes it.
     */
    private  void show_sure_tankaung(String num){
        View view = LayoutInflater.from(mcontext).inflate(R.layout.layout_sure_tankuang, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_tishiyu = view.findViewById(R.id.tv_tishiyu);
        view.findViewById(R.id.tv_jubaoTitle);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_tishiyu.setText("确认要转"+num+"个抵扣券到该账号吗？");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // post_credit shows its own progress dialog before this confirmation dialog
                // closes.
                post_credit();
                mMyDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }
}
