// Stand-in for NoHttp's response headers: the status code and the body's charset.
package com.yolanda.nohttp;

import java.nio.charset.Charset;

public class Headers {

    private final int responseCode;
    private final String contentType;

    public Headers(int responseCode, String contentType) {
        this.responseCode = responseCode;
        this.contentType = contentType;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /** Content-Type 里的 charset，没有则为 UTF-8。 */
    public Charset getCharset() {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return Charset.forName(part.substring(8).replace("\"", ""));
                }
            }
        }
        return Charset.forName("UTF-8");
    }
}
