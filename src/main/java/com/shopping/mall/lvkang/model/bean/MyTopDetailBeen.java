/*
 * Response with an int code wrapping one DataBean person: avatar, name and mobile as Strings and
 * identity as an int.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_show_mytop / post_show_mynewtop 的返回：我的上级。
 */
public class MyTopDetailBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private String name;
        private String mobile;
        /**
         * identity is an int here but a String in FirstVip.ChildListBean, so code that shares
         * values between the two must convert.
         */
        private int identity;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getIdentity() {
            return identity;
        }
    }
}
