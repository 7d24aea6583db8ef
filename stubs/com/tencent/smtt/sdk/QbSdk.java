// Stand-in for Tencent's X5 browser engine (QbSdk): there is no X5 core here, so pages use the system WebView.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            // false: the X5 core is not loaded, the system WebView is used
            callback.onViewInitFinished(false);
        }
    }
}
