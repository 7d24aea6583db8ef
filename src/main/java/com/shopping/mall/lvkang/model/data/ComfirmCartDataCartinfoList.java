/*
 * One cart line for order confirmation: supplier, image, name, spec text, unit price, quantity,
 * postage, fee and line total, all text behind getters.
 */
package com.shopping.mall.lvkang.model.data;

public class ComfirmCartDataCartinfoList {
    private String supplier_name;
    private String original_img;
    private String goods_name;
    private String spec_key_name;
    private String goods_price;
    private String goods_num;
    private String postage;
    private String goods_fee;
    /**
     * goods_total is stored as given and is not computed here from goods_price, goods_num, postage
     * or goods_fee, so it can be shown directly.
     */
    private String goods_total;

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getPostage() {
        return postage;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public String getGoods_total() {
        return goods_total;
    }
}
