/*
 * Response envelope holding a String code and a single ChildListData payload object.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.ChildListData;

public class ChildList {
    private String code;
    private ChildListData data;

    public String getCode() {
        return code;
    }

    public ChildListData getData() {
        return data;
    }
}
