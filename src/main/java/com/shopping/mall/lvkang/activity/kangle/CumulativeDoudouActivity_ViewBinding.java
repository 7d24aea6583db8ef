/*
 * Connects the six annotated view fields of CumulativeDoudouActivity to the views in its layout
 * and disconnects them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each id under source and stores the result in the matching
 * field. unbind nulls those fields and can succeed only once.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shopping.mall.lvkang.R;

public class CumulativeDoudouActivity_ViewBinding implements Unbinder {
    private CumulativeDoudouActivity target;

    @UiThread
    public CumulativeDoudouActivity_ViewBinding(CumulativeDoudouActivity target) {
        // Searching from the decor view lets any view in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CumulativeDoudouActivity_ViewBinding(CumulativeDoudouActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error thrown when the id is missing or the
        // view is of another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_sumShouyi = Utils.findRequiredViewAsType(source, R.id.tv_sumShouyi, "field 'tv_sumShouyi'", TextView.class);
        // The layout id is refreshLayout, while the field it fills is smartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_listdata = Utils.findRequiredViewAsType(source, R.id.rv_listdata, "field 'rv_listdata'", RecyclerView.class);
        target.iv_emity = Utils.findRequiredViewAsType(source, R.id.iv_emity, "field 'iv_emity'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CumulativeDoudouActivity target = this.target;
        // target doubles as the bound flag: once it is null, a second unbind throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_back = null;
        target.tv_sumShouyi = null;
        target.smartRefreshLayout = null;
        target.rv_listdata = null;
        target.iv_emity = null;
    }
}
