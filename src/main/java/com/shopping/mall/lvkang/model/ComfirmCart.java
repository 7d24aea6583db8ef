/*
 * Response envelope of String code, server message and a ComfirmCartData payload; the class has no
 * setters, so values arrive through reflective mapping.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.ComfirmCartData;

public class ComfirmCart {
    private String code;
    private String msg;
    private ComfirmCartData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ComfirmCartData getData() {
        return data;
    }
}
