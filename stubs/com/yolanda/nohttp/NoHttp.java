// Stand-in for NoHttp's entry point: builds string requests and request queues; the HTTP itself is OkHttp's.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import okhttp3.OkHttpClient;

public class NoHttp {

    private static OkHttpClient sClient;

    public static void initialize(Context context) {
        // The context argument is ignored in this stub, unlike NoHttp, which keeps the context it
        // is given.
        sClient = new OkHttpClient();
    }

    /** 所有请求共用的连接池，超时按请求各自设置。 */
    public static OkHttpClient getClient() {
        return sClient;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parseResponse(Headers headers, byte[] body) throws Exception {
                return new String(body, headers.getCharset());
            }
        };
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }
}
