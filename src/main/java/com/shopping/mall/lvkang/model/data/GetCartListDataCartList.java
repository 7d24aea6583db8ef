/*
 * One cart line with ids, name, image, quantity, price, spec, selection flag and supplier name,
 * mostly read through getters.
 */
package com.shopping.mall.lvkang.model.data;

public class GetCartListDataCartList {
    private String id;
    private String goods_id;
    private String goods_name;
    private String original_img;
    /**
     * goods_num is public, so a caller can change a line's quantity in place, and getGoods_num
     * then returns the changed text.
     */
    public String goods_num;
    private String goods_price;
    private String spec_key_name;
    /**
     * selected is text, so the selection state is checked by string comparison.
     */
    private String selected;
    private String supplier_name;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getSelected() {
        return selected;
    }

    public String getSupplier_name() {
        return supplier_name;
    }
}
