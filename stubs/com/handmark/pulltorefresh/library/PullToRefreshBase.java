// Stand-in for the pull-to-refresh base view: a refreshable view with loading rows; a pull down (or up, for OnRefreshListener2) past a threshold calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {

        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView headerLoadingView;
    private final TextView footerLoadingView;
    private final int touchSlop;
    /** 拉过这个距离（px）松手才刷新。 */
    private final int triggerDistance;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        headerLoadingView = createLoadingView("正在刷新...");
        addHeaderLoadingView(headerLoadingView);
        footerLoadingView = createLoadingView("正在加载...");
        super.addView(footerLoadingView, -1, footerLoadingView.getLayoutParams());
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 刷新提示放在可刷新视图的上面。 */
    protected void addHeaderLoadingView(View header) {
        super.addView(header, 0, header.getLayoutParams());
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** 布局里写在里面的子视图放进可刷新视图。 */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerLoadingView.setVisibility(GONE);
        footerLoadingView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (dy / 2 >= triggerDistance && canPullDown()) {
                    startRefresh(true);
                } else if (dy / 2 <= -triggerDistance && canPullUp()) {
                    startRefresh(false);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPullDown() {
        return !refreshing && (onRefreshListener != null || onRefreshListener2 != null)
                && !refreshableView.canScrollVertically(-1);
    }

    /**
     * Pull-up is allowed whenever an OnRefreshListener2 is set; the library instead allows it only
     * when the view's mode includes pulling from the end, which this stub never checks.
     */
    private boolean canPullUp() {
        return !refreshing && onRefreshListener2 != null && !refreshableView.canScrollVertically(1);
    }

    private void startRefresh(boolean pullDown) {
        refreshing = true;
        (pullDown ? headerLoadingView : footerLoadingView).setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (pullDown) {
            onRefreshListener2.onPullDownToRefresh(this);
        } else {
            onRefreshListener2.onPullUpToRefresh(this);
        }
    }

    private TextView createLoadingView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = triggerDistance / 4;
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
        return view;
    }
}
