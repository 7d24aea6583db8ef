/*
 * Assigns the WebView with id wv_h5 to GameHfiveActivity.wv_h5. unbind clears it, and a second
 * call throws.
 */
package com.shopping.mall.lvkang.activity.kangle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shopping.mall.lvkang.R;

public class GameHfiveActivity_ViewBinding implements Unbinder {
  private GameHfiveActivity target;

  @UiThread
  public GameHfiveActivity_ViewBinding(GameHfiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameHfiveActivity_ViewBinding(GameHfiveActivity target, View source) {
    this.target = target;

    target.wv_h5 = Utils.findRequiredViewAsType(source, R.id.wv_h5, "field 'wv_h5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHfiveActivity target = this.target;
    // Clearing target first makes every later unbind call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_h5 = null;
  }
}
