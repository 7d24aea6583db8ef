// Stand-in for the Meiqia SDK's MQConfig: the chat service cannot be reached here, so init always answers failure.
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {

    public static final int ERROR_NO_SERVICE = -1;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        // Answers synchronously inside init; the real SDK answers after a network request.
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVICE, "no customer-service chat in this build");
        }
    }
}
