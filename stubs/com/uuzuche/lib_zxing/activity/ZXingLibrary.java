// Stand-in for the lib_zxing scanner library's setup: the app's own QR screens use zxing core, so there is nothing to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
