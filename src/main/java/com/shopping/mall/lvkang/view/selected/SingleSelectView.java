/*
 * Builds its whole content in code: a bar with cancel and confirm texts above a WheelView.
 * setAdapter gives the wheel an adapter that reads the items field, and the wheel resets to the
 * first entry. Confirm closes the popup first. Then, if a listener is set and the list is not
 * empty, it reports the string at the wheel's current index. Cancel only closes the popup.
 */
package com.shopping.mall.lvkang.view.selected;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列滚轮选择弹窗：从底部弹出，点“确定”把选中的文字交给 OnSelectedListener
 */
public class SingleSelectView extends PopupWindow {

    public interface OnSelectedListener {
        void OnSelected(SingleSelectView singleSelectView, String s);
    }

    private WheelView wheelView;
    private List<String> items = new ArrayList<>();
    private OnSelectedListener onSelectedListener;

    public SingleSelectView(Context context) {
        super(context);
        // 12 dp converted to pixels and truncated; at density 2.75 this gives 33.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes the leftover width, which pushes confirm to the
        // right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);

        wheelView = new WheelView(context);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, so the listener is called after
                // it has begun closing.
                dismiss();
                // Guards items.get against an empty list. Without a listener, confirm only closes
                // the popup.
                if (onSelectedListener != null && !items.isEmpty()) {
                    onSelectedListener.OnSelected(SingleSelectView.this, items.get(wheelView.getCurrentItem()));
                }
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key and taps outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setAdapter(List<String> list) {
        // The list is kept by reference, not copied; the adapter below reads this field on every
        // call.
        items = list;
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public String getItem(int index) {
                return items.get(index);
            }

            @Override
            public int getMaximumLength() {
                // Length of the longest string, or 0 for an empty list.
                int max = 0;
                for (String s : items) {
                    max = Math.max(max, s.length());
                }
                return max;
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /**
     * 在 parent 所在窗口的底部弹出
     */
    public void show(View parent) {
        // Zero offsets with BOTTOM gravity place the popup at the bottom of the window that parent
        // belongs to.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
