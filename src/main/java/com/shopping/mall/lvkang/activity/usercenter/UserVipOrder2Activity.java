/*
 * Shows the signed-in user's VIP orders in a list. onCreate sets up a one-column vertical list
 * whose adapter reads goodslist, wrapped in HeaderAndFooterWrapper, and then starts the request.
 * show_order_vio posts the stored user ID through the Retrofit service asynchronously; on a reply
 * it converts the loosely typed body into OrderVipbeen and refreshes the list, and on failure it
 * shows a toast.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.adapter.ViporderDetailAdapter;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.OrderVipbeen;
import com.shopping.mall.lvkang.model.entity.ViporderEntity;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.view.recyclerview.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserVipOrder2Activity extends AppCompatActivity implements View.OnClickListener {
    Gson gson = new Gson();
    /**
     * The adapter keeps this list instance, so the list must be changed in place rather than
     * replaced for the adapter to show the changes.
     */
    List<ViporderEntity> goodslist=new ArrayList<>();
    private RecyclerView recyclerview;
    Context con;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vip_order2);
        recyclerview = (RecyclerView) findViewById(R.id.rv_viprecyclerview);
        // The application context is passed to the adapter, so the adapter does not hold a
        // reference to the activity.
        con = UserVipOrder2Activity.this.getApplicationContext();
        // A span count of 1 with vertical orientation lays out a single column.
        StaggeredGridLayoutManager layoutmanger = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutmanger);
        ViporderDetailAdapter recycleradpter = new ViporderDetailAdapter(goodslist, con);
        // The wrapper is what the RecyclerView uses, so changes must be announced on the wrapper,
        // as onResponse does.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(recycleradpter);
        recyclerview.setAdapter(headerAndFooterWrapper);
        show_order_vio();
    }

    //设置请求body
    private HashMap<String,Object> setBody(){
        // The body has a single entry, user_id, read from stored preferences; if none is stored,
        // the stored value is sent as is.
        HashMap<String,Object> body = new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(UserVipOrder2Activity.this,"USER_ID"));
        Log.e("user_id",""+ SharePreferencesUtil.getStr(UserVipOrder2Activity.this,"USER_ID"));
        return body;

    }
    private void show_order_vio() {
        //网络请求
        Call<Object> recorder_details = RetrofitFactory.getInstance().postViporder(setBody());
        recorder_details.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                Log.e("response", gson.toJson(response.body()));
                if (response.isSuccessful()) {
                    // The body arrives as a generic Object, so it is serialised back to JSON and
                    // parsed again with a TypeToken to get a typed OrderVipbeen.
                    OrderVipbeen json = gson.fromJson(gson.toJson(response.body()), new TypeToken<OrderVipbeen>() {
                    }.getType());
                }
                // The refresh runs whether or not the reply was successful.
                headerAndFooterWrapper.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Only transport failures reach here; an HTTP error status goes to onResponse with
                // isSuccessful false.
                Toast.makeText(UserVipOrder2Activity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back control in the header is handled; it closes the screen.
            case R.id.cartback_head:
                finish();
                break;

        }
    }
}
