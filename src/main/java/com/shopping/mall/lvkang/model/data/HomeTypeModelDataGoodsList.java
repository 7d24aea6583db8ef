/*
 * One goods entry in a category list with eleven text fields. Every field has a setter, so an
 * entry can be built or edited field by field, and six of the fields also have getters.
 */
package com.shopping.mall.lvkang.model.data;

public class HomeTypeModelDataGoodsList {
    private String goods_id;
    private String goods_name;
    private String market_price;
    private String shop_price;
    private String sales_sum;
    private String original_img;
    /**
     * exchange_integral, exchange_price and max_exchange_integral are three separate text values,
     * so setting one does not update the others.
     */
    private String exchange_integral;
    private String exchange_price;
    private String max_exchange_integral;
    /**
     * discount is stored exactly as passed to setDiscount, with no parsing or range check.
     */
    private String discount;
    private String cat_id;

    public String getGoods_id() {
        return goods_id;
    }

    /**
     * Setters assign without validation, so null or empty strings are kept as given.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public void setExchange_integral(String exchange_integral) {
        this.exchange_integral = exchange_integral;
    }

    public void setExchange_price(String exchange_price) {
        this.exchange_price = exchange_price;
    }

    public String getMax_exchange_integral() {
        return max_exchange_integral;
    }

    public void setMax_exchange_integral(String max_exchange_integral) {
        this.max_exchange_integral = max_exchange_integral;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
}
