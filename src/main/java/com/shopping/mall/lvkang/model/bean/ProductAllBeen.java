/*
 * Product list shape: a public data field wraps a public goods_list of GoodsListBean items whose
 * id, name, image, price, sales and flags are all Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * 商品列表（post_show_productlist、post_showproductall、post_query_classproduct、post_shopproduct）。
 */
public class ProductAllBeen {

    /**
     * There is no code field; callers reach items through data.goods_list and must null-check both
     * hops.
     */
    public DataBean data;

    public static class DataBean {

        public List<GoodsListBean> goods_list;
    }

    public static class GoodsListBean {

        private String goods_id;
        private String goods_name;
        private String original_img;
        private String shop_price;
        private String sales_sum;
        private String max_exchange_integral;
        /**
         * is_vip_user is a String flag, compared with equals() rather than used as a boolean.
         */
        private String is_vip_user;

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

        public String getSales_sum() {
            return sales_sum;
        }

        public String getMax_exchange_integral() {
            return max_exchange_integral;
        }

        public String getIs_vip_user() {
            return is_vip_user;
        }
    }
}
