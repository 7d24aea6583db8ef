// Stand-in for SmartRefreshLayout's layout interface: what listeners and header creators call on the layout.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    /** delayed 毫秒后结束加载。 */
    RefreshLayout finishLoadMore(int delayed);
}
