/*
 * Shows the signed-in user's superior account: after binding the layout views, it posts the stored
 * user id to the server. When the reply carries code 0, it fills in the avatar, name, phone and a
 * member-level label. The reply arrives as a loose Object, which is turned back into JSON and
 * parsed into MyTopDetailBeen with Gson. A network failure shows a toast, while any parsing or
 * field error is only logged and leaves the views as laid out.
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
 * describe:上级
 */
public class MySuperiorActivity extends BaseActivity {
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
    /**
     * Used by the response handler to turn the untyped response body into a typed bean.
     */
    Gson gson = new Gson();
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the annotated views inside
        // it.
        setContentView(R.layout.activity_my_superior);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, false);
        ButterKnife.bind(this);
        // Set before initViews starts the request, because the response handler passes it to
        // Glide.
        mcontext = this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        show_mytopInfo();
    }

    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回事件
                MySuperiorActivity.this.defaultFinish();
                break;
        }
    }

    /**
     * The request body has one entry: user_id, read from shared preferences under "USER_ID".
     */
    private HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(context, "USER_ID"));
        return body;
    }

    private void show_mytopInfo() {
        // The call is enqueued, so the handlers run asynchronously and onCreate returns without
        // waiting for the reply.
        RetrofitFactory.getInstance().post_show_mytop(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    // Serialising the body and parsing it again turns Gson's generic map form into
                    // MyTopDetailBeen. A null body or a missing data field throws, and the catch
                    // below handles it.
                    MyTopDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<MyTopDetailBeen>() {
                    }.getType());
                    if (data.getCode() == 0) {
                        // The avatar comes from head_pic and is loaded into the circular image,
                        // with kl_logo set as placeholder and as error image in the later
                        // requests.
                        Glide.with(mcontext).load(data.getData().getHead_pic())
                                .into(image_circle);
                        Glide.with(mcontext).load(data.getData().getHead_pic())
                                .placeholder(R.drawable.kl_logo)
                                .into(image_circle);
                        Glide.with(mcontext).load(data.getData().getHead_pic())
                                .error(R.drawable.kl_logo)
                                .into(image_circle);
                        tv_topName2.setText("姓名：" + data.getData().getName());
                        tv_topphone.setText("电话：" + data.getData().getMobile());
                        // Identities 1 to 4 map to the fan, maker, manager and director labels,
                        // each with its own text colour. Any other value leaves the level text and
                        // colour unchanged. For example, identity 3 gives "会员等级:经理" in orange
                        // rgb(230, 143, 15).
                        if (data.getData().getIdentity() == 1) {
                            tv_topDengji.setText("会员等级:粉丝");
                            tv_topDengji.setTextColor(Color.rgb(86, 86, 86));
                        } else if (data.getData().getIdentity() == 2) {
                            tv_topDengji.setText("会员等级:创客");
                            tv_topDengji.setTextColor(Color.rgb(91, 234, 155));
                        } else if (data.getData().getIdentity() == 3) {
                            tv_topDengji.setText("会员等级:经理");
                            tv_topDengji.setTextColor(Color.rgb(230, 143, 15));
                        } else if (data.getData().getIdentity() == 4) {
                            tv_topDengji.setText("会员等级:董事");
                            tv_topDengji.setTextColor(Color.rgb(243, 10, 89));
                        }
                    }
                } catch (Exception e) {
                    // Exceptions here are only logged, so a malformed reply leaves the screen
                    // without data and shows no message.
                    Log.e("error", e.toString());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Only transport failures reach here; a reply with a nonzero code produces no
                // message.
                toast("网络请求失败,请稍后再试");
            }
        });
    }

}
