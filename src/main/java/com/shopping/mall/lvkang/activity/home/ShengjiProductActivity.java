/*
 * Shows a two-column staggered grid of upgrade-zone products fetched from the server for the
 * stored user. onCreate binds views, sets the title from the "title" intent extra, starts the
 * request, and then attaches an adapter backed by goodslist. The Retrofit callback runs later on
 * the main thread, fills that same list and calls notifyDataSetChanged. A loading dialog opens
 * while the request body is built, and it is dismissed on every response, failure and parse-error
 * path. tv_emtityData is shown whenever no products arrive.
 */
package com.shopping.mall.lvkang.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.SjpAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.SjproductBeen;
import com.shopping.mall.lvkang.model.entity.SjproductEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能: 升级专区
 */

public class ShengjiProductActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rv_shengji)
    RecyclerView recyclerview;
    @BindView(R.id.rl_back)
    RelativeLayout cartback_head;
    @BindView(R.id.tv_emtityData)
    TextView tv_emtityData;
    Gson gson= new Gson();
    /**
     * The adapter shares this list, and the callback appends to it in place, so the adapter must
     * keep the same reference.
     */
    List<SjproductEntity> goodslist = new ArrayList<>();
    SjpAdapter recycleradpter;
    Context con;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengji_product);
        ButterKnife.bind(this);
        te_sendmessage_title.setText(getIntent().getStringExtra("title"));
        con=this;
        cartback_head.setOnClickListener(ShengjiProductActivity.this);
        // The request starts before the adapter exists. This works because enqueue delivers the
        // callback asynchronously, after onCreate has returned.
        show_order_vio();
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        recycleradpter = new SjpAdapter(goodslist,con);
        recyclerview.setAdapter(recycleradpter);
    }



    /**
     * Builds the POST body with the saved USER_ID. It also opens the loading dialog, so each call
     * must be matched by a dismiss in the callback.
     */
    private HashMap<String, Object> setBody() {
        DialogUtils.showDialog(this,"加载中...");
        HashMap<String, Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return body;
    }

    private void show_order_vio() {
        RetrofitFactory.getInstance().post_showproduct(setBody()).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                try {
                    if (response.isSuccessful()) {
                        // The dialog is dismissed here on a successful HTTP status; a
                        // non-successful response dismisses it and shows the empty-state text
                        // in the else branch below.
                        DialogUtils.dismiss();
                        // The body arrives as a generic Object, so it is serialized back to JSON
                        // and parsed again into SjproductBeen. A null body parses to null, and the
                        // resulting exception lands in the catch block, which shows the empty
                        // text.
                        SjproductBeen ovb = gson.fromJson(gson.toJson(response.body()), new TypeToken<SjproductBeen>() {
                        }.getType());
                        if (ovb.msg.size() > 0) {
                            tv_emtityData.setVisibility(View.GONE);
                            for(int i=0;i<ovb.msg.size();i++){
                                // Each item becomes one grid entry, and concatenation turns its
                                // fields into strings; for example, shop_price 99 gives the label
                                // 会员价:￥99.
                                SjproductEntity se=new SjproductEntity(""+ovb.msg.get(i).getGoods_id(),""+ovb.msg.get(i).getOriginal_img(),"最新火爆产品",""+ovb.msg.get(i).getGoods_name(),"会员价:￥"+ovb.msg.get(i).getShop_price(),""+ovb.msg.get(i).getIs_vip_user(),""+ovb.msg.get(i).getMax_exchange_integral());
                                goodslist.add(se);
                            }

                        } else {
                            tv_emtityData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        DialogUtils.dismiss();
                        tv_emtityData.setVisibility(View.VISIBLE);
                    }
                    // Runs for both HTTP outcomes, so the grid redraws after any items were added.
                    recycleradpter.notifyDataSetChanged();
                } catch (Exception e) {
                    tv_emtityData.setVisibility(View.VISIBLE);
                    DialogUtils.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                tv_emtityData.setVisibility(View.VISIBLE);
                Toast.makeText(ShengjiProductActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the back area is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
