/*
 * One recommended goods entry of id, image, market price and shop price, all text, so both prices
 * need parsing before comparison.
 */
package com.shopping.mall.lvkang.model.data;

public class GetIndexRecommendDataGoods {
    private String goods_id;
    private String original_img;
    private String market_price;
    private String shop_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getShop_price() {
        return shop_price;
    }
}
