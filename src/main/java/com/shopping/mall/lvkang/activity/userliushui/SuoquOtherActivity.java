/*
 * Lists the user's transaction records from get_otherscore, giving each a status sentence chosen
 * by its status code. onCreate sets up a single-column RecyclerView whose JiaoyiInfoAdapter is
 * wrapped in a HeaderAndFooterWrapper, hides the btn_suoqu button and starts the fetch. The
 * response callback appends rows to goodslist, which the adapter shares, then notifies the
 * wrapper. The back icon asks for confirmation before opening Main2Activity. get_sureScore posts
 * the dealid field with type "1" to get_surescore and, on code 0, opens a new instance of this
 * activity so the records are fetched again.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.Main2Activity;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.JiaoyiInfoAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.JiaoyiRecod;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.entity.JiaoyiInfo;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuoquOtherActivity extends AppCompatActivity {
    private RecyclerView recyclerview;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * This is the same list instance the adapter reads, so adding to it and notifying
     * headerAndFooterWrapper is what makes rows appear; within one instance it is only appended
     * to, never cleared.
     */
    List<JiaoyiInfo> goodslist = new ArrayList<>();
    Gson gson = new Gson();
    Context context;
    private AlertDialog comfirmDialog;
    String dealid=null;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaoyi_staus);
        // The adapter gets the application context, not the activity.
        context=getApplicationContext();
        ImageView iv_back=(ImageView)findViewById(R.id.iv_backjiaoyi);
        TextView tv_title=(TextView) findViewById(R.id.tv_titlejiaoyi);
        TextView suoqu_recode = (TextView)findViewById(R.id.suoqu_recode);
        Button get_suoqu= (Button) findViewById(R.id.btn_suoqu);
        get_suoqu.setVisibility(View.GONE);
        recyclerview = (RecyclerView) findViewById(R.id.rl_recyclerjiaoyi);
        // A span count of 1 in the vertical direction makes this staggered grid behave as a plain
        // vertical list.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        JiaoyiInfoAdapter recycleradpter = new JiaoyiInfoAdapter(goodslist, context);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleradpter);
        recyclerview.setAdapter(headerAndFooterWrapper);
        // The request is queued here and its callback runs later on the main thread, after
        // onCreate has returned and the back listener is attached.
        showjiaoyiRecord();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_backjiaoyi) {
                    // The dialog is built on the first tap and reused on later taps.
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(SuoquOtherActivity.this)
                                .setTitle("温馨提示").setIcon(R.drawable.zhifu_sc)
                                .setMessage("确定要回到个人中心吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming starts Main2Activity without finishing this
                                        // activity, so it stays on the back stack.
                                        Intent intent = new Intent(SuoquOtherActivity.this, Main2Activity.class);
                                        startActivity(intent);
                                    }
                                }).create();
                    }
                    comfirmDialog.show();
                }
            }
        });

    }
    /**
     * Uses the dealid field, which is declared null at construction.
     */
    private HashMap<String, Object> setsureBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id", dealid);
        body.put("type", "1");
        Log.e("body", "" + body);
        return body;
    }
    /**
     * Asks for one page, page "0", with listRows "1000000", which is large enough to return all
     * records in a single response; the user id comes from the "USER_ID" preference, and each
     * value is sent as a string.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(SuoquOtherActivity.this, "USER_ID"));
        body.put("listRows","1000000");
        body.put("page", "0");
        body.put("type", "2");
        Log.e("body", "" + body);
        return body;
    }

    public void showjiaoyiRecord() {
        RetrofitFactory.getInstance().get_otherscore(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Log.e("res", response.body().toString() + "...............");
                    // The Object body is serialised to JSON and parsed again as JiaoyiRecod to get
                    // typed access to its list of records.
                    JiaoyiRecod jiaoyi = gson.fromJson(gson.toJson(response.body()), new TypeToken<JiaoyiRecod>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    Log.e("size",""+jiaoyi.getMsg().size());
                    // An empty list shows a toast and adds no rows; the notify below still runs.
                    if (jiaoyi.getMsg().size()>0){
                        for (int i=0;i<jiaoyi.getMsg().size();i++){
                            // The status code picks the text: 0 gives the in-progress sentence, 1
                            // the agreed-and-completed sentence, and any other value, for example
                            // 2 or -1, falls to the declined-and-failed sentence.
                            if (jiaoyi.getMsg().get(i).getStatus()==0){
                                // Arguments are id, add time, get_mobile, mobile, money and the
                                // status text; each value is concatenated onto "" so numbers
                                // become strings and a null field becomes the text "null".
                                JiaoyiInfo f = new JiaoyiInfo("" + jiaoyi.getMsg().get(i).getId(),
                                        "" + jiaoyi.getMsg().get(i).getAdd_time(),
                                        "" + jiaoyi.getMsg().get(i).getGet_mobile(),
                                        "" + jiaoyi.getMsg().get(i).getMobile(),
                                        "" + jiaoyi.getMsg().get(i).getMoney(),
                                        "别人正在与你发生交易");
                                goodslist.add(f);
                            }else if (jiaoyi.getMsg().get(i).getStatus()==1){
                                JiaoyiInfo f = new JiaoyiInfo("" + jiaoyi.getMsg().get(i).getId(),
                                        "" + jiaoyi.getMsg().get(i).getAdd_time(),
                                        "" + jiaoyi.getMsg().get(i).getGet_mobile(),
                                        "" + jiaoyi.getMsg().get(i).getMobile(),
                                        "" + jiaoyi.getMsg().get(i).getMoney(),
                                        "你已经同意了这笔交易,交易完成");
                                goodslist.add(f);
                            }else {
                                JiaoyiInfo f = new JiaoyiInfo("" + jiaoyi.getMsg().get(i).getId(),
                                        "" + jiaoyi.getMsg().get(i).getAdd_time(),
                                        "" + jiaoyi.getMsg().get(i).getGet_mobile(),
                                        "" + jiaoyi.getMsg().get(i).getMobile(),
                                        "" + jiaoyi.getMsg().get(i).getMoney(),
                                        "你已经婉拒了这笔交易,交易失败");
                                goodslist.add(f);
                            }
                        }

                    }else {
                        ToastUtil.makeText(SuoquOtherActivity.this,"暂时没有任何交易记录额！");
                    }

                }
                // Runs for unsuccessful responses too, when the list is unchanged.
                headerAndFooterWrapper.notifyDataSetChanged();
            }


            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Confirms a deal with type "1" rather than the "2" used by StopDealActivity for the same
     * endpoint.
     */
    public void get_sureScore() {
        RetrofitFactory.getInstance().get_surescore(setsureBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Log.e("res", response.body().toString() + "...............");
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    Log.e("shouyi1", "" + response);
                    if (scoreBeen.getCode() == 0) {
                        ToastUtil.makeText(SuoquOtherActivity.this,scoreBeen.getMsg());
                        // On code 0 a fresh SuoquOtherActivity is started on top of this one, and
                        // its onCreate fetches the records again; this instance is not finished.
                        Intent intent=new Intent(SuoquOtherActivity.this,SuoquOtherActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtil.makeText(SuoquOtherActivity.this,scoreBeen.getMsg());
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.makeText(SuoquOtherActivity.this,"网络错误，请重试！");
            }
        });
    }
}
