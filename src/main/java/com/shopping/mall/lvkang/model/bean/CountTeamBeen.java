/*
 * Response with an int code wrapping a DataBean that holds two counts as Strings and an int level.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_showVipnumberNew 的返回：个人盒数、团队盒数和等级。
 */
public class CountTeamBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String coun4;
        private String team_all;
        /**
         * An int field that is 0 when never assigned, so a missing level reads the same as level
         * 0.
         */
        private int new_level;

        public String getCoun4() {
            return coun4;
        }

        public String getTeam_all() {
            return team_all;
        }

        public int getNew_level() {
            return new_level;
        }
    }
}
