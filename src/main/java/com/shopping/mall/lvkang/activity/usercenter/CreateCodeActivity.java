/*
 * Shows the user's avatar and name and a QR code for the URL passed in the intent, and shares the
 * invite code with that URL as plain text. initViews reads the extras re_code, url, imaeurl and
 * name, loads the avatar with Glide and renders url through createCode into a 400×400 bitmap. The
 * share button then reuses the re_code and url values that initViews stored.
 */
package com.shopping.mall.lvkang.activity.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.shopping.mall.lvkang.R;
import com.shopping.mall.lvkang.app.BaseActivity;
import com.shopping.mall.lvkang.view.icon.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的推广二维码：头像、昵称和邀请注册地址（带邀请码）的二维码，可分享出去。
 */
public class CreateCodeActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.image_circle)
    CircleImageView userImage;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_fenxiangwm)
    TextView tv_fenxiangwm;

    /**
     * Set in initViews and read in onClick, so they hold intent values only after initViews has
     * run.
     */
    private String re_code;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_code);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        re_code = intent.getStringExtra("re_code");
        url = intent.getStringExtra("url");
        Glide.with(this).load(intent.getStringExtra("imaeurl")).into(userImage);
        tv_userName.setText(intent.getStringExtra("name"));
        // createCode returns null when encoding fails, and setImageBitmap(null) leaves the code
        // image empty.
        iv_code.setImageBitmap(createCode(url, 400));
    }

    @Override
    protected void initEvents() {
        tv_fenxiangwm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenxiangwm:
                //分享邀请码和注册地址
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "我的邀请码：" + re_code + "，注册地址：" + url);
                // The chooser makes the system ask every time which app receives the text.
                startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }

    /** 把文字编成 size×size 的黑白二维码图片 */
    private Bitmap createCode(String text, int size) {
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps only a one-module border
        // around the code.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // The matrix is scaled to size columns by size rows, so every index read in the loops
            // below is in range.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are stored row by row. With size 400, the module at x 3, y 2 lands at index
            // 2*400+3 = 803.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 keeps the pure black and white colors exactly as written.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
