/*
 * One goods item of id, name, image, price and sales count, all text with getters only; shop_price
 * and sales_sum need parsing before any sum or sort.
 */
package com.shopping.mall.lvkang.model.data;

public class CollectListDataGoods {
    private String goods_id;
    private String goods_name;
    private String original_img;
    private String shop_price;
    private String sales_sum;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getSales_sum() {
        return sales_sum;
    }
}
