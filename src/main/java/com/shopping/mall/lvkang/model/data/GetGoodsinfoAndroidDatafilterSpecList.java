/*
 * One spec option with its item text, spec_id and item_id, all text read through getters.
 */
package com.shopping.mall.lvkang.model.data;

public class GetGoodsinfoAndroidDatafilterSpecList {
    private String item;
    private String spec_id;
    private String item_id;

    public String getItem() {
        return item;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public String getItem_id() {
        return item_id;
    }
}
