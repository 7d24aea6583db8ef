/*
 * Shows the user's service provider. On create it sets the title, routes clicks on the back row
 * and the phone text to the shared onClick, and posts the stored user id to the server. The reply
 * fills the avatar, name, phone, level, member count, status and time, or shows a toast when there
 * is no data. Tapping the phone opens a dialog to dial, copy, or add the number to contacts. A
 * second dialog then chooses between a new and an existing contact.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.shopping.mall.lvkang.model.bean.ServicePerson;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicePersonActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.iv_userImage)
    ImageView iv_userImage;
    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;
    @BindView(R.id.tv_servicePhone)
    TextView tv_servicePhone;
    @BindView(R.id.tv_serviceStaus)
    TextView tv_serviceStaus;
    @BindView(R.id.tv_serviceTuijianID)
    TextView tv_serviceTuijianID;
    @BindView(R.id.tv_serviceTime)
    TextView tv_serviceTime;
    @BindView(R.id.tv_serviceNum)
    TextView tv_serviceNum;
    /**
     * Application context set in onCreate. It is used for the clipboard service, while dialogs and
     * toasts use the activity.
     */
    Context context;
    Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_person);
        ButterKnife.bind(this);
        context=getApplicationContext();
        initViews();
        initEvents();
        // The request is sent after ButterKnife.bind, because its callback writes into the bound
        // views.
        showjiaoyiRecord();
    }
    @Override
    protected void initViews() {
        te_sendmessage_title.setText("我的服务商");
    }

    @Override
    protected void initEvents() {
        // The activity itself is the listener, so both clicks arrive in onClick below and are told
        // apart by view id.
        rl_back.setOnClickListener(this);
        tv_servicePhone.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_servicePhone:

                // The tapped text includes the "联系电话：" label set in onResponse, so that label is
                // removed before the number goes to the dialer, the clipboard and the contact extras.
                initService(tv_servicePhone.getText().toString().replace("联系电话：", ""));
                break;
        }
    }
    /**
     * The body holds only the user id, read from preferences on each call.
     */
    private HashMap<String,Object>setpBody(){
        HashMap<String,Object>body=new HashMap<>();
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        Log.e("body",body+"");
        return body;


    }
    public void showjiaoyiRecord() {
        Log.e("res","111111111111111111111111111");
        RetrofitFactory.getInstance().show_Serviceperson(setpBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // A reply that is not successful is dropped without a message, while a
                        // network failure shows a toast.
                        if (response.isSuccessful()) {
                            Log.e("res",response.body().toString()+"...............");
                            // The untyped body is turned back into JSON and parsed into
                            // ServicePerson to get typed getters.
                            ServicePerson sp = gson.fromJson(gson.toJson
                                            (response.body()),
                                    new TypeToken<ServicePerson>() {
                                    }.getType());

                            Log.e("sp", response + "");
                            // Null data is taken to mean the user has no upper level. In that case
                            // only a toast is shown and the fields keep their layout text.
                            if(sp.getData()!=null){
                                // All three requests load the same head_pic into iv_userImage; the
                                // later two add the kl_logo placeholder and the kl_logo error
                                // image.
                                Glide.with(ServicePersonActivity.this)
                                        .load(sp.getData().getHead_pic())
                                        .into(iv_userImage);
                                Glide.with(ServicePersonActivity.this)
                                        .load(sp.getData().getHead_pic())
                                        .placeholder(R.drawable.kl_logo)
                                        .into(iv_userImage);
                                Glide.with(ServicePersonActivity.this)
                                        .load(sp.getData().getHead_pic())
                                        .error(R.drawable.kl_logo)
                                        .into(iv_userImage);
                                tv_serviceName.setText("服务商名："+sp.getData().getName());
                                tv_servicePhone.setText("联系电话："+sp.getData().getMobile());
                                tv_serviceTuijianID.setText("("+sp.getData().getLevel()+")");
                                tv_serviceNum.setText("下级会员："+sp.getData().getFirst_count());
                                // Any first_vip value other than 0 is shown as activated.
                                if(sp.getData().getFirst_vip()==0){
                                    tv_serviceStaus.setText("状态：未激活");
                                }else{
                                    tv_serviceStaus.setText("状态：已激活");
                                }
                                tv_serviceTime.setText("推荐时间："+sp.getData().getReg_time());

                            }else{
                                ToastUtil.makeText(ServicePersonActivity.this, "你是首推会员,暂没有上级额");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        ToastUtil.makeText(ServicePersonActivity.this, "网络又出问题了");
                    }

                });
    }

    /**
     * Builds a three-item dialog; the clicked position, 0 to 2, follows the order of info.
     */
    private  void initService(final String  phones) {


        final String[] info = new String[]{"呼叫", "复制", "添加到通讯录"};
        final String[] addInfo = new String[]{"新建联系人", "添加到已有联系人"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ServicePersonActivity.this);
        builder.setItems(info, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                final String phone = phones;
                switch (position) {
                    case 0:
                        // ACTION_DIAL opens the dialer with the number filled in and places no
                        // call by itself.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;
                    case 1:
                        ClipboardManager copy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard is read back after setting, so the toast shows the text it
                        // now holds, trimmed.
                        copy.setText(phone);
                        String text = copy.getText().toString().trim();
                        ToastUtil.makeText(ServicePersonActivity.this, "已复制" + text + "该手机号码");
                        break;
                    case 2:
                        // The third item opens a nested dialog whose indexes 0 and 1 follow
                        // addInfo.
                        AlertDialog.Builder add = new AlertDialog.Builder(ServicePersonActivity.this);
                        add.setItems(addInfo, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switch (i) {
                                    case 0:
                                        // Opens an insert screen on the contacts directory with
                                        // the number in the secondary_phone extra.
                                        Intent newConstantIntent = new Intent(Intent.ACTION_INSERT,
                                                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"),
                                                        "contacts"));
                                        newConstantIntent.setType("vnd.android.cursor.dir/person");
                                        newConstantIntent.putExtra("secondary_phone", phone);
                                        startActivity(newConstantIntent);
                                        break;
                                    case 1:
                                        // INSERT_OR_EDIT lets the user pick an existing contact or
                                        // make a new one, with the number preset.
                                        Intent oldConstantIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                        oldConstantIntent.setType("vnd.android.cursor.item/contact");
                                        oldConstantIntent.putExtra("phone", phone);
                                        oldConstantIntent.putExtra("phone_type", 3);
                                        startActivity(oldConstantIntent);
                                        break;
                                }
                            }
                        });
                        AlertDialog alertDialog = add.create();
                        alertDialog.show();
                        break;

                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }
}
