// Stand-in for NoHttp's ParseError: the answer's body could not be decoded.
package com.yolanda.nohttp.error;

public class ParseError extends Exception {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
