/*
 * Response envelope of String code, message text and a single GetUserinfoData payload; the getters
 * return the stored references directly.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetUserinfoData;

public class GetUserinfo {
    private String code;
    private String msg;
    private GetUserinfoData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GetUserinfoData getData() {
        return data;
    }
}
