/*
 * Carries a shop list result: an int status code, a message, a count and a list of shop entries,
 * all read-only through getters.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * 店铺列表（show_shoptype_tuijian、show_shoptype_list、show_search_shops），count 与 data 同级。
 */
public class ShoptypeListBeen {

    private int code;
    private String msg;
    /**
     * count is a separate field from data, and nothing here ties it to data.size(), so use each
     * value as given.
     */
    private int count;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop entry in which every field, including supplier_id, is text, so any numeric use
     * needs parsing by the caller.
     */
    public static class DataBean {

        private String supplier_id;
        private String name;
        private String pic_ham;
        private String icon_name;
        private String user_name;
        private String address;
        private String jv;

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getName() {
            return name;
        }

        public String getPic_ham() {
            return pic_ham;
        }

        public String getIcon_name() {
            return icon_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAddress() {
            return address;
        }

        public String getJv() {
            return jv;
        }
    }
}
