/*
 * Response of String code and message wrapping a DataBean that carries a user id, a mobile number
 * and a token, all as Strings.
 */
package com.shopping.mall.lvkang.model;

public class LogBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested type, so it maps independently of the outer object; it holds no logic beyond
     * getters.
     */
    public static class DataBean {
        private String user_id;
        private String mobile;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }
    }
}
