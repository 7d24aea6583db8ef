/*
 * One order row with id, order_sn, add time, goods name and image, goods count, price, order
 * amount, shop name and type, and payables, all text.
 */
package com.shopping.mall.lvkang.model.data;

public class OrderDataList {
    private String order_id;
    /**
     * order_sn is public as well as available through getOrder_sn, so it can be read or replaced
     * directly.
     */
    public String order_sn;
    private String add_time;
    private String goods_name;
    private String original_img;
    private String count_goods_num;
    private String goods_price;
    /**
     * order_amount and payables are separate text values; nothing here derives one from the other.
     */
    private String order_amount;
    private String shop_name;
    private String shop_type;
    private String payables;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getCount_goods_num() {
        return count_goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getPayables() {
        return payables;
    }
}
