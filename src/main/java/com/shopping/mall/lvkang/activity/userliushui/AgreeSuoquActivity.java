/*
 * Runs one order action against the server as soon as the screen opens, picked by the num extra,
 * and reports the result with a toast. onCreate copies the order number, order id and action code
 * from the launching intent into fields. Each action method builds its request map from those
 * fields plus the stored user id and token, and enqueues an asynchronous Retrofit call. On a
 * successful HTTP response the untyped body is parsed again through Gson into a ScoreBeen. A code
 * of 0 shows a success message and starts the next screen, and any other code shows the server's
 * message.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.fragment.ShouhouFragment;
import com.shopping.mall.lvkang.activity.fragment.WaitMoneyFragment;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreeSuoquActivity extends AppCompatActivity {
    Intent intent;
      String dealid = null;
    Gson gson = new Gson();
    /**
     * Set from the launching intent in onCreate and read by the body builders, so the requests
     * must start only after these assignments.
     */
    private String order_sn;
    private String order_id;
    private String num;
    private AlertDialog comfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agree_suoqu);
        // This local intent shadows the field of the same name, so the field stays null.
        Intent intent = getIntent();
        order_sn = intent.getStringExtra("Order_sn");
        order_id = intent.getStringExtra("Order_id");
        num = intent.getStringExtra("num");
        // "1": cancel order, "2": request refund, "3": confirm receipt
        if ("1".equals(num)) {
            get_sureScore();
        } else if ("2".equals(num)) {

            post_tuikuan();
        } else if ("3".equals(num)) {
            config_shouhuo();
        }

    }

    /**
     * Body for the cancel call, which identifies the order by order_id. If that extra was missing,
     * the map holds null for the key.
     */
    private HashMap<String, Object> setsureBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this,"USER_ID"));
        body.put("order_id", order_id);

        body.put("token", SharePreferencesUtil.getStr(this,"TOKEN"));
        Log.e("body", "" + body.keySet());
        return body;
    }

    /**
     * Body for the refund call, which, unlike the other two, identifies the order by its order
     * number rather than its id.
     */
    private HashMap<String, Object> tuikuanBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this,"USER_ID"));
        body.put("order_sn", order_sn);
        body.put("token", SharePreferencesUtil.getStr(this,"TOKEN"));
        Log.e("body3", "" + body.keySet());
        return body;
    }

    private HashMap<String, Object> shouhuoBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this,"USER_ID"));
        body.put("order_id", order_id);
        body.put("token", SharePreferencesUtil.getStr(this,"TOKEN"));
        Log.e("body4", "" + body.keySet());
        return body;
    }

    /**
     * On Android, enqueue runs the call in the background and delivers the callback on the main
     * thread, which is why the toasts and startActivity can be called directly inside it.
     */
    public void get_sureScore() {
        RetrofitFactory.getInstance().post_deal_order(setsureBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                // A non-2xx response falls through with no toast, and the screen stays as it is.
                if (response.isSuccessful()) {
                    // The body arrives as an untyped Object, so it is written back to JSON text
                    // and parsed again to get a typed ScoreBeen with code and message.
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {}.getType());

                    Log.e("shouyi1", "" + response);
                    if (scoreBeen.getCode()==0){
                        ToastUtil.makeText(AgreeSuoquActivity.this,"你已经成功取消该订单！");

                        Intent intent = new Intent(AgreeSuoquActivity.this, WaitMoneyFragment.class);

                        AgreeSuoquActivity.this.startActivity(intent);
                    }else{
                        ToastUtil.makeText(AgreeSuoquActivity.this,scoreBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    public void post_tuikuan() {
        RetrofitFactory.getInstance().post_tuihuo(tuikuanBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    Log.e("res", "" + response.body().toString() + "...............");
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {}.getType());

                    Log.e("shouyi1", "" + response);
                    if (scoreBeen.getCode()==0){
                        ToastUtil.makeText(AgreeSuoquActivity.this,"申请退款成功！");

                        Intent intent = new Intent(AgreeSuoquActivity.this, ShouhouFragment.class);
                        AgreeSuoquActivity.this.startActivity(intent);

                    }else{
                        ToastUtil.makeText(AgreeSuoquActivity.this,scoreBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network or conversion failure on the refund call asks the user to check the
                // connection and retry.
                ToastUtil.makeText(AgreeSuoquActivity.this, "申请退款失败，请检查网络后重试！");
            }
        });
    }

    public void config_shouhuo() {
        RetrofitFactory.getInstance().post_querenShouhuo(shouhuoBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    Log.e("res", "" + response.body().toString() + "...............");

                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {}.getType());

                    Log.e("shouyi1", "" + response);

                    if (scoreBeen.getCode()==0){
                        ToastUtil.makeText(AgreeSuoquActivity.this,"确认收货成功");

                        Intent intent = new Intent(AgreeSuoquActivity.this, ShouhouFragment.class);

                        AgreeSuoquActivity.this.startActivity(intent);

                    }else{
                        // A rejected confirmation shows the message and then closes this screen.
                        // The other two actions leave the screen open on a non-zero code.
                        ToastUtil.makeText(AgreeSuoquActivity.this,scoreBeen.getMsg());
                        AgreeSuoquActivity.this.finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
}
