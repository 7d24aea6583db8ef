/*
 * Status-only response holding a String code and a message, with no payload.
 */
package com.shopping.mall.lvkang.model;

public class Sendsms {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
