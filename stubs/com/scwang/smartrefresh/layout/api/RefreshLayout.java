// Stand-in for SmartRefreshLayout's layout interface: what listeners and header creators call on the layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** delayed 毫秒后结束刷新。 */
    RefreshLayout finishRefresh(int delayed);

    /** delayed 毫秒后结束加载。 */
    RefreshLayout finishLoadMore(int delayed);
}
