/*
 * Binds ForgetTwopwdActivity's eight view fields to their layout ids and clears them on unbind.
 */
package com.shopping.mall.lvkang.activity.userliushui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class ForgetTwopwdActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses it to tell whether the bindings are still live.
     */
    private ForgetTwopwdActivity target;

    /**
     * Activity form of the binder: it searches the window's decor view, so it must run after
     * setContentView has installed the layout.
     */
    @UiThread
    public ForgetTwopwdActivity_ViewBinding(ForgetTwopwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetTwopwdActivity_ViewBinding(ForgetTwopwdActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when its id is absent or the
        // view is not of the declared type, so a layout missing any of these eight ids fails at
        // bind time.
        target.btn_send_code = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
        target.btn_new_twopwd = Utils.findRequiredViewAsType(source, R.id.btn_new_twopwd, "field 'btn_new_twopwd'", Button.class);
        target.te_sendmessage_title = Utils.findRequiredViewAsType(source, R.id.te_sendmessage_title, "field 'te_sendmessage_title'", TextView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.et_twophone = Utils.findRequiredViewAsType(source, R.id.et_twophone, "field 'et_twophone'", EditText.class);
        target.et_twocode = Utils.findRequiredViewAsType(source, R.id.et_twocode, "field 'et_twocode'", EditText.class);
        target.et_newtwopwd = Utils.findRequiredViewAsType(source, R.id.et_newtwopwd, "field 'et_newtwopwd'", EditText.class);
        target.et_newtwo_rellpwd = Utils.findRequiredViewAsType(source, R.id.et_newtwo_rellpwd, "field 'et_newtwo_rellpwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetTwopwdActivity target = this.target;
        // Unbinding twice throws because target is nulled on the first call; the eight fields are
        // then nulled so the activity stops holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_send_code = null;
        target.btn_new_twopwd = null;
        target.te_sendmessage_title = null;
        target.rl_back = null;
        target.et_twophone = null;
        target.et_twocode = null;
        target.et_newtwopwd = null;
        target.et_newtwo_rellpwd = null;
    }
}
