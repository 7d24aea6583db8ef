/*
 * Shows a confirmation dialog for declining one deal whose id comes from the launching intent's
 * "bundle" extra. Only the dialog's positive button sends the request, which posts that id with
 * type "2" to get_surescore. Cancelling just dismisses the dialog and leaves this screen open. On
 * any successful HTTP response, whatever code the server returns, the activity opens
 * SuoquOtherActivity and toasts the server message; the two branches differ only in whether the
 * toast comes before or after startActivity.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopDealActivity extends AppCompatActivity {
    Intent intent;
    /**
     * Set once in onCreate from the extras; setsureBody reads it later, so the request carries the
     * id this activity was started with.
     */
    String dealid=null;
    private AlertDialog comfirmDialog;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_deal);
        intent=getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        dealid=bundle.getString("id");
        // A missing "id" key leaves this null, so no dialog is built and no request can be sent;
        // only a failure toast is shown.
        if (dealid!=null){
            // On a fresh instance the field is still null, so the dialog is built here and held
            // for reuse.
            if (comfirmDialog == null) {
                comfirmDialog = new AlertDialog.Builder(StopDealActivity.this)
                        .setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
                        .setMessage("你确定要拒绝这笔交易吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                get_resetScore();
                            }
                        }).create();
            }
            comfirmDialog.show();
        }else {
          ToastUtil.makeText(StopDealActivity.this,"失败啦！");
        }


    }
    /**
     * get_surescore expects the deal id plus a type string; this screen sends "2", while
     * SuoquOtherActivity sends "1" to the same endpoint.
     */
    private HashMap<String, Object> setsureBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", dealid);
        body.put("type", "2");
        Log.e("body", "" + body);
        return body;
    }
    public void get_resetScore() {
        RetrofitFactory.getInstance().get_surescore(setsureBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Non-2xx responses are dropped silently, and the user stays on the empty screen
                // with no message.
                if (response.isSuccessful()) {
                    Log.e("res", response.body().toString() + "...............");
                    // The body is typed only as Object, so it is written back to JSON and read
                    // again as ScoreBeen to get typed access to the code and message.
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    // A code of 0 counts as success, but both branches end on the same screen and
                    // differ only in toast order.
                    if (scoreBeen.getCode() == 0) {
                        ToastUtil.makeText(StopDealActivity.this,scoreBeen.getMsg());
                        Intent intent=new Intent(StopDealActivity.this,SuoquOtherActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent=new Intent(StopDealActivity.this,SuoquOtherActivity.class);
                        startActivity(intent);
                        ToastUtil.makeText(StopDealActivity.this,scoreBeen.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure only logs and toasts; the dialog is already dismissed, so
                // the user must leave this screen to retry.
                Log.e("res", "get_surescore failed", t);
                ToastUtil.makeText(StopDealActivity.this,"网络错误，请重试！");
            }
        });
    }
}
