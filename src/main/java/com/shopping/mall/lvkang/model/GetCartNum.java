/*
 * Response envelope: a String code plus one GetCartNumData payload object.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetCartNumData;

public class GetCartNum {
    private String code;
    private GetCartNumData data;

    public String getCode() {
        return code;
    }

    public GetCartNumData getData() {
        return data;
    }
}
