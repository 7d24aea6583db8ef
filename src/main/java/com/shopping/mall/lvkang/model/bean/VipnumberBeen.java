/*
 * Holds a public int code and a public data object. data keeps five numbered counts and two totals
 * as text, plus one int level, all exposed only through getters.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * post_showVipnumber / post_show_lvdounumber 的返回：各级会员人数、盒数和等级。
 */
public class VipnumberBeen {

    public int code;
    public DataBean data;

    public static class DataBean {

        /**
         * coun1 to coun5 are five parallel text counts with no array form, so a caller that shows
         * them by index must map each getter by hand.
         */
        private String coun1;
        private String coun2;
        private String coun3;
        private String coun4;
        private String coun5;
        private String one_all;
        private String team_all;
        private int new_level;

        public String getCoun1() {
            return coun1;
        }

        public String getCoun2() {
            return coun2;
        }

        public String getCoun3() {
            return coun3;
        }

        public String getCoun4() {
            return coun4;
        }

        public String getCoun5() {
            return coun5;
        }

        public String getOne_all() {
            return one_all;
        }

        public String getTeam_all() {
            return team_all;
        }

        public int getNew_level() {
            return new_level;
        }
    }
}
