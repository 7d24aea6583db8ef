/*
 * Paged record response: an int count beside a data array mapped to DataBean rows. Each row holds
 * content, a time, a commission amount, a type, a user id and an order id as Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_showYongjinwaters 的返回：佣金流水，count 与 data 同级。
 */
public class Jiangjinbeen {

    /**
     * count has no link to data.size() in this class and stays 0 when never assigned.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String add_time;
        /**
         * commission is text, so summing rows needs parsing, e.g. "1.5" plus "2" gives 3.5.
         */
        private String commission;
        private String type;
        private String t_uid;
        private String order_id;

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getCommission() {
            return commission;
        }

        public String getType() {
            return type;
        }

        public String getT_uid() {
            return t_uid;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
