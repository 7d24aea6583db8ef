/*
 * Profile response with a public int code, msg and data; DataBean holds ids, an avatar, a name and
 * several balances and totals.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_showpersonInfo 的返回：个人资料和各项余额。
 */
public class PersonInfo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * user_id is an int here but a String in LogBean.DataBean, so comparing the two requires
         * converting one, e.g. String.valueOf(user_id).
         */
        private int user_id;
        private String head_pic;
        private String name;
        private int new_leader;
        /**
         * Balances are Strings, so sum only after parsing: "10.5" and "4.5" give 15.0, while
         * concatenation would give "10.54.5".
         */
        private String distribution_money;
        private String performance_money;
        private String pay_points;
        private String gold_points;
        private String dou_zhuan;
        private String dou_total;
        private String xiao_dou_total;
        /**
         * is_dou and new_leader are ints that read 0 when never assigned.
         */
        private int is_dou;
        private String dai_money;
        private String dai_total;

        public int getUser_id() {
            return user_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public int getNew_leader() {
            return new_leader;
        }

        public String getDistribution_money() {
            return distribution_money;
        }

        public String getPerformance_money() {
            return performance_money;
        }

        public String getPay_points() {
            return pay_points;
        }

        public String getGold_points() {
            return gold_points;
        }

        public String getDou_zhuan() {
            return dou_zhuan;
        }

        public String getDou_total() {
            return dou_total;
        }

        public String getXiao_dou_total() {
            return xiao_dou_total;
        }

        public int getIs_dou() {
            return is_dou;
        }

        public String getDai_money() {
            return dai_money;
        }

        public String getDai_total() {
            return dai_total;
        }
    }
}
