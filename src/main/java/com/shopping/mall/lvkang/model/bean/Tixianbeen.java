/*
 * Pairs a summary object (data, holding two text amounts) with a list of records (msg), both
 * public fields read directly. Each record exposes an account name, a time, money, an int status
 * and a remark.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * show_tixian 的返回：data 为提现总额与到账总额，msg 为提现记录。
 */
public class Tixianbeen {

    public DataBean data;
    public List<MsgBean> msg;

    public static class DataBean {

        private String num;
        private String num2;

        public String getNum() {
            return num;
        }

        public String getNum2() {
            return num2;
        }
    }

    public static class MsgBean {

        private String account_name;
        private String add_time;
        private String money;
        /**
         * status is the only int in a record, so it reads 0 rather than null when unset.
         */
        private int status;
        private String remark;

        public String getAccount_name() {
            return account_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
