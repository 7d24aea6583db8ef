/*
 * Response with an int code whose msg is an object, MsgBean, carrying one broadcast string, read
 * as getMsg().getBroadcast().
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_showNotice 的返回：首页公告，msg 是对象。
 */
public class NoticeBeen {

    private int code;
    private MsgBean msg;

    public int getCode() {
        return code;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String broadcast;

        public String getBroadcast() {
            return broadcast;
        }
    }
}
