/*
 * Holds the cart's total fee and cut fee as text, read through two getters.
 */
package com.shopping.mall.lvkang.model.data;

public class GetCartListDataTotalPrice {
    private String total_fee;
    private String cut_fee;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getCut_fee() {
        return cut_fee;
    }
}
