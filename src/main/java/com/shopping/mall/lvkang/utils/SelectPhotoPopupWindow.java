/*
 * Builds a full-width bottom popup in code with camera, album and cancel rows; an 8dp grey band
 * separates cancel from the other two. All rows share one click handler, which dismisses the
 * window first and then matches the clicked view against the two stored rows. Cancel matches
 * neither, so it only closes the window.
 */
package com.shopping.mall.lvkang.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 底部弹出的选图方式：拍照 / 从相册选择 / 取消。
 */
public class SelectPhotoPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Implemented by the screen that opens the popup; each method is called after the window has
     * already been dismissed.
     */
    public interface SelectPhotoPopupWindowListener {
        void onClickCameraPhoto();

        void onClickAlbumPhoto();
    }

    private Activity activity;
    private SelectPhotoPopupWindowListener listener;
    /**
     * Kept so onClick can tell the rows apart by identity; the cancel row has no field.
     */
    private TextView tvCamera;
    private TextView tvAlbum;

    public SelectPhotoPopupWindow(Activity activity, SelectPhotoPopupWindowListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        tvCamera = addItem(layout, "拍照");
        tvAlbum = addItem(layout, "从相册选择");
        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The band's height is 8dp converted to pixels, so it scales with screen density.
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 8)));
        addItem(layout, "取消");
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the window or the back key dismiss
        // it.
        setFocusable(true);
        setOutsideTouchable(true);
        // Sets a background drawable, which older platform versions need before outside taps
        // dismiss a PopupWindow.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Adds a centred 16sp row, 50dp high, with grey text. Rows stack in call order, so the order
     * of the addItem calls sets the on-screen order.
     */
    private TextView addItem(LinearLayout layout, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(this);
        layout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(activity, 50)));
        return tv;
    }

    public void showPopupWindow() {
        // Anchors to the activity's decor view at the bottom edge with no offset, so the activity
        // must already have a window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so the popup is already closed when the camera or album
        // screen opens.
        dismiss();
        if (v == tvCamera) {
            listener.onClickCameraPhoto();
        } else if (v == tvAlbum) {
            listener.onClickAlbumPhoto();
        }
    }
}
