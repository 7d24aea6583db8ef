/*
 * Response with a status code and a nested DataBean holding a city and an area string; getData
 * returns null until the field is filled.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class DingweiDataBeen {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private String area;

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
