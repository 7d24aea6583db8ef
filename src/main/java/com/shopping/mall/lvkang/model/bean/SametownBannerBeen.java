/*
 * Banner response: an int code and a data array mapped to DataBean entries, each with an ad id and
 * an ad_code.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * 轮播图（post_samecity_banner、show_kaishop_banner）：ad_code 为图片地址。
 */
public class SametownBannerBeen {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ad_code;
        /**
         * ad_id is a String, so compare it with equals() rather than ==.
         */
        private String ad_id;

        public String getAd_code() {
            return ad_code;
        }

        public String getAd_id() {
            return ad_id;
        }
    }
}
