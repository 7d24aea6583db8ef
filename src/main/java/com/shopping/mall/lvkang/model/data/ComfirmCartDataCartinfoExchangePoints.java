/*
 * Holds an int is_vip flag and two text totals for exchange points and their price, read-only
 * through getters.
 */
package com.shopping.mall.lvkang.model.data;

public class ComfirmCartDataCartinfoExchangePoints {
    private int is_vip;
    private String total_exchange_points;
    private String taotal_exchage_price;

    public int getIs_vip() {
        return is_vip;
    }

    public String getTotal_exchange_points() {
        return total_exchange_points;
    }

    public String getTaotal_exchage_price() {
        return taotal_exchage_price;
    }
}
