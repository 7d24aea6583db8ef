/*
 * Lists the signed-in user's withdrawal records. onCreate builds a one-column list whose adapter
 * is a TixianAdapter over goodslist, wrapped in a HeaderAndFooterWrapper, and then calls
 * showTixian. showTixian sends the request body from setBody, which also opens a loading dialog.
 * The response callback closes that dialog, fills the two total labels, appends one TixianEntity
 * per record to goodslist and notifies the wrapper. The adapter and the callback share goodslist,
 * so new rows show only after that notify call.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.TixianAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.Tixianbeen;
import com.shopping.mall.lvkang.model.entity.TixianEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TixianActivity extends AppCompatActivity{
    private TextView tv_sumtixian,tv_sumdaozhang;
    private RecyclerView recyclerview;
    Intent intent;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Handed to the adapter in onCreate and appended to by the response callback; nothing here
     * clears it, so each showTixian call adds its records after the existing ones.
     */
    List<TixianEntity> goodslist = new ArrayList();
    Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tixian);
        RelativeLayout rl_back=(RelativeLayout)findViewById(R.id.rl_back);
        findViewById(R.id.tv_title);
        tv_sumtixian=(TextView)findViewById(R.id.tv_sumtixian);
        tv_sumdaozhang=(TextView)findViewById(R.id.tv_sumdaozhang);
        getIntent();
        recyclerview=(RecyclerView)findViewById(R.id.rl_vipReview);
        // One span with vertical orientation makes the staggered grid behave as a plain vertical
        // list.
        StaggeredGridLayoutManager layoutmanger=new StaggeredGridLayoutManager(1,OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);

        TixianAdapter recycleradpter=new TixianAdapter(goodslist);
        // The wrapper, not the inner adapter, is what the RecyclerView holds, so change
        // notifications must go to the wrapper.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleradpter);
        recyclerview.setAdapter(headerAndFooterWrapper);
        // Runs after the adapter is attached, so the notify call in the response callback reaches
        // the adapter the RecyclerView is showing.
        showTixian();
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is registered only on rl_back, so this check always holds here.
                if (view.getId()==R.id.rl_back) {
                    finish();
                }
            }
        });
    }

    /**
     * Opens the loading dialog as a side effect; the dialog is closed only in showTixian's
     * onResponse or onFailure. The body asks for page 0 with listRows set to 1000000, so the
     * records arrive in a single page and this class has no paging.
     */
    private HashMap<String,Object> setBody(){
        DialogUtils.showDialog(TixianActivity.this, "正在加载...");
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("user_id",SharePreferencesUtil.getStr(TixianActivity.this,"USER_ID"));
        body.put("listRows","1000000");
        body.put("page","0");
        return body;
    }

    public void showTixian(){
        RetrofitFactory.getInstance().show_tixian(setBody())
                .enqueue(new retrofit2.Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.e("tixianresponse", gson.toJson(response.body()));
                        // The loading dialog is dismissed on any response; the list is still
                        // refreshed below.
                        DialogUtils.dismiss();
                        if(response.isSuccessful()){
                            // The call is typed Object, so the body is turned back into JSON and
                            // parsed again into Tixianbeen.
                            Tixianbeen tixian=gson.fromJson(gson.toJson(response.body()),new TypeToken<Tixianbeen>(){}.getType());
                            tv_sumtixian.setText("奖金提现总额:"+tixian.data.getNum()+"元");
                            // The text ".0元" is added after num2 as a literal string; it is not
                            // numeric formatting.
                            tv_sumdaozhang.setText("到账总额:"+tixian.data.getNum2()+".0元");
                            // When msg is empty, only a toast is shown and goodslist stays as it
                            // was.
                            if(tixian.msg.size()>0) {
                                for (int i = 0; i < tixian.msg.size(); i++) {
                                    double money=Double.parseDouble(tixian.msg.get(i).getMoney());
                                    // The amount received is 90% of the withdrawal: for "200", 200
                                    // - 200/10 = 180.0, shown as "到账金额180.0元". The *1.0 does not
                                    // change the value. A money string that is not numeric makes
                                    // parseDouble throw.
                                    double mymoney=money-money/10*1.0;
                                    // Status 0, 1 and 2 map to three review labels, and any other
                                    // status gets an error label. The four branches build the same
                                    // entity and differ only in that label.
                                    if (tixian.msg.get(i).getStatus()==0) {
                                        TixianEntity t =new TixianEntity("流水账号："+tixian.msg.get(i).getAccount_name(), ""+tixian.msg.get(i).getAdd_time(), "审核中", "提现金额"+ tixian.msg.get(i).getMoney() + "元", "到账金额"+mymoney+"元", "" + tixian.msg.get(i).getRemark());
                                        goodslist.add(t);
                                    }else if (tixian.msg.get(i).getStatus()==1) {
                                       TixianEntity t = new TixianEntity("流水账号："+tixian.msg.get(i).getAccount_name(), ""+tixian.msg.get(i).getAdd_time(), "审核通过", "提现金额"+tixian.msg.get(i).getMoney() + "元", "到账金额"+mymoney+"元", "" + tixian.msg.get(i).getRemark());
                                        goodslist.add(t);
                                    } else if (tixian.msg.get(i).getStatus()==2) {
                                        TixianEntity t = new TixianEntity("流水账号："+tixian.msg.get(i).getAccount_name(), ""+tixian.msg.get(i).getAdd_time(), "审核未通过", "提现金额" + tixian.msg.get(i).getMoney() + "元", "到账金额"+mymoney+"元", "" + tixian.msg.get(i).getRemark());
                                        goodslist.add(t);
                                    } else {
                                        TixianEntity t = new TixianEntity("流水账号："+tixian.msg.get(i).getAccount_name(), ""+tixian.msg.get(i).getAdd_time(), "你流程有误,请重新操作", "提现金额" + tixian.msg.get(i).getMoney() + "元", "到账金额"+mymoney+"元", "" + tixian.msg.get(i).getRemark());
                                        goodslist.add(t);
                                    }
                                }
                            }else{
                                ToastUtil.makeText(TixianActivity.this,"您暂时还没有提现记录额！");
                            }
                        }
                        // Reached after any response, including an unsuccessful one, in which case
                        // goodslist is unchanged.
                        headerAndFooterWrapper.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Closes the dialog that setBody opened, so a failed request does not
                        // leave it on screen.
                        DialogUtils.dismiss();
                        ToastUtil.makeText(TixianActivity.this,"网络繁忙！");
                    }
                });
    }

}
