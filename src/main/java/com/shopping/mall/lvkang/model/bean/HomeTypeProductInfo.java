/*
 * Category goods response in which total lies at the top level beside data, and data wraps
 * goods_list. Items are reached as getData().getGoods_list(). GoodsListBean carries prices, a
 * sales count, an image and exchange-related values, all as Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_get_goods_list 的返回：分类商品列表，total 与 data 同级。
 */
public class HomeTypeProductInfo {

    /**
     * An int total that is 0 when never assigned; it is separate from goods_list.size(), so one
     * page may hold fewer items than total.
     */
    private int total;
    private DataBean data;

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }
    }

    /**
     * A sibling of DataBean rather than nested inside it, referenced as
     * HomeTypeProductInfo.GoodsListBean.
     */
    public static class GoodsListBean {

        private String goods_id;
        private String goods_name;
        private String market_price;
        private String shop_price;
        private String sales_sum;
        private String original_img;
        /**
         * The exchange fields and discount are Strings, so any arithmetic with shop_price requires
         * parsing each one, and an empty value throws NumberFormatException.
         */
        private String exchange_integral;
        private String exchange_price;
        private String max_exchange_integral;
        private String discount;
        private String cat_id;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getExchange_integral() {
            return exchange_integral;
        }

        public String getExchange_price() {
            return exchange_price;
        }

        public String getMax_exchange_integral() {
            return max_exchange_integral;
        }

        public String getDiscount() {
            return discount;
        }

        public String getCat_id() {
            return cat_id;
        }
    }
}
