/*
 * Response with an int code and data kept as a String, so callers parse data before any numeric
 * comparison.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_query_buyvipNum 的返回：data 为本月会员产品还可购买的数量。
 */
public class ActivityKaiqiBeen {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
