/*
 * Response with a status code and a DataBean whose only field is the integer is_activity.
 */
package com.shopping.mall.lvkang.model.newbeen;

public class LvkanguserInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_activity;

        public int getIs_activity() {
            return is_activity;
        }
    }
}
