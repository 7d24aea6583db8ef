/*
 * Shows one product's image and name from the launching Intent, collects a text review, and
 * submits it to the server after a confirmation dialog. onCreate binds the views with ButterKnife
 * before initViews and initEvents run. Typing switches the submit button between an empty and a
 * filled look. Tapping submit with an empty field only shows a toast; otherwise it opens a dialog
 * whose confirm button calls post_credit. post_credit builds the request with setBody, which also
 * raises a progress dialog, and enqueues it. The callback dismisses that dialog and then either
 * opens the success screen or shows a toast.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fenyetool.MyQiandaoDialog;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.newbeen.CommentSuccessBeen;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostEvaluationActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.iv_productImg)
    ImageView iv_productImg;
    @BindView(R.id.et_inputContent)
    EditText et_inputContent;

    @BindView(R.id.tv_right_tiqu)
    TextView tv_right_tiqu;


    /**
     * Set to this activity in onCreate; used as the Context for Glide, the dialogs, preference
     * reads and Intents.
     */
    Context mcontext;

    /**
     * Used only to turn the untyped response body back into a CommentSuccessBeen.
     */
    Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_evaluation);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);


        // Binding must come after setContentView and before initViews and initEvents, because both
        // of those use the bound fields.
        ButterKnife.bind(this);
        mcontext = this;

        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {

        Glide.with(mcontext)
                .load(getIntent().getStringExtra("goodImg"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(mcontext))
                .into(iv_productImg);

        Glide.with(mcontext)
                .load(getIntent().getStringExtra("goodImg"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext, 5))
                .into(iv_productImg);


        Glide.with(mcontext)
                .load(getIntent().getStringExtra("goodImg"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.kl_logo)
                .transform(new GlideRoundTransform(mcontext, 5))
                .into(iv_productImg);

        // The name comes from the "goodName" extra; if that extra is missing, setText gets null
        // and the TextView shows empty text.
        tv_productName.setText(getIntent().getStringExtra("goodName"));

        // Keeps the submit button's look in step with whether the field holds any characters.
        et_inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                        // Checks the raw text without trimming, so input of only spaces such as "
                        // " counts as filled and gets the white-text style.
                        if (et_inputContent.getText().toString().isEmpty()){
                            tv_right_tiqu.setBackgroundResource(R.drawable.bg_tiqu_no_kuang);
                            tv_right_tiqu.setTextColor(Color.rgb(106,106,106));
                        }else {
                            tv_right_tiqu.setBackgroundResource(R.drawable.bg_tiqu_yes_kuang);
                            tv_right_tiqu.setTextColor(Color.rgb(255,255,255));
                        }
            }
        });

    }

    @Override
    protected void initEvents() {

        // Both views send clicks to this activity's onClick, which it inherits as a
        // View.OnClickListener from BaseActivity.
        rl_back.setOnClickListener(this);
        tv_right_tiqu.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_right_tiqu:  //点击提交

                // Uses the same untrimmed emptiness test as the watcher, so this check passes
                // exactly when the button shows its filled style.
                if (et_inputContent.getText().toString().isEmpty()){
                    toast("请输入你的评价");
                }else {
                    show_sure_tankaung();

                }




                break;


        }

    }



    /**
     * Inflates the confirmation layout and shows it in a MyQiandaoDialog. Because the dialog is
     * cancelable, the back key closes it without submitting.
     */
    private  void  show_sure_tankaung(){

        View layout = LayoutInflater.from(mcontext).inflate(R.layout.layout_sure_tankuang, null);
        final MyQiandaoDialog mMyDialog = new MyQiandaoDialog(mcontext, 0, 0, layout, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();


        TextView tv_quxiao = (TextView) layout.findViewById(R.id.tv_quxiao);
        TextView tv_tishiyu = (TextView) layout.findViewById(R.id.tv_tishiyu);
        TextView tv_jubaoTitle = (TextView) layout.findViewById(R.id.tv_jubaoTitle);
        TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);

        tv_tishiyu.setText("确定提交该评价吗？");


        // post_credit returns as soon as the call is enqueued, so this dialog closes at once. The
        // progress dialog raised in setBody stays up until a callback dismisses it.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post_credit();
                mMyDialog.dismiss();
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyDialog.dismiss();

            }
        });


    }

    /**
     * 配置body
     */

    private HashMap<String, Object> setBody() {
        // Each call also shows the "submitting" progress dialog; only post_credit's callbacks
        // dismiss it, so setBody should be called only just before enqueueing.
        HashMap<String, Object> body = new HashMap<>();
        DialogUtils.showDialog(mcontext, "提交中...");

        // The user id comes from preferences under "USER_ID". The goods id uses the "good_id"
        // extra, a different key style from "goodImg" and "goodName".
        body.put("user_id", SharePreferencesUtil.getStr(mcontext, "USER_ID"));
        body.put("goods_id",getIntent().getStringExtra("good_id"));
        body.put("content", et_inputContent.getText().toString().trim());

        Log.e("body",""+body.toString());

        return body;
    }


    /**
     *  提交评论接口
     */
    private void post_credit() {

        // setBody runs as an argument here, so the progress dialog is already showing when the
        // request is enqueued.
        Call<Object> call = RetrofitFactory.getInstance().post_right_comment(
                setBody()
        );

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {


                // Dismissed before parsing, so the progress dialog closes whatever the outcome.
                DialogUtils.dismiss();
                try {
                    //将响应体转成Json格式再解析
                    String json = gson.toJson(response.body());
                    // The body arrives as an untyped Object, so it is written back to JSON and
                    // re-read as CommentSuccessBeen. A null body, which Retrofit gives for non-2xx
                    // responses, becomes "null" and then parses to null. data.getCode() then
                    // throws, and the catch below shows the failure toast.
                    CommentSuccessBeen data = gson.fromJson(json,
                            new TypeToken<CommentSuccessBeen>() {
                            }.getType());

                    // A code of 0 means success; any other code shows the server's message.
                    if (data.getCode()==0){


                            Intent intent = new Intent(mcontext, EvaluationSuccessActivity.class);
                            // This activity is not finished, so it stays on the back stack beneath
                            // the success screen.
                            startActivity(intent);


                    }else {

                        // Prefixing with "" gives a String even when msg is null, which then shows
                        // as "null".
                        toast(""+data.getMsg());

                    }

                }catch (Exception e){

                    // Reached when parsing fails or the body is null, as traced above.
                    toast("评论失败...");

                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On a network failure the progress dialog is closed and no further action is
                // taken.
                DialogUtils.dismiss();
            }
        });
    }


}
