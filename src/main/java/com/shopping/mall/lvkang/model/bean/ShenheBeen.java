/*
 * Response with an int code and a data array of DataBean rows, each holding only an int status
 * that is 0 when never assigned.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_shenhe 的返回：店铺审核状态。
 */
public class ShenheBeen {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
