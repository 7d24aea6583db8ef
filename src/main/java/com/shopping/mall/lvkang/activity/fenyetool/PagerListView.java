/*
 * Extends ListView to ask for the next page when scrolling stops at the bottom. onScroll records
 * the position just past the last visible row and the total count, and onScrollStateChanged
 * compares them once scrolling goes idle. On a match it shows the footer spinner and calls the
 * registered IloadListener. The caller must call loadComplete when data arrives to hide the
 * spinner and allow the next load.
 */
package com.shopping.mall.lvkang.activity.fenyetool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.shopping.mall.lvkang.R;

public class PagerListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Blocks repeat requests while a page is loading; only loadComplete clears it.
     */
    boolean isLoading = false;
    IloadListener iloadListener;
    int totalItemCount;
    int lastvisibleItem;
    private View footer;
    private View loader_none;

    public PagerListView(Context context) {
        super(context);
        initView(context);
    }

    public PagerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PagerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        footer = LayoutInflater.from(context).inflate(R.layout.activity_fenye_footboot, null);
        footer.findViewById(R.id.loader_loading).setVisibility(View.GONE);
        addFooterView(footer);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The footer counts in totalItemCount, so showing rows 15 to 19 of 20 gives 15 + 5 = 20
        // and triggers a load. setInterFace must have been called first, since onLoad is called
        // without a null check.
        if (totalItemCount == lastvisibleItem && scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading) {
                isLoading = true;
                footer.findViewById(R.id.loader_loading).setVisibility(View.VISIBLE);
                iloadListener.onLoad();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastvisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    public void loadComplete() {
        isLoading = false;
        footer.findViewById(R.id.loader_loading).setVisibility(View.GONE);

    }

    public void setInterFace(IloadListener iloadListener) {
        this.iloadListener = iloadListener;
    }

    /**
     * 加载更多数据的回调接口
     */
    public interface IloadListener {
        void onLoad();
    }
}
