/*
 * Response whose data array becomes a list of DataBean categories, each with an id, a display name
 * and a picture reference as Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * shop_leibie 的返回：店铺类别。
 */
public class DianputypeBeen {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * cat_id is a String, so equality checks need equals() rather than ==.
         */
        private String cat_id;
        private String name;
        private String pic;

        public String getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
