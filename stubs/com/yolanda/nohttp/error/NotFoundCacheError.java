// Stand-in for NoHttp's NotFoundCacheError: no cached answer was found.
package com.yolanda.nohttp.error;

public class NotFoundCacheError extends Exception {
}
