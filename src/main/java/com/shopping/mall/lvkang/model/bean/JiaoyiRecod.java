/*
 * Response whose record list is carried under msg; each MsgBean holds an id, a time, two mobile
 * numbers, an amount and an int status.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * get_otherscore 的返回：别人向我索取的交易记录，列表放在 msg 里。
 */
public class JiaoyiRecod {

    /**
     * There is no code field, and msg is a list here rather than the String msg of other
     * responses.
     */
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String id;
        private String add_time;
        private String get_mobile;
        private String mobile;
        private String money;
        /**
         * An int status that defaults to 0 when never assigned.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getGet_mobile() {
            return get_mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
