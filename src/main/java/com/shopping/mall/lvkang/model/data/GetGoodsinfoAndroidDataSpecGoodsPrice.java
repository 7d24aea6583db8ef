/*
 * One per-spec entry holding key, key name, price and stock count as text, with key and key_name
 * kept as separate fields.
 */
package com.shopping.mall.lvkang.model.data;

public class GetGoodsinfoAndroidDataSpecGoodsPrice {
    private String key;
    private String key_name;
    private String price;
    private String store_count;

    public String getKey() {
        return key;
    }

    public String getKey_name() {
        return key_name;
    }

    public String getPrice() {
        return price;
    }

    public String getStore_count() {
        return store_count;
    }
}
