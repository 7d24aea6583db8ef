/*
 * Lets the user withdraw a number of deduction coupons: it shows the withdrawable balance fetched
 * from the server, checks the amount typed in and, after a confirmation dialog, posts the
 * withdrawal. Each onResume refetches the balance through showPersonInfo. A tap on the withdraw
 * button runs the checks in onClick, then show_sure_tankaung opens the dialog, whose confirm
 * button calls post_credit; setBody shows a loading dialog that the post_credit callbacks dismiss
 * on success or failure. Both requests use Retrofit callbacks and turn the untyped body into a
 * bean by serialising it back to JSON with Gson.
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

public class ExtractDoudouActivity extends BaseActivity {
    Gson gson = new Gson();

    Context mcontext;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_inputNumber)
    EditText et_inputNumber;
    @BindView(R.id.tv_right_tiqu)
    TextView tv_right_tiqu;
    @BindView(R.id.tv_leijiSum)
    TextView tv_leijiSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_doudou);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);

        ButterKnife.bind(this);
        mcontext = this;


        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {

        // The listener only restyles the withdraw button by whether the field is empty; it does
        // not check the amount, so typing 5 shows the active style even though the click is then
        // rejected.
        et_inputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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
        // Refetching in onResume rather than onCreate updates the balance each time the screen
        // returns to the foreground.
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
                // Checks run in order: empty text, then a value of zero or less, then a remainder
                // by 10. For example, 25 gives 25 % 10 = 5 and is rejected, 30 gives 0 and goes
                // on, and -10 is stopped by the first numeric check.
                if (et_inputNumber.getText().toString().isEmpty()) {
                    toast("请输入提取数量");
                    return;
                }
                // Parsing as double accepts "20.0" as valid; text that is not a number is
                // rejected with the same message.
                try {
                if (Double.parseDouble(et_inputNumber.getText().toString()) <= 0) {
                    toast("提取数量必须是10或10的倍数");
                    return;
                }
                if (Double.parseDouble(et_inputNumber.getText().toString()) % 10 != 0) {
                    toast("提取数量必须是10或10的倍数");
                    return;
                }
                } catch (NumberFormatException e) {
                    toast("提取数量必须是10或10的倍数");
                    return;
                }

                show_sure_tankaung();
                break;
        }
    }


    /**
     * Builds the request body for the balance query from the user id and token kept in shared
     * preferences.
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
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
                    // The label changes only when code is 0; any other code leaves the previous
                    // text, and any exception, such as from a null body or null data, is only
                    // logged.
                    if (data.code == 0) {

                        // The balance may come back as null or as the literal text "null"; both
                        // show as 0.00, and any other value is shown as sent.
                        if (data.data.getDou_total() != null && !data.data.getDou_total().equals("null")) {
                            tv_leijiSum.setText("可提取抵扣券：" + data.data.getDou_total());
                        } else {
                            tv_leijiSum.setText("可提取抵扣券：0.00");
                        }
                    }
                } catch (Exception e) {
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                toast("网络请求失败,请稍后再试");
            }
        });
    }

    /**
     * Opens the loading dialog as a side effect, so every call must be paired with a request whose
     * callbacks dismiss it. The number is sent as the raw text typed, so 20.0 is sent as "20.0".
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        DialogUtils.showDialog(mcontext, "提取中...");
        body.put("user_id", SharePreferencesUtil.getStr(mcontext, "USER_ID"));
        body.put("number", et_inputNumber.getText().toString());
        return body;
    }

    private void post_credit() {
        RetrofitFactory.getInstance().post_tiqu_doudou(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissing first ensures the loading dialog closes whatever the body holds.
                DialogUtils.dismiss();
                try {
                    ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    // On code 0 the activity closes; otherwise the server message is shown, and a
                    // body that cannot be read gives a generic failure toast.
                    if (data.getCode() == 0) {
                        toast("提取成功！");
                        defaultFinish();
                    } else {
                        toast("" + data.getMsg());
                    }
                } catch (Exception e) {
                    toast("提取失败...");
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure closes the loading dialog without showing any message to the
                // user.
                DialogUtils.dismiss();
            }
        });
    }

    private void show_sure_tankaung() {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.layout_sure_tankuang, null);
        // The dialog can be cancelled with back, which sends nothing.
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, view, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        view.findViewById(R.id.tv_tishiyu);
        view.findViewById(R.id.tv_jubaoTitle);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request starts before the dialog is dismissed; its loading dialog is shown
                // from setBody while the call is built.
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
