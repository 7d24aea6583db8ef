/*
 * Response envelope holding a String status code and one nested BottomModelData payload, read
 * through getters.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.BottomModelData;

public class BottomModel {
    private String code;
    private BottomModelData data;

    public String getCode() {
        return code;
    }

    public BottomModelData getData() {
        return data;
    }
}
