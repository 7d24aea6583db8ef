/*
 * Response whose data array maps to DataBean rows. Each row describes one region record: province,
 * city and district names, an int level, an int status, and max and current counts held as
 * Strings.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * show_area_daili_list 的返回：我的区域代理列表（level 1 区/县级，其余市级；status 1 正常）。
 */
public class AreaDailiListBeen {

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
        private String user_id;
        /**
         * An int that defaults to 0 when never assigned, and 0 is not 1, so such a row falls into
         * the non-district case.
         */
        private int level;
        private String province_name;
        private String city_name;
        private String district_name;
        /**
         * max and current are Strings: numerically 10 > 3, but as Strings "10" sorts before "3",
         * so parse them before comparing.
         */
        private String max;
        private String current;
        private int status;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getLevel() {
            return level;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getMax() {
            return max;
        }

        public String getCurrent() {
            return current;
        }

        public int getStatus() {
            return status;
        }
    }
}
