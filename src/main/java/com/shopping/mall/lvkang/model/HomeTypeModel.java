/*
 * Response envelope of String code, message and one HomeTypeModelData payload, with read-only
 * access through three getters.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.HomeTypeModelData;

public class HomeTypeModel {
    private String code;
    private String msg;
    private HomeTypeModelData data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public HomeTypeModelData getData() {
        return data;
    }
}
