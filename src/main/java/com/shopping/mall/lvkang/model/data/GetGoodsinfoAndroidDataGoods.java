/*
 * Holds one goods detail record: ids, name, category, prices, stock, sales, postage, supplier,
 * image and content, plus a nested list of extra image entries. Every field is read-only.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetGoodsinfoAndroidDataGoods {
    private String goods_id;
    private String goods_name;
    private String cat_id;
    /**
     * shop_price and market_price are both text, so any discount or comparison between them needs
     * parsing first.
     */
    private String shop_price;
    private String market_price;
    private String max_exchange_integral;
    private String store_count;
    private String sales_sum;
    private String postage;
    /**
     * is_vip_user is the only int here and reads 0 when unset, while is_collect stays text.
     */
    private int is_vip_user;
    private String is_collect;
    private String supplier_id;
    private String supplier_name;
    private String original_img;
    /**
     * goods_content is kept as one string that this class never alters, so any markup in it is
     * left for the caller to render.
     */
    private String goods_content;
    /**
     * goods_images_list is separate from original_img, which holds a single image; the list getter
     * returns null until set.
     */
    private List<GetGoodsinfoAndroidDataGoodsGoodsImagesList> goods_images_list;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMax_exchange_integral() {
        return max_exchange_integral;
    }

    public String getStore_count() {
        return store_count;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public String getPostage() {
        return postage;
    }

    public int getIs_vip_user() {
        return is_vip_user;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public List<GetGoodsinfoAndroidDataGoodsGoodsImagesList> getGoods_images_list() {
        return goods_images_list;
    }
}
