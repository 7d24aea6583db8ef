// Stand-in for NoHttp's request: url, method, form fields or multipart parts, headers, timeouts; turned into an OkHttp request.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> binaries = new ArrayList<>();
    private final List<String[]> headers = new ArrayList<>();
    private int connectTimeout = 10 * 1000;
    private int readTimeout = 10 * 1000;
    /**
     * No method in this stub sets the sign, so it stays null and cancelBySign never matches this
     * request; NoHttp's request has setCancelSign for it.
     */
    private Object cancelSign;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.add(new String[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    /** 有文件时整个请求按 multipart 上传。 */
    public void add(String key, BitmapBinary binary) {
        binaries.add(new Object[]{key, binary});
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    /** 请求地址，GET 时带上参数。 */
    public String url() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || method != RequestMethod.GET) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        return builder.build().toString();
    }

    /** 转成 OkHttp 的请求；地址不合法时返回 null。 */
    okhttp3.Request toOkHttp() {
        HttpUrl httpUrl = HttpUrl.parse(url());
        if (httpUrl == null) {
            return null;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        for (String[] header : headers) {
            builder.addHeader(header[0], header[1]);
        }
        if (method == RequestMethod.GET) {
            return builder.get().build();
        }
        RequestBody body;
        if (binaries.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1] == null ? "" : param[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params) {
                multipart.addFormDataPart(param[0], param[1] == null ? "" : param[1]);
            }
            for (Object[] part : binaries) {
                BitmapBinary binary = (BitmapBinary) part[1];
                multipart.addFormDataPart((String) part[0], binary.getFileName(),
                        RequestBody.create(MediaType.parse(binary.getMimeType()), binary.getBytes()));
            }
            body = multipart.build();
        }
        return builder.method(method.name(), body).build();
    }

    /** 把响应体解析成结果。 */
    protected abstract T parseResponse(Headers headers, byte[] body) throws Exception;
}
