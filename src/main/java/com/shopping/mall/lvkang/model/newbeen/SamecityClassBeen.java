/*
 * Response listing categories: a status code and DataBean rows of id and name, the same pair
 * SamecityClassEntity holds for SamecityClassAdapter.
 */
package com.shopping.mall.lvkang.model.newbeen;

import java.util.List;

public class SamecityClassBeen {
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
