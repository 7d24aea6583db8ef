/*
 * Response envelope: a String code and a single GetCartListData object as payload.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetCartListData;

public class GetCartList {
    private String code;
    private GetCartListData data;

    public String getCode() {
        return code;
    }

    public GetCartListData getData() {
        return data;
    }
}
