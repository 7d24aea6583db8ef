/*
 * Response envelope holding a String code and one CollectListData payload, exposed only through
 * getters.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.CollectListData;

public class CollectList {
    private String code;
    private CollectListData data;

    public String getCode() {
        return code;
    }

    public CollectListData getData() {
        return data;
    }
}
