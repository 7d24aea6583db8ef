/*
 * Team-member list response in which count sits at the top level beside data. Data wraps
 * child_list, so reading a member takes two hops, e.g. data.child_list.get(0). The outer fields
 * are public with no getters, while ChildListBean keeps its fields private behind getters.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_showfirstVip / post_showNewTeam / post_show_lvdouteam 的返回：团员列表，count 与 data 同级。
 */
public class FirstVip {

    /**
     * A plain int that is 0 when never assigned; nothing in this class ties it to
     * child_list.size().
     */
    public int count;
    public DataBean data;

    public static class DataBean {

        public List<ChildListBean> child_list;
    }

    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * FirstVip.ChildListBean.
     */
    public static class ChildListBean {

        private String head_pic;
        private String name;
        private String mobile;
        private String first_vip;
        private String identity;
        private String reg_time;
        private String first_count;
        private String leader_mobile;
        private String re_code;
        /**
         * new_level and is_dou are ints, while level, identity and first_vip are Strings, so the
         * ints compare with == and the Strings with equals().
         */
        private int new_level;
        private String limit_status;
        private String level;
        private int is_dou;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFirst_vip() {
            return first_vip;
        }

        public String getIdentity() {
            return identity;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getFirst_count() {
            return first_count;
        }

        public String getLeader_mobile() {
            return leader_mobile;
        }

        public String getRe_code() {
            return re_code;
        }

        public int getNew_level() {
            return new_level;
        }

        public String getLimit_status() {
            return limit_status;
        }

        public String getLevel() {
            return level;
        }

        public int getIs_dou() {
            return is_dou;
        }
    }
}
