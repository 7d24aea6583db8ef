/*
 * Response envelope: a String code with one OrderData payload and no message field.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.OrderData;

public class Order {
    private String code;
    private OrderData data;

    public String getCode() {
        return code;
    }

    public OrderData getData() {
        return data;
    }
}
