/*
 * Holds one order's number and amount as strings, read through getters; nothing in this class sets
 * them.
 */
package com.shopping.mall.lvkang.model.data;

public class PayModelData {
    private String order_sn;
    private String order_amount;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_amount() {
        return order_amount;
    }
}
