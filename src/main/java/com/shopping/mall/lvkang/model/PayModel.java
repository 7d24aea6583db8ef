/*
 * Response of String code, message and a PayModelData payload; because code is a String,
 * comparisons must use equals() rather than ==.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.PayModelData;

/**
 * ADD_ORDER 的返回；成功时整段 JSON 交给支付页
 */
public class PayModel {
    private String code;
    private String msg;
    private PayModelData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PayModelData getData() {
        return data;
    }
}
