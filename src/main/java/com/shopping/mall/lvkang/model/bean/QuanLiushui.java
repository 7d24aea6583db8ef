/*
 * Paged flow response: an int count beside a data array of DataBean rows. Each row has id,
 * content, time, number and type as Strings and get_type as an int.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * 抵扣券/豆豆流水（post_showgoldQuan、post_show_doudouSum_waterlist*），count 与 data 同级。
 */
public class QuanLiushui {

    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String content;
        private String add_time;
        /**
         * number is text, so a running total needs each row parsed, e.g. "5" then "-2" gives 3.
         */
        private String number;
        private String type;
        /**
         * get_type is an int that is 0 when never assigned, while the type field beside it is a
         * String.
         */
        private int get_type;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public int getGet_type() {
            return get_type;
        }
    }
}
