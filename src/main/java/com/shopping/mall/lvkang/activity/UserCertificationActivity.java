/*
 * Collects a real name, an ID-card number and one photo of the ID card, then submits them in two
 * chained POST requests to the same address. The photo comes either from the camera, written to
 * picFile (kept across recreation through the instance state), or from ImageGridActivity, returned
 * as a path list in netPath; either way uploadFilePath ends up holding the chosen file. Pressing
 * submit checks that all three inputs are present and calls handlerUserPic, which uploads the
 * photo as request 48. When 48 succeeds with server code "0", handlerUserInfo sends the name and
 * number as request 47, and a successful 47 returns RESULT_OK and closes the screen. One listener
 * serves both requests and shows or dismisses the shared mWaitDialog.
 */
package com.shopping.mall.lvkang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.activity.usercenter.ImageGridActivity;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.app.NetWorkAddress;
import com.shopping.mall.lvkang.app.PostData;
import com.shopping.mall.lvkang.utils.BitmapUtil;
import com.shopping.mall.lvkang.utils.ConsUtils;
import com.shopping.mall.lvkang.utils.SharePreferencesUtil;
import com.shopping.mall.lvkang.utils.WaitDialog;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ProtocolException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCertificationActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.btn_auth)
    Button btnAuth;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell a camera
     * capture from a gallery pick.
     */
    private static final int PHOTO_CODE = 111;// 拍照
    private static final int IMAG_CODE = 222;// 从相册选择

    private Dialog picChooseDialog;
    /**
     * Target file for the camera capture, assigned just before the camera is launched so the
     * PHOTO_CODE result can read the image from it.
     */
    private File picFile;
    /**
     * 身份证号的正则
     */
    public static final String REGEX_ID_CARD15 =
            "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
    /**
     * The 18-digit form inserts a four-digit year starting 1–9 after the first six digits, so the
     * month sits at digits 11–12 and the day at 13–14, then three digits and a final digit or X/x.
     */
    public static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

    /**
     * Path of the chosen photo, empty until a camera or gallery result arrives; submit refuses to
     * go on while it is empty.
     */
    private String uploadFilePath;
    /**
     * Gallery selection, handed to ImageGridActivity when it is opened and replaced wholesale by
     * its result; a camera capture appends to it.
     */
    private ArrayList<String> netPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certification);
        ButterKnife.bind(this);
        // Restores the camera target after recreation, read under the same "picFile" key that
        // onSaveInstanceState writes, so a PHOTO_CODE result that arrives after recreation still
        // finds the file.
        String savedPicPath = savedInstanceState == null ? null : savedInstanceState.getString("picFile");
        if (savedPicPath != null) {
            picFile = new File(savedPicPath);
        }
        initViews();
        initEvents();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // picFile stays null until the camera has been launched once, so nothing is saved before
        // that.
        if (picFile != null) {
            outState.putString("picFile", picFile.getAbsolutePath());
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText("实名认证");
        rl_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        // The activity is the listener for all three views, and onClick dispatches on the view id.
        rl_back.setOnClickListener(this);
        ivIdcard.setOnClickListener(this);
        btnAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                defaultFinish();
                break;
            case R.id.iv_idcard:
                getPopWindow();
                break;
            case R.id.btn_auth:  //提交审核
                // Checks run in the order name, ID number, photo; the first empty one shows a
                // toast and stops. Only presence is checked here, not the ID format.
                if (TextUtils.isEmpty(etRealname.getText().toString())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etIdcard.getText().toString())) {
                    Toast.makeText(context, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(uploadFilePath)) {
                    Toast.makeText(context, "请选择上传的照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts the two-step submission; the name and number are sent only after the
                // photo upload succeeds.
                handlerUserPic(uploadFilePath);
                break;
            default:
                break;
        }
    }

    /**
     * 验证身份证号
     */
    private boolean isIdCard(String regex, String org) {
        // Null or empty input gives false before matching. Pattern.matches needs the whole string
        // to match, so "1234" against REGEX_ID_CARD15 is false.
        if (TextUtils.isEmpty(org)) {
            return false;
        }
        return Pattern.matches(regex, org);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the previous photo and uploadFilePath unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PHOTO_CODE) //拍照
        {
            // picFile was set when the camera was launched. If the activity is recreated in
            // between, it is restored from the saved instance state in onCreate.
            netPath.add(picFile.getAbsolutePath());
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));   // 图片刷新到相册中
            Glide.with(this).load(picFile.getAbsolutePath()).into(ivIdcard);
            // handlerUserPic later reads the image from this path.
            uploadFilePath = picFile.getAbsolutePath();
        } else if (requestCode == IMAG_CODE) //从相册选择
        {
            // With no result intent, the earlier netPath is kept and its first entry is shown
            // again.
            if (data != null) {
                // The picker returns its selection under the same "list" key that was used to send
                // it.
                ArrayList<String> path = data.getStringArrayListExtra("list");
                netPath.clear();
                netPath.addAll(path);
            }
            // Only the first path is shown and uploaded.
            Glide.with(this).load(netPath.get(0)).into(ivIdcard);
            uploadFilePath = netPath.get(0);
        }
    }

    /**
     * Builds a full-width dialog anchored to the bottom with album, camera and cancel buttons,
     * each of which dismisses it before acting.
     */
    public void getPopWindow() {
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.pic_choose_dialog, null);   //popWin加载布局
        Button album = (Button) dialogView.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialogView.findViewById(R.id.choose_by_photo);
        Button cancel = (Button) dialogView.findViewById(R.id.choose_cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();

                Intent intent = new Intent(UserCertificationActivity.this, ImageGridActivity.class);
                intent.putExtra("pictureNumber", "1");
                intent.putStringArrayListExtra("list", netPath);
                startActivityForResult(intent, IMAG_CODE);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                // The camera writes into external storage, so when no storage is mounted this only
                // shows a toast and launches nothing.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File mediaStorageDir = ConsUtils.getAlbumStorageDir("DDHD");
                    DateFormat dateFormat = new DateFormat();
                    // The file name is the current date and time down to the second, plus ".jpg".
                    String photoName = dateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

                    // Assigned before launch so onActivityResult and onSaveInstanceState can find
                    // the target file.
                    picFile = new File(mediaStorageDir, photoName);
                    Uri u = Uri.fromFile(picFile);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    intent.putExtra("orientation", 0);
                    // With EXTRA_OUTPUT the camera writes the full image to picFile instead of
                    // returning it in the result intent, which is why the PHOTO_CODE branch reads
                    // the file and ignores data.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                    startActivityForResult(intent, PHOTO_CODE);
                } else {
                    Toast.makeText(UserCertificationActivity.this, "没有可用的存储设备",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });

        // The content view, bottom gravity and a match-parent width are set on the dialog's window
        // before show(), so it slides in as a bottom panel.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(dialogView);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    /**
     * Without a network connection only a toast is shown. Otherwise the user id and token are read
     * from shared preferences and the image is loaded through BitmapUtil.getimage, then attached
     * as a JPEG part; what = 48 marks this as the first step for onSucceed.
     */
    private void handlerUserPic(String mPhotoPath) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // This wait dialog is also used by the follow-up request 47, whose onStart shows it
            // again.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest(NetWorkAddress.UPDATE_USERINFO_CARD, RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
            request.add(PostData.card_pic, new BitmapBinary(BitmapUtil.getimage(mPhotoPath), generateFileName() + ".jpg"));
            // 8 * 1000 = 8000 ms for both connect and read.
            request.setConnectTimeout(8 * 1000);
            request.setReadTimeout(8 * 1000);
            requestQueue.add(48, request, onResponseListener);
        }
    }

    //进行一次像素压缩
    public static Bitmap compressFileToBitmap(String filePath) {
        File file = new File(filePath);
        long fileSize = file.length();
        // Files of 20 * 1024 = 20480 bytes or less are decoded at full size in the else branch.
        if (fileSize > 20 * 1024) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            Bitmap bitmap1 = BitmapFactory.decodeFile(filePath, options);
            int height = options.outHeight;
            int weidth = options.outWidth;
            // The scale is the square root of the size ratio, rounded to the nearest integer for
            // inSampleSize; for example, a 2,048,000-byte file gives a ratio of 100, a root of 10
            // and an inSampleSize of (int)(10 + 0.5) = 10, so each side is decoded at about a
            // tenth.
            double sampleSize = fileSize / (20 * 1024f);
            sampleSize = Math.sqrt(sampleSize);
            options.outHeight = (int) (height / sampleSize);
            options.outWidth = (int) (weidth / sampleSize);
            options.inSampleSize = (int) (sampleSize + 0.5);
            options.inJustDecodeBounds = false;
            bitmap1 = BitmapFactory.decodeFile(filePath, options);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            return bitmap1;
        } else {
            return BitmapFactory.decodeFile(filePath);
        }
    }

    /**
     * Second step, reached only from the success path of request 48: sends the ID number and name
     * with the same credentials as what = 47.
     */
    private void handlerUserInfo() {
        Request<String> request = NoHttp.createStringRequest(NetWorkAddress.UPDATE_USERINFO_CARD, RequestMethod.POST);
        request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.token, SharePreferencesUtil.getStr(this, "TOKEN"));
        request.add(PostData.card_no, etIdcard.getText().toString());
        request.add(PostData.name, etRealname.getText().toString());
        request.setConnectTimeout(8 * 1000);
        request.setReadTimeout(8 * 1000);
        requestQueue.add(47, request, onResponseListener);
    }

    /**
     * 生成文件名称
     */
    public static String generateFileName() {
        // Returns yyyyMMddHHmmss followed by a random 0–99 without padding, so a draw of 7 adds
        // one digit and a draw of 42 adds two, giving 15 or 16 characters.
        java.text.DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = dateFormat.format(new Date());
        Random r = new Random();
        int randNum = r.nextInt(100);
        StringBuffer bufferRes = new StringBuffer();
        bufferRes.append(time);
        bufferRes.append(randNum);
        return bufferRes.toString();
    }

    /**
     * One listener serves both requests, and the what value passed to requestQueue.add tells them
     * apart.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the dialog only if it exists, is not already showing and the activity is not
            // finishing, so no window is attached to a screen that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !UserCertificationActivity.this.isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Request 48 is the photo upload: server code "0" chains into handlerUserInfo, any
            // other code toasts the server's msg, and HTTP codes other than 200 show nothing.
            if (what == 48) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    try {
                        JSONObject jsonObj = new JSONObject(response.get().toString());
                        if ("0".equals(jsonObj.getString("code"))) {
                            handlerUserInfo();
                        } else {
                            Toast.makeText(context, jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.str_network_err, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Request 47 is the name and number step; on code "0" it reports RESULT_OK to the
            // caller and closes this screen.
            if (what == 47) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    try {
                        JSONObject jsonObj = new JSONObject(response.get());
                        if ("0".equals(jsonObj.getString("code"))) {
                            Toast.makeText(context, "实名认证成功!", Toast.LENGTH_SHORT).show();
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(context, jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, R.string.str_network_err, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every branch only dismisses the wait dialog and shows no message; onFinish dismisses
            // again afterwards, and the isShowing check makes the repeat a no-op.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
