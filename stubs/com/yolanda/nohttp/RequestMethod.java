// Stand-in for NoHttp's request methods.
package com.yolanda.nohttp;

public enum RequestMethod {
    GET, POST
}
