/*
 * Two-level list: data holds groups, and each group holds GoodsBean items with an id, a name, an
 * image and two prices as Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * 首页推荐：每组带一组商品。
 */
public class HomeBean {

    /**
     * There is no code field, so success cannot be checked from this object alone.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    public static class GoodsBean {

        private String goods_id;
        private String goods_name;
        private String original_img;
        /**
         * Prices are Strings, so a price gap needs both parsed: "100.00" and "80.00" give 20.0,
         * and an empty price throws NumberFormatException.
         */
        private String shop_price;
        private String market_price;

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

        public String getMarket_price() {
            return market_price;
        }
    }
}
