/*
 * Wraps an int status code and a list of id and name pairs, both read-only through getters; the
 * ids are text, so callers pass them on as strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_query_oneclass 的返回：二级分类。
 */
public class TwoclassProductBeen {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
