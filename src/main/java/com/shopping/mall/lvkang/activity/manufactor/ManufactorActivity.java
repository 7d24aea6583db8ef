/*
 * Runs a shop form used either to apply for a new shop or, when the starting Intent's "type" extra
 * is "update", to edit the user's existing shop, whose details getBannerResult loads first. A
 * click on a picture slot records the slot and a cache file name and opens the camera-or-album
 * chooser. onActivityResult then passes the image to getTargetPath, which compresses, shows and
 * uploads it, and the upload callback stores the returned value in that slot's field. Submitting
 * validates the form, geocodes the address and posts the apply or edit request. "0.png" marks an
 * empty picture slot throughout.
 */
package com.shopping.mall.lvkang.activity.manufactor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.usercenter.CenterServiceActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.http.APIUtils.RetrofitFactory;
import com.shopping.mall.lvkang.model.bean.DianputypeBeen;
import com.shopping.mall.lvkang.model.bean.ScoreBeen;
import com.shopping.mall.lvkang.model.bean.ShopDetailBeen;
import com.shopping.mall.lvkang.model.entity.GlideRoundTransform;
import com.shopping.mall.lvkang.model.newadapter.SamecityClassAdapter;
import com.shopping.mall.lvkang.model.newbeen.DataCodeBeen;
import com.shopping.mall.lvkang.model.newentitys.SamecityClassEntity;
import com.shopping.mall.lvkang.utils.DialogUtils;
import com.shopping.mall.lvkang.utils.FileUtils;
import com.shopping.mall.lvkang.utils.PhotoUtil;
import com.shopping.mall.lvkang.utils.SelectPhotoPopupWindow;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.TakePhotoUtils;
import com.shopping.mall.lvkang.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks arrive through onClick, which initEvents registers on every tappable view by passing this
 * as the listener. The view fields are filled by ButterKnife.bind in onCreate and stay null before
 * it.
 */
public class ManufactorActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.te_right_title)
    TextView te_right_title;
    @BindView(R.id.iv_changeImage)
    ImageView iv_changeImage;
    @BindView(R.id.ed_user_name)
    EditText ed_user_name;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.ed_user_phone)
    EditText ed_user_phone;
    @BindView(R.id.ed_factor_phone_address)
    EditText ed_factor_phone_address;
    @BindView(R.id.ed_user_produce)
    EditText ed_user_produce;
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
    @BindView(R.id.iv_homeimg1)
    ImageView iv_homeimg1;
    @BindView(R.id.iv_homeimg2)
    ImageView iv_homeimg2;
    @BindView(R.id.iv_homeimg3)
    ImageView iv_homeimg3;
    @BindView(R.id.ll_img1)
    LinearLayout ll_img1;
    @BindView(R.id.ll_img2)
    LinearLayout ll_img2;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_updatetishi)
    TextView tv_updatetishi;
    /**
     * Built lazily on the first apply-mode submit that passes validation and reused afterwards, so
     * its confirm button calls right_kaidian each time it is shown.
     */
    private AlertDialog comfirmDialog;


    /**
     * Set to this in onCreate before initViews runs. The toasts, progress dialogs, geocoder and
     * category adapter use it.
     */
    Context mcontext;
    /**
     * Converts each untyped Retrofit body back to JSON and parses it into the bean type the
     * callback expects.
     */
    Gson gson = new Gson();

    /**
     * Replaced on every showPopupWindow call. show_class's callback calls notifyDataSetChanged on
     * whichever instance is current when the categories arrive.
     */
    SamecityClassAdapter adapter;
    /**
     * Shared by show_class, which appends to it, and the adapter, which displays it. onClick
     * clears it before each popup so a reopened list does not repeat entries.
     */
    List<SamecityClassEntity> datalist =new ArrayList<>();
    TakePhotoUtils photoUtils =new TakePhotoUtils();
    /**
     * Slot numbers 1 to 3 of the business pictures already picked, recorded by isExis in
     * getTargetPath; integerList2 does the same for ad slots 1 to 6.
     */
    List<Integer> integerList = new ArrayList<>();
    List<Integer> integerList2 = new ArrayList<>();
    /**
     * Category id sent as cat_id. It stays "0" until a category is tapped in the popup or the
     * loaded shop details supply one.
     */
    String typeid="0";
    /**
     * Cache file name for the picture being picked, homeimg1.png to homeimg3.png or xq1.png to
     * xq6.png. It decides the camera output file, the compressed file, the view that is updated
     * and which upload runs, so it must stay unchanged from the slot click to the upload.
     */
    String targetPathName;
    /**
     * Source image handed to getTargetPath: either the camera's output file itself or the album
     * path resolved by photoUtils.
     */
    String imagePath;
    PopupWindow popupWindow;
    /**
     * Set by the chooser before the camera or album opens, and passed to photoUtils.display once
     * the picture comes back.
     */
    boolean isCamera;
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    /**
     * Business slot chosen last, 1 to 3. uploadImg1's callback stores the result in homeimg1 for
     * 1, homeimg2 for 2, and homeimg3 for any other value.
     */
    int select_tu =0;
    /**
     * Uploaded value for each business picture, sent as pic_ying, card_no and pic_wei. "0.png"
     * means none, and homeimg1 must hold a real value before either kind of submit passes.
     */
    String homeimg1="0.png";
    String homeimg2="0.png";
    String homeimg3="0.png";

    /**
     * Filled only by getGeoPointBystr when the geocoder finds a match; otherwise the last value, 0
     * at first, is what gets sent.
     */
    double longititude =0;
    double latitude =0;


    /**
     * Apply-mode ad picture list, rewritten by uploadImg2's callback. Once any ad picture is
     * picked, addimgurl points at this same object.
     */
    StringBuffer buffer = new StringBuffer();
    StringBuffer buffer2 = new StringBuffer();
    /**
     * Raw pic_ham string from the loaded shop details, split into result.
     */
    String picHam;
    /**
     * strimg1 to strimg6 hold one ad slot each, as "value," or the "0.png" placeholder. strimg is
     * the update-mode pic_ham, either loaded from the server or rebuilt from those six slots.
     */
    String strimg ="0.png",strimg1="0.png",strimg2="0.png",strimg3="0.png",strimg4="0.png",strimg5="0.png",strimg6="0.png";
    /**
     * Null until the first ad picture passes through getTargetPath; from then on it is buffer
     * itself. The apply-mode check and pic_ham therefore see whatever the latest upload response
     * wrote into buffer.
     */
    StringBuffer addimgurl;
    String shoptype_id ="0";
    /**
     * Ad slot chosen last, 1 to 6. uploadImg2's callback reads it when the response arrives to
     * pick which strimg field to fill.
     */
    int select_imgtu =0;
    /**
     * Ad picture entries parsed from pic_ham. Its size decides how many slots getBannerResult
     * fills and shows.
     */
    List<String> result= new ArrayList<>();

    //监听度变化，即输入变化
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit. An empty address only shows a toast; any other text is
            // geocoded at once, so latitude and longititude follow what is typed.
            if(ed_factor_phone_address.getText().toString().isEmpty()){
                toast("店铺地址不能为空额");
                return;
            }

            getGeoPointBystr(mcontext,ed_factor_phone_address.getText().toString());
            Log.e("long_lat",latitude+"==="+longititude);
        }
    };





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufactor);
        // Binding must come before initViews and initEvents, because both touch the bound views.
        ButterKnife.bind(this);
        mcontext =this;
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_manu_factor_title));
        rl_back.setVisibility(View.VISIBLE);
        te_right_title.setText("联系我们");
        te_right_title.setVisibility(View.VISIBLE);
        // The starting Intent must carry a "type" extra, since equals is called on it. "update"
        // loads the saved shop and labels the button for editing; any other value gives the empty
        // apply form.
        if(getIntent().getStringExtra("type").equals("update")){
            getBannerResult();
            // onClick tells the two modes apart by this exact button text, so a change to the
            // label here needs the same change to the comparison there.
            btn_submit.setText("确认修改");
            tv_updatetishi.setVisibility(View.VISIBLE);
        }else{
            btn_submit.setText("立即申请");
            tv_updatetishi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        btn_submit.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        te_right_title.setOnClickListener(this);
        iv_changeImage.setOnClickListener(this);
        et_type.setOnClickListener(this);
        iv_addimag1.setOnClickListener(this);
        iv_addimag2.setOnClickListener(this);
        iv_addimag3.setOnClickListener(this);
        iv_addimag4.setOnClickListener(this);
        iv_addimag5.setOnClickListener(this);
        iv_addimag6.setOnClickListener(this);
        iv_homeimg1.setOnClickListener(this);
        iv_homeimg2.setOnClickListener(this);
        iv_homeimg3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.te_right_title:
                Intent intent =new Intent(this,CenterServiceActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_submit:
                // The mode comes from the button text set in initViews. The checks run in order,
                // and the first one that fails shows a toast and returns, so the user sees one
                // problem at a time.
                if(btn_submit.getText().toString().equals("确认修改")) {
                    if (ed_user_name.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的店铺名额");
                        return;
                    } else if (et_type.getText().toString().equals("请选择店铺类别")) {
                        ToastUtil.showText(mcontext, "请选择您的店铺类型");
                        return;
                    } else if (ed_user_phone.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的联系方式");
                        return;
                    } else if (ed_factor_phone_address.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的店铺的详细地址");
                        return;
                    } else if (ed_factor_phone_address.getText().toString().length() < 4) {
                        ToastUtil.showText(mcontext, "店铺地址关乎定位距离远近，请认真填写！");
                        return;
                    } else if (ed_user_produce.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "店铺介绍也别忘了额");
                        return;
                    } else if (homeimg1.equals("0.png")) {
                        ToastUtil.showText(mcontext, "请上传您的营业执照");
                        return;
                    }else if (strimg1.equals("0.png") || strimg2.equals("0.png")) {
                        ToastUtil.showText(mcontext, "店铺广告图至少请上传2张图片");
                        return;
                    }
                    // update_shop opens its own progress dialog and geocodes the address before
                    // posting.
                    update_shop();
                }else{
                    if (ed_user_name.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的店铺名额");
                        return;
                    } else if (et_type.getText().toString().equals("请选择店铺类别") || et_type.getText().toString().isEmpty() || et_type.getText().toString().equals(" ")) {
                        ToastUtil.showText(mcontext, "请选择您的店铺类型");
                        return;
                    } else if (ed_user_phone.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的联系方式");
                        return;
                    } else if (ed_factor_phone_address.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "请输入您的店铺的详细地址");
                        return;
                    } else if (ed_factor_phone_address.getText().toString().length() < 4) {
                        ToastUtil.showText(mcontext, "店铺地址关乎定位距离远近，请认真填写！");
                        return;
                    } else if (ed_user_produce.getText().toString().isEmpty()) {
                        ToastUtil.showText(mcontext, "店铺介绍也别忘了额");
                        return;
                    } else if (homeimg1.equals("0.png")) {
                        ToastUtil.showText(mcontext, "请上传您的营业执照");
                        return;
                    } else if (addimgurl==null || addimgurl.length()<=0) {
                        ToastUtil.showText(mcontext, "店铺广告图至少请上传2张图片");
                        return;
                    }
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setIcon(R.drawable.kl_logo)
                                .setMessage("您确认要上传该店铺信息吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //确认操作
                                        right_kaidian();
                                    }
                                }).create();
                    }
                    // Nothing is sent until the user confirms; the cancel button just closes the
                    // dialog.
                    comfirmDialog.show();
                }
                break;
            case R.id.et_type:  //下拉列表
                if(datalist!=null || datalist.size()>0 ){
                    datalist.clear();
                }
                // The popup also starts the category request, so the list is fetched again each
                // time it opens.
                showPopupWindow();
                break;
            // Ad slots set select_imgtu and an xqN.png name, while the business slots further down
            // set select_tu and a homeimgN.png name. getTargetPath routes the picked image by that
            // name.
            case R.id.iv_addimag1:
                select_imgtu =1;
                targetPathName ="xq1.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag2:
                select_imgtu =2;
                targetPathName ="xq2.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag3:
                select_imgtu =3;
                targetPathName ="xq3.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag4:
                select_imgtu =4;
                targetPathName ="xq4.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag5:
                select_imgtu =5;
                targetPathName ="xq5.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_addimag6:
                select_imgtu =6;
                targetPathName ="xq6.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_homeimg1:
                select_tu =1;
                targetPathName ="homeimg1.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_homeimg2:
                select_tu =2;
                targetPathName ="homeimg2.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_homeimg3:
                select_tu =3;
                targetPathName ="homeimg3.png";
                showPopuwindow(targetPathName);
                break;
        }
    }

    /**
     * Tests whether index is already in integers and, if it is not, appends it. The first call
     * with a value returns false and records it, and later calls return true. Example: [1] with 2
     * returns false and leaves [1, 2]; calling again with 2 returns true.
     */
    private boolean isExis(List<Integer> integers, int index) {
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                return true;
            }
        }
        integers.add(index);
        return false;
    }

    /**
     * Wraps each file that exists as a multipart part named "file", carrying the file's name.
     * Missing files are skipped, so a list with none of them yields no parts and the upload goes
     * out without a file.
     */
    private List<MultipartBody.Part> setPart(List<File> fileList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).exists()) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileList.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }

    /**
     * Returns the slot's "url," entry, or an empty string while it holds the "0.png" placeholder.
     */
    private String slotValue(String slot) {
        return slot.equals("0.png") ? "" : slot;
    }

    /**
     * Returns the cache file of the business image just picked, named by targetPathName, if it
     * exists.
     */
    private List<File> setFile2() {
        List<File> fileList = new ArrayList<>();
        // targetPathName is read at call time, which comes right after getTargetPath has
        // compressed the picture into that file.
        File file = new File(targetPath(targetPathName));
        if(file.exists()){
            fileList.add(file);
        }
        return fileList;
    }

    /**
     * Same for ad pictures: only the just-picked xqN.png cache file is returned, if it exists.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        File file = new File(targetPath(targetPathName));
        if(file.exists()){
            fileList.add(file);
        }
        return fileList;
    }


    /**
     * 获取targetPath,并显示图片
     *
     * @param imagePath
     */
    private void getTargetPath(String imagePath) {
        // For a camera shot imagePath already equals this path, so the compressed picture is
        // written over the original in the same cache file.
        final String targetPath = targetPath(targetPathName);
        // Runs before display and upload, which both read the target file.
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        // The file name picks the view, the upload and, for ad slots, which slot appears next.
        // Picking slot N reveals slot N+1, slot 3 also reveals the second row, and slot 6 reveals
        // nothing more.
        switch (targetPathName){
            case "homeimg1.png":
                isExis(integerList,1);
                photoUtils.display(isCamera, iv_homeimg1, targetPath,this);
                uploadImg1();
                break;
            case "homeimg2.png":
                isExis(integerList,2);
                photoUtils.display(isCamera, iv_homeimg2, targetPath,this);
                uploadImg1();
                break;
            case "homeimg3.png":
                isExis(integerList,3);
                photoUtils.display(isCamera, iv_homeimg3, targetPath,this);
                uploadImg1();
                break;
            case "xq1.png":
                isExis(integerList2,1);
                // Set again from the file name, matching the value onClick gave it.
                select_imgtu =1;
                iv_addimag2.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag1, targetPath,this);
                uploadImg2();
                // Runs before the upload response, so the log shows buffer as it was; the same
                // object receives the new list later.
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
            case "xq2.png":
                isExis(integerList2,2);
                select_imgtu =2;
                iv_addimag3.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag2, targetPath,this);
                uploadImg2();
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
            case "xq3.png":
                isExis(integerList2,3);
                select_imgtu =3;
                ll_img2.setVisibility(View.VISIBLE);
                iv_addimag4.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag3, targetPath,this);
                uploadImg2();
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
            case "xq4.png":
                isExis(integerList2,4);
                select_imgtu =4;
                iv_addimag5.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag4, targetPath,this);
                uploadImg2();
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
            case "xq5.png":
                isExis(integerList2,5);
                select_imgtu =5;
                iv_addimag6.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_addimag5, targetPath,this);
                uploadImg2();
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
            case "xq6.png":
                isExis(integerList2,6);
                select_imgtu =6;
                photoUtils.display(isCamera, iv_addimag6, targetPath,this);
                uploadImg2();
                addimgurl= buffer;
                Log.e("addimg",""+addimgurl);
                break;
        }

    }



    /**
     * A new chooser is built on each call. Only the camera option gets targetName as its output
     * file; the album option reports its file through onActivityResult instead.
     */
    public void showPopuwindow(final String targetName) {
        //加载窗口布局
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(ManufactorActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(ManufactorActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the slot and its
        // stored value unchanged.
        switch (requestCode) {
            // 拍照返回
            case 1:
                // Camera result: the photo is read back from the file named by targetPathName,
                // which must still hold this slot's name.
                if (resultCode == RESULT_OK) {
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;

            // 相册返回
            case 2:
                if (resultCode == RESULT_OK) {
                    // Album result: the image path is resolved from the returned Intent.
                    imagePath = photoUtils.getPhotoPath(data, this);
                    getTargetPath(imagePath);
                }
                break;
        }
    }

    /**
     * The same name always maps to the same cache file, so picking a slot again overwrites its
     * earlier file.
     */
    private String targetPath(String name) {
        //targetPath用来存储压缩后的图片
        String path = FileUtils.getInternalCacheDirectory(this, name).getPath();
        return path;
    }
    private HashMap<String, Object> setrenzhengBody() {
        // The dialog opened here is dismissed in right_kaidian's callbacks, whether the call
        // succeeds or fails.
        DialogUtils.showDialog(mcontext, "正在申请中...");

        // Geocodes synchronously so the coordinates put below match the current address text. If
        // nothing is found, the previous coordinates are sent.
        getGeoPointBystr(mcontext,ed_factor_phone_address.getText().toString());
        HashMap<String, Object> body = new HashMap<>();
        // user_id and token are read from shared preferences.
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        body.put("name", ed_user_name.getText().toString());
        body.put("cat_id", typeid);
        body.put("user_name", ed_user_phone.getText().toString());
        body.put("address", ed_factor_phone_address.getText().toString());
        body.put("p_description", ed_user_produce.getText().toString());
        // addimgurl goes in as the StringBuffer object itself, holding the entries written by the
        // latest ad upload response.
        body.put("pic_ham", addimgurl);
        body.put("pic_ying", homeimg1);
        body.put("card_no", homeimg2);
        body.put("pic_wei", homeimg3);
        body.put("longitude",longititude);
        body.put("latitude",latitude);
        // The logged copy drops the token and leaves the body that is sent untouched.
        HashMap<String, Object> logBody = new HashMap<>(body);
        logBody.remove("token");
        Log.e("body",""+logBody.toString());
        return body;
    }

    /**
     * 商家认证
     */

    public void right_kaidian() {
        // Success needs both a 2xx response and code 0 in the body; the success screen then opens
        // with the apply message and this screen closes. A non-zero code shows the server's
        // message, while a non-2xx response or a network failure shows a fixed text.
        RetrofitFactory.getInstance()
                .post_right_kaidian(setrenzhengBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                Intent intent =new Intent(mcontext,UpdateSuccessActivity.class);
                                intent.putExtra("tishi","申请成功，请耐心等待后台审核！");
                                startActivity(intent);
                                defaultFinish();
                            } else {
                                ToastUtil.showText(mcontext, data.getMsg());
                            }
                        } else {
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

    private HashMap<String, Object> setupdateBody() {
        // Builds the same body as the apply request, plus supplier_id, and sends strimg as pic_ham
        // instead of addimgurl.
        DialogUtils.showDialog(mcontext, "正在修改中...");
        getGeoPointBystr(mcontext,ed_factor_phone_address.getText().toString());
        HashMap<String, Object> body = new HashMap<>();
        // Copied from the Intent extra of the same name, which the update mode relies on.
        body.put("supplier_id", getIntent().getStringExtra("supplier_id"));
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        body.put("token", SharePreferencesUtil.getStr(this, "TOKEN"));
        body.put("name", ed_user_name.getText().toString());
        body.put("cat_id", typeid);
        body.put("user_name", ed_user_phone.getText().toString());
        body.put("address", ed_factor_phone_address.getText().toString());
        body.put("p_description", ed_user_produce.getText().toString());
        // strimg is the loaded pic_ham until an ad upload succeeds; after that uploadImg2 rebuilds
        // it from the six slots.
        body.put("pic_ham", strimg);
        body.put("pic_ying", homeimg1);
        body.put("card_no", homeimg2);
        body.put("pic_wei", homeimg3);
        body.put("longitude", longititude);
        body.put("latitude", latitude);
        HashMap<String, Object> logBody = new HashMap<>(body);
        logBody.remove("token");
        Log.e("body", "" + logBody.toString());
        return body;
    }

    /**
     * 修改店铺信息
     */
    public void update_shop() {
        // Response handling mirrors right_kaidian, with the edit message shown on the success
        // screen.
        RetrofitFactory.getInstance()
                .post_update_kaidian(setupdateBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            ScoreBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ScoreBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                Intent intent = new Intent(mcontext, UpdateSuccessActivity.class);
                                intent.putExtra("tishi", "修改店铺信息成功，请耐心等待后台审核！");
                                startActivity(intent);
                                defaultFinish();
                            } else {
                                ToastUtil.showText(mcontext, data.getMsg());
                            }
                        } else {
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
    /**
     * 上传图片
     */
    private HashMap<String, RequestBody> setimg1Body() {
        // Only opens the upload progress dialog. The map is sent empty, and the upload callbacks
        // dismiss the dialog.
        DialogUtils.showDialog(mcontext, "正在上传...");
        HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
        return bodyHashMap;
    }

    private void uploadImg1() {
        // Each upload sends only the newly picked homeimgN.png cache file. The returned value is
        // stored in the slot chosen by select_tu.
        RetrofitFactory.getInstance().upload_img(setimg1Body(), setPart(setFile2()))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // A non-2xx response only closes the dialog, leaving the slot's previous
                        // value in place.
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            DataCodeBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DataCodeBeen>() {
                            }.getType());
                            if (data.getCode() == 0) {
                                // select_tu is read when the response arrives, so if another
                                // business slot is picked before then, this value goes to the
                                // newer slot.
                                if(select_tu ==1){
                                    // String concatenation turns whatever the data field holds
                                    // into the text that is sent later.
                                    homeimg1=data.getData()+"";
                                }else if(select_tu ==2){
                                    homeimg2=data.getData()+"";
                                }else{
                                    homeimg3=data.getData()+"";
                                }
                            } else {
                                toast(data.getMsg());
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

    private void uploadImg2() {
        // Unlike uploadImg1, which stores a single field, a success here also rebuilds the full ad
        // list for the current mode.
        RetrofitFactory.getInstance().upload_img(setimg1Body(), setPart(setFile()))
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        if (response.isSuccessful()) {
                            DataCodeBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DataCodeBeen>() {
                            }.getType());
                            // Both modes keep fixed per-slot fields. Update mode stores the
                            // rebuilt list in strimg, while apply mode rewrites the shared buffer.
                            if (data.getCode() == 0) {
                                    // The slot is taken from select_imgtu at response time. Values
                                    // outside 1 to 6 store nothing, but the list is still rebuilt
                                    // below.
                                    if (select_imgtu == 1) {
                                        // Each slot keeps a trailing comma, so concatenating the
                                        // slots gives a comma-separated list.
                                        strimg1 = data.getData() + ",";
                                    } else if (select_imgtu == 2) {
                                        strimg2 = data.getData() + ",";
                                    } else if (select_imgtu == 3) {
                                        strimg3 = data.getData() + ",";
                                    } else if (select_imgtu == 4) {
                                        strimg4 = data.getData() + ",";
                                    } else if (select_imgtu == 5) {
                                        strimg5 = data.getData() + ",";
                                    } else if (select_imgtu == 6) {
                                        strimg6 = data.getData() + ",";
                                    }
                                    // The ad picture field is rebuilt from all six slots in order,
                                    // pictures first. Update mode keeps the stored shape, one "0.png"
                                    // per empty slot after them ("a,b,0.png0.png0.png0.png"); apply
                                    // mode sends the pictures only ("a,b,").
                                    String joined = slotValue(strimg1) + slotValue(strimg2) + slotValue(strimg3) + slotValue(strimg4) + slotValue(strimg5) + slotValue(strimg6);
                                // The mode is read from the Intent extra here, not from the button
                                // text that onClick uses.
                                if(getIntent().getStringExtra("type").equals("update")) {
                                    strimg = joined;
                                    for (String slot : new String[]{strimg1, strimg2, strimg3, strimg4, strimg5, strimg6}) {
                                        strimg += slot.equals("0.png") ? "0.png" : "";
                                    }
                                }else {
                                    // In apply mode the shared buffer is rewritten, so re-picking
                                    // a slot replaces its earlier entry.
                                    buffer.setLength(0);
                                    buffer.append(joined);
                                }
                            } else {
                                toast(data.getMsg());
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
     * 显示类别
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_xiatan, null);
        // The popup is 300 pixels wide, and its height wraps the list.
        popupWindow = new PopupWindow(contentView,
                300, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rv_typeclass = (RecyclerView) contentView.findViewById(R.id.rv_typeclass);

        // The request is only enqueued here. Its callback runs later on the main thread, after
        // adapter has been assigned below, so notifyDataSetChanged reaches this popup's adapter.
        show_class();
        // A single-column vertical staggered grid lays the categories out as a plain list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        rv_typeclass.setLayoutManager(manager);
        adapter = new SamecityClassAdapter(datalist, mcontext);
        rv_typeclass.setAdapter(adapter);
        adapter.setOnItemListener(new SamecityClassAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos, SamecityClassEntity data) {
                // Tapping a category stores its id for cat_id and shows its name, which submit
                // validation compares against the placeholder label.
                typeid = data.getId();
                et_type.setText(data.getName());
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Shown directly below the category field.
        popupWindow.showAsDropDown(et_type);
    }

    /**
     * The category request carries no parameters.
     */
    private HashMap<String, Object> setBody() {
        HashMap<String, Object> body = new HashMap<>();
        return body;
    }
    /**
     * 获取店铺类别
     */
    private void show_class() {
        // Appends one entity per returned category, built from its id and name as strings. Because
        // it appends, onClick clears datalist before each popup.
        RetrofitFactory.getInstance()
                .shop_leibie(setBody())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            DianputypeBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<DianputypeBeen>() {
                            }.getType());
                            // A code other than 0 leaves the list empty without a message.
                            if (data.getCode() == 0) {
                                if (data.getData().size() > 0) {
                                    for (int i = 0; i < data.getData().size();i++){
                                        SamecityClassEntity sc = new SamecityClassEntity(""+data.getData().get(i).getCat_id(),""+data.getData().get(i).getName());
                                        datalist.add(sc);
                                    }
                                } else {
                                    // An empty list shows a toast, and the adapter is still
                                    // notified, so the popup shows no items.
                                    toast("暂无类别");
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            toast("数据请求异常...");
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Failure uses context, inherited from BaseActivity, rather than mcontext.
                        ToastUtil.showText(context, "网络繁忙，请稍后再试...");
                    }
                });

    }
    private HashMap<String, Object> setBannerBean() {
        // Opened here and dismissed at the start of both getBannerResult callbacks.
        DialogUtils.showDialog(mcontext, "加载中...");
        HashMap<String, Object> body = new HashMap<>();
        // The shop is looked up by the stored user id alone.
        body.put("user_id", SharePreferencesUtil.getStr(this, "USER_ID"));
        return body;
    }

    /**
     *
     * 展示店铺详情
     */
    private void getBannerResult() {
        // The body is parsed whatever the HTTP status. Only a non-null bean with code 0 fills the
        // form, so any other outcome leaves the form as initViews left it.
        RetrofitFactory.getInstance().show_dange_shopdetail(setBannerBean())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        DialogUtils.dismiss();
                        ShopDetailBeen data = gson.fromJson(gson.toJson(response.body()), new TypeToken<ShopDetailBeen>() {
                        }.getType());
                        if(data != null && data.getCode()==0){
                            ed_user_name.setText(data.getData().getName());
                            // A null or literal "null" category name falls back to the placeholder
                            // label, which update-mode validation then refuses until a category is
                            // picked.
                            if(data.getData().getIcon_name()!=null && !data.getData().getIcon_name().equals("null")) {
                                et_type.setText("" + data.getData().getIcon_name());
                            }else{
                                et_type.setText("请选择店铺类别");
                            }
                            // typeid is copied even when the name fell back, so cat_id keeps the
                            // saved category id.
                            typeid ="" +data.getData().getCat_id();
                            ed_factor_phone_address.setText(data.getData().getAddress());
                            ed_user_phone.setText(data.getData().getUser_name());
                            ed_user_produce.setText(data.getData().getP_description());
                            Log.e("icon_name",data.getData().getIcon_name()+"=====");
                            // A picture counts as present only when it is non-null, non-empty and
                            // not the "0.png" placeholder; otherwise the field is reset to
                            // "0.png".
                            if(data.getData().getPic_ying()!=null && !data.getData().getPic_ying().isEmpty() && !data.getData().getPic_ying().equals("") && !data.getData().getPic_ying().equals("0.png")){
                                // Three loads target the same view. Glide replaces an earlier
                                // request on a view with the later one, so the last load, the one
                                // with the error drawable, is the one that applies.
                                Glide.with(context).load(data.getData().getPic_ying())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideRoundTransform(context))
                                        .into(iv_homeimg1);
                                Glide.with(context).load(data.getData().getPic_ying())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context,2))
                                        .into(iv_homeimg1);
                                Glide.with(context).load(data.getData().getPic_ying())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context,2))
                                        .into(iv_homeimg1);
                                // Storing the saved value lets it pass validation and be sent back
                                // unchanged, unless the user picks a new picture.
                                homeimg1=data.getData().getPic_ying();
                                Log.e("yingye",data.getData().getPic_ying()+"=============");
                            }else{
                                homeimg1 ="0.png";
                            }
                            if(data.getData().getCard_no()!=null && !data.getData().getCard_no().isEmpty() && !data.getData().getCard_no().equals("") && !data.getData().getCard_no().equals("0.png")){
                                Glide.with(context).load(data.getData().getCard_no())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideRoundTransform(context))
                                        .into(iv_homeimg2);
                                Glide.with(context).load(data.getData().getCard_no())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context,2))
                                        .into(iv_homeimg2);
                                Glide.with(context).load(data.getData().getCard_no())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context,2))
                                        .into(iv_homeimg2);
                                homeimg2 =data.getData().getCard_no();
                            }else{
                                homeimg2 ="0.png";
                            }
                            if(data.getData().getPic_wei() !=null && !data.getData().getPic_wei().isEmpty() && !data.getData().getPic_wei().equals("") && !data.getData().getPic_wei().equals("0.png")) {
                                Glide.with(context).load(data.getData().getPic_wei())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(new GlideRoundTransform(context))
                                        .into(iv_homeimg3);
                                Glide.with(context).load(data.getData().getPic_wei())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context, 2))
                                        .into(iv_homeimg3);
                                Glide.with(context).load(data.getData().getPic_wei())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.drawable.kl_logo)
                                        .transform(new GlideRoundTransform(context, 2))
                                        .into(iv_homeimg3);
                                homeimg3 =data.getData().getPic_wei();
                                Log.e("weishenging",data.getData().getPic_wei()+"====");
                            }else{
                                homeimg3 ="0.png";
                            }
                            // pic_ham is a comma-separated list. A trailing comma yields no extra
                            // element, because String.split drops trailing empty strings. Each
                            // branch loads one image fewer than the list size, leaving out the
                            // stored "0.png" placeholders at the end ("a,b,0.png0.png0.png0.png"
                            // loads slots 1 and 2); a list that ends in a picture gets one
                            // placeholder entry added so its last picture is loaded too.
                            if(data.getData().getPic_ham()!=null && !data.getData().getPic_ham().isEmpty()){
                                // strimg starts as the stored pic_ham, so an update that changes
                                // no ad picture sends it back as it was.
                                strimg = data.getData().getPic_ham();
                                picHam =data.getData().getPic_ham();
                                result =new ArrayList<>(Arrays.asList(picHam.split(",")));
                                if (result.isEmpty() || !result.get(result.size() - 1).startsWith("0.png")) {
                                    result.add("0.png");
                                }
                                Log.e("tupian",addimgurl+"===="+result.size());
                                if(result.size()>0){
                                    // A list of size N shows N slots, up to six, and loads the
                                    // first N-1 entries into strimg1 onward; the extra visible
                                    // slot is the empty one for adding the next picture. Example:
                                    // "a,b" splits to [a, b] and gains "0.png" to reach size 3, so
                                    // slots 1 to 3 show and strimg1, strimg2 become "a," and "b,".
                                    // Sizes above 7 match no branch and leave the slots untouched.
                                    if(result.size()==2){
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.GONE);
                                        ll_img2.setVisibility(View.GONE);
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        strimg1 =result.get(0)+",";
                                    }else if(result.size() ==3){
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.VISIBLE);
                                        ll_img2.setVisibility(View.GONE);
                                        strimg1 =result.get(0)+",";
                                        strimg2= result.get(1)+",";
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        Glide.with(context).load(result.get(1))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag2);
                                    }else if(result.size() ==4){
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.VISIBLE);
                                        ll_img2.setVisibility(View.VISIBLE);
                                        iv_addimag4.setVisibility(View.VISIBLE);
                                        iv_addimag5.setVisibility(View.GONE);
                                        iv_addimag6.setVisibility(View.GONE);
                                        strimg1 =result.get(0)+",";
                                        strimg2= result.get(1)+",";
                                        strimg3= result.get(2)+",";
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        Glide.with(context).load(result.get(1))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag2);
                                        Glide.with(context).load(result.get(2))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag3);
                                    }else if(result.size() ==5){
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.VISIBLE);
                                        ll_img2.setVisibility(View.VISIBLE);
                                        iv_addimag4.setVisibility(View.VISIBLE);
                                        iv_addimag5.setVisibility(View.VISIBLE);
                                        iv_addimag6.setVisibility(View.GONE);
                                        strimg1 =result.get(0)+",";
                                        strimg2= result.get(1)+",";
                                        strimg3= result.get(2)+",";
                                        strimg4= result.get(3)+",";
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        Glide.with(context).load(result.get(1))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag2);
                                        Glide.with(context).load(result.get(2))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag3);
                                        Glide.with(context).load(result.get(3))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag4);
                                    }else if(result.size() ==6){
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.VISIBLE);
                                        ll_img2.setVisibility(View.VISIBLE);
                                        iv_addimag4.setVisibility(View.VISIBLE);
                                        iv_addimag5.setVisibility(View.VISIBLE);
                                        iv_addimag6.setVisibility(View.VISIBLE);
                                        strimg1 =result.get(0)+",";
                                        strimg2= result.get(1)+",";
                                        strimg3= result.get(2)+",";
                                        strimg4= result.get(3)+",";
                                        strimg5= result.get(4)+",";
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        Glide.with(context).load(result.get(1))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag2);
                                        Glide.with(context).load(result.get(2))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag3);
                                        Glide.with(context).load(result.get(3))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag4);
                                        Glide.with(context).load(result.get(4))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag5);
                                    }else if(result.size()==7){
                                        // Seven entries fill all six slots; the seventh is the
                                        // placeholder and is not shown.
                                        iv_addimag1.setVisibility(View.VISIBLE);
                                        iv_addimag2.setVisibility(View.VISIBLE);
                                        iv_addimag3.setVisibility(View.VISIBLE);
                                        ll_img2.setVisibility(View.VISIBLE);
                                        iv_addimag4.setVisibility(View.VISIBLE);
                                        iv_addimag5.setVisibility(View.VISIBLE);
                                        iv_addimag6.setVisibility(View.VISIBLE);
                                        strimg1 =result.get(0)+",";
                                        strimg2= result.get(1)+",";
                                        strimg3= result.get(2)+",";
                                        strimg4= result.get(3)+",";
                                        strimg5= result.get(4)+",";
                                        strimg6= result.get(5)+",";
                                        Glide.with(context).load(result.get(0))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag1);
                                        Glide.with(context).load(result.get(1))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag2);
                                        Glide.with(context).load(result.get(2))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag3);
                                        Glide.with(context).load(result.get(3))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag4);
                                        Glide.with(context).load(result.get(4))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag5);
                                        Glide.with(context).load(result.get(5))
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .placeholder(R.drawable.newfs_add_img)
                                                .transform(new GlideRoundTransform(context,3))
                                                .into(iv_addimag6);
                                    }
                                }
                            }else{
                                // With no stored ad pictures strimg becomes the placeholder, and
                                // update-mode validation passes only after slots 1 and 2 are
                                // uploaded.
                                strimg ="0.png";
                            }

                        }
                    }
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Only a transport failure lands here: the loading dialog closes, and the
                        // form stays as initViews left it.
                        DialogUtils.dismiss();
                        toast("网络繁忙，请稍后重试...");
                    }
                });
    }

    /**
     * 根据字符串地址获取经纬度坐标
     *
     * @param context
     * @param address
     */
    public Address getGeoPointBystr(Context context, String address) {

        // Geocodes the address on the calling thread, which for both the text watcher and the
        // submit path is the UI thread. It returns the first match, or null when there is none.
        Address address_temp = null;

        if (address != null) {
            // Locale.CHINA sets the language of the returned results.
            Geocoder geocoder = new Geocoder(context, Locale.CHINA);
            try {
                // At most one result is requested.
                List<Address> addressList = geocoder.getFromLocationName(
                        address, 1);
                // The coordinates change only on a match. No match, or an IOException, leaves the
                // previous values, which are 0 at first.
                if (addressList != null && !addressList.isEmpty()) {
                    address_temp = addressList.get(0);
                    latitude = address_temp.getLatitude();
                    longititude = address_temp.getLongitude();
                    Log.e("zxc003",address+" Latitude = " + latitude + " Longitude = " + longititude);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Callers in this class ignore the returned Address and use only the updated latitude and
        // longititude fields.
        return address_temp;
    }


}
