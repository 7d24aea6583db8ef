/*
 * Groups a cart's total price text, an exchange points summary and the list of cart lines, each
 * read through its getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class ComfirmCartDataCartinfo {
    private String total_price;
    private ComfirmCartDataCartinfoExchangePoints exchange_points;
    private List<ComfirmCartDataCartinfoList> cartList;

    public String getTotal_price() {
        return total_price;
    }

    public ComfirmCartDataCartinfoExchangePoints getExchange_points() {
        return exchange_points;
    }

    public List<ComfirmCartDataCartinfoList> getCartList() {
        return cartList;
    }
}
