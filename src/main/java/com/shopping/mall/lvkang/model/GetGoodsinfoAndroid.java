/*
 * Response envelope holding a String status code and one GetGoodsinfoAndroidData payload, read
 * through getters.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetGoodsinfoAndroidData;

public class GetGoodsinfoAndroid {
    private String code;
    private GetGoodsinfoAndroidData data;

    public String getCode() {
        return code;
    }

    public GetGoodsinfoAndroidData getData() {
        return data;
    }
}
