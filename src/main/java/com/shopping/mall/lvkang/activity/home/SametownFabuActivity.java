/*
 * Lets a user create or edit a local listing: title, category, region, address, description,
 * contact name, an 11-character phone number and up to six photos. The "type" intent extra picks
 * the mode. In "update" mode the existing listing is loaded by msgid and the form is prefilled,
 * and the save button's label then tells onClick which request to send. Each photo goes from the
 * camera or album through onActivityResult to getTargetPath, which compresses it into a per-slot
 * cache file, previews it, reveals the next slot and uploads it at once, appending the returned
 * value to a shared buffer. The region picker is built from a bundled province.json, and the
 * category list is fetched each time its popup opens.
 */
package com.shopping.mall.lvkang.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.JsonBean;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.newadapter.SamecityClassAdapter;
import com.shopping.mall.lvkang.model.newbeen.DataCodeBeen;
import com.shopping.mall.lvkang.model.newbeen.SamecityClassBeen;
import com.shopping.mall.lvkang.model.newbeen.ShowDangeDetailBeen;
import com.shopping.mall.lvkang.model.newentitys.SamecityClassEntity;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.FileUtils;
import com.shopping.mall.lvkang.utils.PhotoUtil;
import com.shopping.mall.lvkang.utils.SelectPhotoPopupWindow;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.StatusBarUtil;
import com.shopping.mall.lvkang.utils.TakePhotoUtils;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//同城发布界面
public class SametownFabuActivity extends BaseActivity {

    /**
     * Set by the photo-source popup just before the camera or album is launched, and later passed
     * to photoUtils.display, so it always reflects the most recent choice.
     */
    boolean isCamera;        //是否是通过拍照选择照片

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_rightfabu)
    TextView tv_rightfabu;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_addressdetail)
    EditText et_addressdetail;
    @BindView(R.id.et_premark)
    EditText et_premark;
    @BindView(R.id.et_aboutperson)
    EditText et_aboutperson;
    @BindView(R.id.et_aboutphone)
    EditText et_aboutphone;
    @BindView(R.id.iv_addimag1)
    ImageView iv_addimag1;
    @BindView(R.id.iv_addimag2)
    ImageView iv_addimag2;
    @BindView(R.id.iv_addimag3)
    ImageView iv_addimag3;
    @BindView(R.id.iv_addimag4)
    ImageView iv_addimag4;
    @BindView(R.id.iv_addimag5)
    ImageView iv_addimag5;
    @BindView(R.id.iv_addimag6)
    ImageView iv_addimag6;
    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;

    /**
     * One helper serves all six slots: it starts the camera or album, resolves the album path and
     * renders the chosen image.
     */
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    /**
     * The same object as this activity, assigned in onCreate; used for the progress dialogs and
     * the category adapter.
     */
    Context context2;
    /**
     * Created on the first confirmed save attempt and reused afterwards, so its message and
     * positive action are those of whichever branch built it first.
     */
    private AlertDialog comfirmDialog;
    /**
     * Points at buffer once a photo is picked or the edit details load, and is null until then;
     * the edit-mode check treats null or empty as no image.
     */
    StringBuffer addimgurl;
    /**
     * imagePath is the source image path from the camera or album; targetPathName is the current
     * slot's cache file name, "xq1.png" to "xq6.png", set in onClick before the popup opens.
     */
    String imagePath,targetPathName;
    Gson gson = new Gson();
    /**
     * Backing list of the category popup's adapter; cleared on each tap of the category field and
     * refilled by show_class.
     */
    List<SamecityClassEntity> datalist = new ArrayList<>();
    SamecityClassAdapter adapter;
    /**
     * Sent as fivepic_id; starts at "1" and is replaced by a tapped category or by the loaded
     * listing's value.
     */
    String typeid="1";// 类型id
    PopupWindow popupWindow;
    OptionsPickerView pvOptions;
    /**
     * Region picker data built by initJsonData and indexed in parallel: the provinces, then each
     * province's city names, then each city's area names.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    Intent intent;
    /**
     * Names chosen in the region picker, where city and local are sent as city and area, plus the
     * ids that getAddressCode looks up for them; in edit mode city and local come from the loaded
     * listing.
     */
    String peivence,city,local,cityID,peivenceID,localID;
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    /**
     * Mode and listing id; both are overwritten from the intent in initViews.
     */
    String seetype = "add";
    String msgid = "0";

    /**
     * Views must be bound before initViews runs, because initViews writes to tv_rightfabu and
     * initEvents attaches listeners to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sametown_fabu);
        ButterKnife.bind(this);
        StatusBarUtil.fullScreen(this);
        StatusBarUtil.changStatusIconCollor(this, true);
        context2=this;
        initViews();
        initEvents();
    }

    /**
     * Reads the mode and listing id from the intent, starts the detail load in edit mode, labels
     * the save button, and builds the region picker from the assets file.
     */
    @Override
    protected void initViews() {
        seetype=getIntent().getStringExtra("type");
        msgid=getIntent().getStringExtra("msgid");
        //判断是否为修改界面
         if(getIntent().getStringExtra("type").equals("update")){
             // This call is asynchronous, so the fields are filled only when the response arrives,
             // after initViews has returned.
             show_dange_detail();
             // This label is the only mode flag onClick reads, so the save branch is chosen by
             // comparing against exactly this text.
             tv_rightfabu.setText("修改");
         }else{
             tv_rightfabu.setText("保存");
         }
        // Runs in both modes and also creates pvOptions, which the et_address click handler needs.
        initJsonData();
    }

    /**
     * Routes all ten clickable views to the single onClick dispatcher below.
     */
    @Override
    protected void initEvents() {
        rl_back.setOnClickListener(this);
        et_type.setOnClickListener(this);
        et_address.setOnClickListener(this);
        tv_rightfabu.setOnClickListener(this);
        iv_addimag1.setOnClickListener(this);
        iv_addimag2.setOnClickListener(this);
        iv_addimag3.setOnClickListener(this);
        iv_addimag4.setOnClickListener(this);
        iv_addimag5.setOnClickListener(this);
        iv_addimag6.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The save button checks the fields in order, stops at the first
     * failure with a toast, and asks for confirmation before sending.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.tv_rightfabu: //判断发布界面和修改界面
                // Edit mode. The checks match the add branch except for the photo rule.
                if(tv_rightfabu.getText().toString().equals("修改")){
                    //修改发布信息
                    if(et_title.getText().toString().isEmpty()){
                        toast("请填写你要发布的标题");
                        return;
                    }
                    // A category counts as unchosen while the field still shows this placeholder
                    // text; any other text passes the check.
                    if(et_type.getText().toString().equals("请选择类别")){
                        toast("请选择你要发布的类别");
                        return;
                    }

                    if(et_address.getText().toString().equals("请选择区域")){
                        toast("请选择你要发布的类别");
                        return;
                    }

                    if(et_addressdetail.getText().toString().isEmpty()){
                        toast("请输入详细地址");
                        return;
                    }

                    if(et_premark.getText().toString().isEmpty()){
                        toast("请输入详细描述");
                        return;
                    }
                    if(et_aboutperson.getText().toString().isEmpty()){
                        toast("请输入联系人");
                        return;
                    }
                    if(et_aboutphone.getText().toString().isEmpty()){
                        toast("请输入联系方式");
                        return;
                    }
                    // Only the length is checked: exactly 11 characters passes, so "12345678901"
                    // is accepted and any 10- or 12-character entry is rejected.
                    if(et_aboutphone.getText().toString().length()!=11){
                        toast("请输入正确格式的联系方式");
                        return;
                    }
                    // Edit mode accepts images already on the listing, so the loaded picurl1
                    // string counts even when no new photo has been picked.
                    if(addimgurl==null||addimgurl.length()<=0){
                        toast("至少请上传1张图片");
                        return;
                    }
                    // The dialog is built lazily and shown on every save tap that passes
                    // validation; the server call runs only if the user confirms.
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您确定要修改该发布信息吗？").setNegativeButton("取消", null).setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        right_update();
                                    }
                                }).create();
                    }
                    comfirmDialog.show();

                }else{
                    if(et_title.getText().toString().isEmpty()){
                        toast("请填写你要发布的标题");
                        return;
                    }
                    if(et_type.getText().toString().equals("请选择类别")){
                        toast("请选择你要发布的类别");
                        return;
                    }

                    if(et_address.getText().toString().equals("请选择区域")){
                        toast("请选择你要发布的类别");
                        return;
                    }

                    if(et_addressdetail.getText().toString().isEmpty()){
                        toast("请输入详细地址");
                        return;
                    }

                    if(et_premark.getText().toString().isEmpty()){
                        toast("请输入详细描述");
                        return;
                    }
                    if(et_aboutperson.getText().toString().isEmpty()){
                        toast("请输入联系人");
                        return;
                    }
                    if(et_aboutphone.getText().toString().isEmpty()){
                        toast("请输入联系方式");
                        return;
                    }
                    if(et_aboutphone.getText().toString().length()!=11){
                        toast("请输入正确格式的联系方式");
                        return;
                    }
                    // Add mode counts the slots recorded by isExis, that is, the photos picked,
                    // rather than the uploads that have finished.
                    if(integerList.size()==0){
                        toast("至少请上传1张图片");
                        return;
                    }
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您确定要发布此消息吗？").setNegativeButton("取消", null).setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        right_fabu();
                                    }
                                }).create();
                    }
                    comfirmDialog.show();
                }
                break;
            case R.id.et_type:
                // Cleared before the popup fetches a fresh list, so reopening the popup doesn't
                // append the categories a second time.
                datalist.clear();
                showPopupWindow();
                break;
            case R.id.et_address:
                // pvOptions was created in initViews; its selection callback fills the field and
                // the region names.
                pvOptions.show();
                break;
            case R.id.iv_addimag1:
                // Records which slot is being filled. The name is passed to the camera launcher,
                // and onActivityResult and getTargetPath read it back after the result returns.
                targetPathName="xq1.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag2:
                targetPathName="xq2.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag3:
                targetPathName="xq3.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag4:
                targetPathName="xq4.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag5:
                targetPathName="xq5.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag6:
                targetPathName="xq6.png";
                showPopuwindow(targetPathName);
                break;
        }
    }


     /**
      * Slot numbers 1 to 6 that have received a photo, each recorded at most once; its size gates
      * add-mode saving and bounds setFile's loop.
      */
     List<Integer> integerList=new ArrayList<>();

    /**
     * Returns true if i is already present; otherwise appends i and returns false, so one call
     * both tests and records. For example, with [1,2], isExis(list,2) returns true and leaves the
     * list alone, while isExis(list,3) adds 3.
     */
    private boolean isExis(List<Integer> integers,int i){
        for (int j = 0; j < integers.size(); j++) {
            if (i==integers.get(j)) {
                return true;
            }
        }
        integers.add(i);
        return false;
    }

    /**
     * Wraps each existing file as a multipart part under the field name "file", keeping its file
     * name. Files that don't exist are skipped, so the result may be shorter than the input or
     * empty.
     */
    private List<MultipartBody.Part> setPart(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).exists()) {
                RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName
                        (), photoRequestBody);
                parts.add(part);
            }
        }
        return parts;
    }
    /**
     * Checks the names xq1.png up to xqN.png, where N is integerList's size, and keeps the files
     * that exist.
     */
    private List<File> setFile() {
        List<File> filess = new ArrayList<>();
        for (int i = 0; i < integerList.size(); i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(context, "xq" + (i + 1) + ".png").getPath());
            if (file.exists()) {
                filess.add(file);
            }
        }
        return filess;
    }

    /**
     * Collects the server-returned image values, each followed by a comma, e.g. "a,b,". In edit
     * mode the loaded picurl1 is put in first. addimgurl refers to this same object.
     */
    StringBuffer buffer=new StringBuffer();

    /**
     * Compresses the picked image into the current slot's cache file, then records the slot,
     * reveals the next slot, previews the image and uploads it.
     */
    private void getTargetPath(String imagePath) {
        String path = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, path, 50);
        // Each slot reveals only its successor, so slots become visible one at a time.
        switch (targetPathName) {
            case "xq1.png":
                isExis(integerList,1);
                iv_addimag2.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag1, path, this);
                // The upload is asynchronous, so buffer may not yet hold this image when the next
                // line runs; the assignment only links addimgurl to the shared buffer.
                uploadImg1();
                addimgurl=buffer;
                break;
            case "xq2.png":
                isExis(integerList,2);
                iv_addimag3.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag2, path, this);
                uploadImg1();
                addimgurl=buffer;
                break;
            case "xq3.png":
                isExis(integerList,3);
                // Slot three also shows ll_img2 together with slot four, as the edit-mode display
                // does when there are four or more images.
                ll_img2.setVisibility(View.VISIBLE);
                iv_addimag4.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag3, path, this);
                uploadImg1();
                addimgurl=buffer;
                break;
            case "xq4.png":
                isExis(integerList,4);
                iv_addimag5.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag4, path, this);
                uploadImg1();
                addimgurl=buffer;
                break;
            case "xq5.png":
                isExis(integerList,5);
                iv_addimag6.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag5, path, this);
                uploadImg1();
                addimgurl=buffer;
                break;
            case "xq6.png":
                isExis(integerList,6);
                // Last slot, so there is no further slot to reveal.
                photoUtils.display(isCamera, iv_addimag6, path, this);
                uploadImg1();
                addimgurl=buffer;
                break;
        }

    }
    /**
     * path is the slot's cache file name and is used only by the camera option; the album option
     * returns its path through onActivityResult.
     */
    public void showPopuwindow(String path) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {

            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(SametownFabuActivity.this,path);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(SametownFabuActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * Request code 1 is handled as the camera result and 2 as the album result; any other code, or
     * a result other than RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int req, int res, Intent data) {
        switch (req) {
            case 1: // 相机
                if (res == RESULT_OK) {
                    // For the camera, the source is the slot's own cache file, so compressImage
                    // reads from and writes to the same path.
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2: // 相册
                if (res == RESULT_OK) {
                    // For the album, the chosen picture's path is resolved from the returned
                    // intent.
                    imagePath = photoUtils.getPhotoPath(data, this);
                    getTargetPath(imagePath);
                }
                break;
        }
    }
    /**
     * Maps a slot file name to its full path in the app's internal cache directory.
     */
    private String targetPath(String path) {

        String cameraPath = FileUtils.getInternalCacheDirectory(this , path).getPath();
        return cameraPath;
    }

    /**
     * Shows the upload progress dialog as a side effect and returns an empty field map; either
     * upload callback dismisses the dialog.
     */
    private HashMap<String, RequestBody> setimg1Body() {
        DialogUtils.showDialog(context2, "正在上传...");
        HashMap<String, RequestBody> hashMap = new HashMap<>();
        return hashMap;
    }

    /**
     * Relies on targetPathName still naming the slot when the call is made. The request carries
     * one part, or none if the cache file is missing.
     */
    private void uploadImg1() {
        // Uploads only the cached file of the current slot and appends the server's returned
        // value plus a trailing comma to buffer.
        RetrofitFactory.getInstance().upload_img(setimg1Body(),setPart(Arrays.asList(new File(targetPath(targetPathName))))).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // Round-trips the untyped body through JSON so it can be read as a
                    // DataCodeBeen.
                    DataCodeBeen dataBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<DataCodeBeen>() {
                    }.getType());
                    // Code 0 means success. Any other code shows the server's message and appends
                    // nothing, and a non-2xx response only closes the dialog.
                    if (dataBeen.getCode() == 0) {
                        buffer.append(dataBeen.getData()+",");
                    } else {
                        //上传失败
                        toast(dataBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后再试...");
            }
        });
    }
    //发布
    private HashMap<String, Object> setrenzhengBody() {
        // Builds the add request: shows the progress dialog, then reads the current field values
        // and the logged-in user id from shared preferences.
        DialogUtils.showDialog(context2, "正在请求中...");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        hashMap.put("title", et_title.getText().toString());
        hashMap.put("fivepic_id", typeid);
        // city and area come from the picker, or from the loaded listing in edit mode, and stay
        // null if neither has set them.
        hashMap.put("city", city);
        hashMap.put("area", local);
        hashMap.put("address", et_addressdetail.getText().toString());
        hashMap.put("content", et_premark.getText().toString());
        hashMap.put("name", et_aboutperson.getText().toString());
        hashMap.put("mobile", et_aboutphone.getText().toString());
        // The StringBuffer itself is put in the map: comma-joined values, each followed by a
        // comma.
        hashMap.put("picurl1",addimgurl);
        Log.e("body", "" + hashMap.toString());
        return hashMap;
    }
    /**
     * Posts the new listing. On code 0 it shows the server message and closes the screen;
     * otherwise it stays open so the user can retry.
     */
    public void right_fabu() {
        RetrofitFactory.getInstance().post_fabu(setrenzhengBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    if (scoreBeen.getCode() == 0) {
                        toast(scoreBeen.getMsg());
                        finish();
                    } else {
                        toast(scoreBeen.getMsg());
                    }
                }else {
                    toast("数据请求异常...");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后再试...");
            }
        });

    }
    //修改
    private HashMap<String, Object> setxiugaiBody() {
        // Carries the same fields as the add body, but identifies the listing by release_id
        // instead of user_id.
        DialogUtils.showDialog(context2, "正在请求中...");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("release_id", msgid);
        hashMap.put("title", et_title.getText().toString());
        hashMap.put("fivepic_id", typeid);
        hashMap.put("city", city);
        hashMap.put("area", local);
        hashMap.put("address", et_addressdetail.getText().toString());
        hashMap.put("content", et_premark.getText().toString());
        hashMap.put("name", et_aboutperson.getText().toString());
        hashMap.put("mobile", et_aboutphone.getText().toString());
        hashMap.put("picurl1",addimgurl);
        Log.e("body", "" + hashMap.toString());
        return hashMap;
    }
    /**
     * Posts the changes. Success shows a fixed message and closes the screen, while a non-2xx
     * response only closes the dialog, with no toast.
     */
    public void right_update() {
        RetrofitFactory.getInstance().post_updatefabu(setxiugaiBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    ScoreBeen scoreBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                    }.getType());
                    if (scoreBeen.getCode() == 0) {
                       toast("修改信息成功！");
                       finish();
                    } else {

                        toast(scoreBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后再试...");
            }
        });

    }


    //显示类别列表
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_xiatan, null);
        // A new popup is built on every tap of the category field and anchored below it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_typeclass= (RecyclerView) contentView.findViewById(R.id.rv_typeclass);
        //对popunwindow内控件的处理
        show_class();
        // Single-column vertical list.
        StaggeredGridLayoutManager gridLayoutManager =new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rv_typeclass.setLayoutManager(gridLayoutManager);
        // show_class has already been started, but its Retrofit callback runs later on the main
        // thread, after adapter is assigned here, so its notifyDataSetChanged reaches this
        // adapter.
        adapter=new SamecityClassAdapter(datalist,context2);
        rv_typeclass.setAdapter(adapter);
        // Tapping a category stores its id for fivepic_id, shows its name and closes the popup.
        adapter.setOnItemListener(new SamecityClassAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, SamecityClassEntity entity) {
                typeid=entity.getId();
                et_type.setText(entity.getName());
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable combined with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAsDropDown(et_type);
    }
    /**
     * The category list request takes no parameters.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> hashMap = new HashMap<>();
        return hashMap;
    }
    /**
     * Fetches the categories and appends them to datalist; each id and name is concatenated with
     * "" to force a String.
     */
    private void show_class() {
        RetrofitFactory.getInstance().show_sameclass(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse( Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()){
                    SamecityClassBeen data=gson.fromJson(gson.toJson(response.body()),new TypeToken<SamecityClassBeen>() {}.getType());
                    if(data.getCode()==0){
                        if(data.getData().size()>0){
                            for (int i=0;i<data.getData().size();i++){
                                SamecityClassEntity sc=new SamecityClassEntity(
                                        data.getData().get(i).getId()+"",
                                        data.getData().get(i).getName()+""
                                );
                                datalist.add(sc);
                            }
                        }else{
                            // An empty list only shows a toast; the adapter is still notified.
                            toast("暂无类别");
                        }
                          adapter.notifyDataSetChanged();
                    }
                }else {
                    toast("数据请求异常...");
                }

            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ToastUtil.showText(context, "网络繁忙，请稍后再试...");
            }
        });
    }


    //获取待修改的发布详情

    private HashMap<String, Object> setupdateBody() {
        // Shows the loading dialog and identifies the listing by msgid.
        DialogUtils.showDialog(context2, "加载中...");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("release_id", msgid);
        return hashMap;
    }
    /**
     * Loads the listing being edited and copies its category id, city and area into the fields the
     * update body sends, so an unchanged form resubmits the same values.
     */
    private void show_dange_detail() {
        RetrofitFactory.getInstance().show_dange_detail(setupdateBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    ShowDangeDetailBeen rightBeen = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShowDangeDetailBeen>() {
                    }.getType());
                    if (rightBeen.getCode() == 0) {
                        typeid=rightBeen.getData().getFivepic_id();
                        city=rightBeen.getData().getCity();
                        local=rightBeen.getData().getArea();
                        // The stored picture string seeds buffer, so new uploads are appended
                        // after the listing's existing images.
                        String strbianweisb=rightBeen.getData().getPicurl1();
                        if(strbianweisb!=null){
                            buffer.append(strbianweisb);
                        }
                        addimgurl = buffer;
                        //显示数据
                        et_title.setText(rightBeen.getData().getTitle());
                        et_type.setText(rightBeen.getData().getType());
                        // The region label is shown as city and area separated by a space; no
                        // province is loaded here.
                        et_address.setText(rightBeen.getData().getCity()+" "+rightBeen.getData().getArea());
                        et_addressdetail.setText(rightBeen.getData().getAddress());
                        et_premark.setText(rightBeen.getData().getContent());
                        et_aboutperson.setText(rightBeen.getData().getName());
                        et_aboutphone.setText(rightBeen.getData().getMobile());
                        if(rightBeen.getData().getPicurl1()!=null&&!rightBeen.getData().getPicurl1().isEmpty()){
                            // Splits the comma-joined URLs. For example, "u1,u2" gives two
                            // entries, so slots one and two are shown and loaded. A trailing comma
                            // adds no entry, because String.split drops trailing empty strings.
                            List<String> result = Arrays.asList(rightBeen.getData().getPicurl1().split(","));
                            if(result.size()>0){
                                // Each count shows the slots up to that count and hides the next
                                // one; more than six entries matches no branch and loads nothing.
                                if(result.size()==1){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.GONE);
                                    iv_addimag3.setVisibility(View.GONE);
                                    ll_img2.setVisibility(View.GONE);
                                    // Glide loads each URL with full disk caching and a
                                    // rounded-corner transform.
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                }else if(result.size()==2){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.VISIBLE);
                                    iv_addimag3.setVisibility(View.GONE);
                                    ll_img2.setVisibility(View.GONE);
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                    Glide.with(context).load(result.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag2);
                                }else if(result.size()==3){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.VISIBLE);
                                    iv_addimag3.setVisibility(View.VISIBLE);
                                    ll_img2.setVisibility(View.GONE);
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                    Glide.with(context).load(result.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag2);
                                    Glide.with(context).load(result.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag3);
                                }else if(result.size()==4){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.VISIBLE);
                                    iv_addimag3.setVisibility(View.VISIBLE);
                                    ll_img2.setVisibility(View.VISIBLE);
                                    iv_addimag4.setVisibility(View.VISIBLE);
                                    iv_addimag5.setVisibility(View.GONE);
                                    iv_addimag6.setVisibility(View.GONE);
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                    Glide.with(context).load(result.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag2);
                                    Glide.with(context).load(result.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag3);
                                    Glide.with(context).load(result.get(3)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag4);
                                }else if(result.size()==5){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.VISIBLE);
                                    iv_addimag3.setVisibility(View.VISIBLE);
                                    ll_img2.setVisibility(View.VISIBLE);
                                    iv_addimag4.setVisibility(View.VISIBLE);
                                    iv_addimag5.setVisibility(View.VISIBLE);
                                    iv_addimag6.setVisibility(View.GONE);
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                    Glide.with(context).load(result.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag2);
                                    Glide.with(context).load(result.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag3);
                                    Glide.with(context).load(result.get(3)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag4);
                                    Glide.with(context).load(result.get(4)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag5);
                                }else if(result.size()==6){
                                    iv_addimag1.setVisibility(View.VISIBLE);
                                    iv_addimag2.setVisibility(View.VISIBLE);
                                    iv_addimag3.setVisibility(View.VISIBLE);
                                    ll_img2.setVisibility(View.VISIBLE);
                                    iv_addimag4.setVisibility(View.VISIBLE);
                                    iv_addimag5.setVisibility(View.VISIBLE);
                                    iv_addimag6.setVisibility(View.VISIBLE);
                                    Glide.with(context).load(result.get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag1);
                                    Glide.with(context).load(result.get(1)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag2);
                                    Glide.with(context).load(result.get(2)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag3);
                                    Glide.with(context).load(result.get(3)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag4);
                                    Glide.with(context).load(result.get(4)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag5);
                                    Glide.with(context).load(result.get(5)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context,3)).into(iv_addimag6);
                                }
                            }
                        }
                    } else {
                        toast(rightBeen.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
                toast("网络繁忙，请稍后再试...");
            }
        });
    }



    /**
     * Parses assets/province.json into three parallel lists for the picker: index i is a province,
     * options2Items[i][c] holds its city names and options3Items[i][c][d] holds the area names.
     */
    private void initJsonData() {

        String JsonData = ConsUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Both inner lists are rebuilt per province, so options2Items and options3Items end up the
        // same length as options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName =jsonBean.get(i).getCity().get(c).getArea().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

       // The picker is given the lists only after they are fully built.
       ShowPickerView();
    }


    /**
     * Creates the three-column region picker; a tap outside it doesn't cancel it.
     */
    private void ShowPickerView() {// 弹出选择器

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                // The indices pick from the parallel lists. For example, (0,1,2) gives the second
                // city of the first province and that city's third area.
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                // The displayed text joins the three names with no separator.
                String tx = peivence+ city  + local;
                et_address.setText(tx);
                getAddressCode(peivence,city,local);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }
    /**
     * Looks up ids by exact name match at each level. If a name isn't found, the matching id field
     * keeps its earlier value.
     */
    private void getAddressCode(String provinceName,String cityName,String areaName){
        for(int i=0;i<options1Items.size();i++){
            if(provinceName.equals(options1Items.get(i).getName())){
                peivenceID=options1Items.get(i).getId();
                for(int j=0;j<options1Items.get(i).getCity().size();j++){
                    if(cityName.equals(options1Items.get(i).getCity().get(j).getName())){
                        cityID=options1Items.get(i).getCity().get(j).getId();
                        for(int h=0;h<options1Items.get(i).getCity().get(j).getArea().size();h++){
                            if(areaName.equals(options1Items.get(i).getCity().get(j).getArea().get(h).getName())){
                                localID=options1Items.get(i).getCity().get(j).getArea().get(h).getId();
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Parses a JSON array of provinces into JsonBean objects one element at a time. Any parse
     * error is printed and the items parsed so far are returned, so bad input yields a partial or
     * empty list and a matching picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }



}
