/*
 * Bundles one goods record with a list of spec groups and a list of per-spec price and stock
 * entries, each read through its getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetGoodsinfoAndroidData {
    private GetGoodsinfoAndroidDataGoods goods;
    private List<GetGoodsinfoAndroidDatafilterSpec> filter_spec;
    private List<GetGoodsinfoAndroidDataSpecGoodsPrice> spec_goods_price;

    public GetGoodsinfoAndroidDataGoods getGoods() {
        return goods;
    }

    public List<GetGoodsinfoAndroidDatafilterSpec> getFilter_spec() {
        return filter_spec;
    }

    public List<GetGoodsinfoAndroidDataSpecGoodsPrice> getSpec_goods_price() {
        return spec_goods_price;
    }
}
