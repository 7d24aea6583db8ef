/*
 * Order list response in which count lives inside data beside order_list, both as public fields,
 * while each OrderListBean keeps its values private behind getters.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * postshow_nomlorder / postViporder 的返回：订单列表，count 在 data 里。
 */
public class OrderVipbeen {

    public DataBean data;

    public static class DataBean {

        /**
         * Reached as data.count, not at the top level like FirstVip.count, so shared paging code
         * cannot read both shapes the same way.
         */
        public int count;
        public List<OrderListBean> order_list;
    }

    public static class OrderListBean {

        private String order_id;
        private String order_sn;
        private String add_time;
        private String original_img;
        private String goods_name;
        private String goods_price;
        /**
         * Counts and amounts are Strings, so an order_amount of "59.90" must be parsed before any
         * total is computed.
         */
        private String count_goods_num;
        private String order_amount;
        private String goods_id;
        /**
         * order_status and is_hui are Strings compared with equals(), while is_comment is an int
         * that defaults to 0 when never assigned.
         */
        private String order_status;
        private String is_hui;
        private int is_comment;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getCount_goods_num() {
            return count_goods_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getIs_hui() {
            return is_hui;
        }

        public int getIs_comment() {
            return is_comment;
        }
    }
}
