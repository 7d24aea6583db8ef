/*
 * Shows the signed-in user's direct upline, fetched once from the server when the screen is
 * created. onCreate sets the layout, styles the status bar and binds the views. It then calls
 * initViews, which posts the stored user id through RetrofitFactory, and initEvents, which wires
 * the back button. The async callback converts the untyped response into MyTopDetailBeen. Code 0
 * fills and shows the upline card with a level label and colour chosen from identity 1 to 4; any
 * other code shows the no-upline text instead.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.MyTopDetailBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的上级
 */

public class MynewSuperiorActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_topName)
    TextView tv_topName;
    @BindView(R.id.tv_topName2)
    TextView tv_topName2;
    @BindView(R.id.tv_topDengji)
    TextView tv_topDengji;
    @BindView(R.id.tv_topphone)
    TextView tv_topphone;
    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    @BindView(R.id.tv_notop)
    TextView tv_notop;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Used to turn the untyped Retrofit body back into JSON and then into the typed bean.
     */
    Gson gson = new Gson();
    /**
     * Set in onCreate before the request starts, so it is already set when the callback passes it
     * to Glide.with.
     */
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynew_superior);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        // Must follow setContentView, because the views are looked up in the content view. Must
        // come before initViews and initEvents, because both use the bound fields.
        ButterKnife.bind(this);
        mcontext=this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
           // The request is asynchronous, so the card and the no-upline text keep their layout
           // state until a response arrives.
           show_mytopInfo();
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                defaultFinish();
                break;
        }
    }

    /**
     * The body has a single key, user_id, read from shared preferences under "USER_ID".
     */
    private HashMap<String,Object> setpBody(){
        HashMap<String,Object>body=new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context,"USER_ID"));
        return body;
    }
    private void show_mytopInfo() {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the view updates
        // below can run directly.
        RetrofitFactory.getInstance().post_show_mynewtop(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // The body arrives as generic Gson objects, so it is written back to JSON and
                    // parsed as MyTopDetailBeen. A null body or a missing data object makes a
                    // later call throw, and that is caught below.
                    MyTopDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyTopDetailBeen>() {}.getType());
                    // Code 0 shows the upline card and hides the no-upline text. Any other code
                    // does the opposite.
                    if(data.getCode()==0){
                        tv_notop.setVisibility(View.GONE);
                        rl_top.setVisibility(View.VISIBLE);
                        Glide.with(mcontext).load(data.getData().getHead_pic()).into(image_circle);

                        Glide.with(mcontext).load(data.getData().getHead_pic())
                                .placeholder(R.drawable.kl_logo)
                                .into(image_circle);
                        Glide.with(mcontext).load(data.getData().getHead_pic())
                                .error(R.drawable.kl_logo)
                                .into(image_circle);
                        tv_topName2.setText("姓名："+data.getData().getName());
                        tv_topphone.setText("电话："+data.getData().getMobile());
                        // Each identity value from 1 to 4 sets its own label and colour; for
                        // example, 2 gives the second label in rgb(91,234,155). Any other value
                        // leaves the level text as the layout defines it.
                        if(data.getData().getIdentity()==1){
                            tv_topDengji.setText("会员等级:粉丝");
                            tv_topDengji.setTextColor(Color.rgb(86,86,86));
                        }else if(data.getData().getIdentity()==2){
                            tv_topDengji.setText("会员等级:创客");
                            tv_topDengji.setTextColor(Color.rgb(91,234,155));
                        }else if(data.getData().getIdentity()==3){
                            tv_topDengji.setText("会员等级:经理");
                            tv_topDengji.setTextColor(Color.rgb(230,143,15));
                        }else if(data.getData().getIdentity()==4){
                            tv_topDengji.setText("会员等级:董事");
                            tv_topDengji.setTextColor(Color.rgb(243,10,89));
                        }
                    }else{
                        tv_notop.setVisibility(View.VISIBLE);
                        rl_top.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Parse and null-data errors are only logged, so the views stay as they were
                    // before the response.
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Transport failures only show a toast and change no views.
                toast("网络请求失败,请稍后再试");
            }
        });
    }
}
