/*
 * Response holding one DataBean person: avatar, name, mobile, level, first_count and registration
 * time as Strings, and first_vip as an int.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * show_Serviceperson 的返回：我的服务商（上级），没有上级时 data 为 null。
 */
public class ServicePerson {

    /**
     * There is no code field, so the null data case must be handled; calling getters on getData()
     * without a check throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String head_pic;
        private String name;
        private String mobile;
        private String level;
        private String first_count;
        /**
         * first_vip is an int here but a String in FirstVip.ChildListBean, so shared display code
         * must convert between them.
         */
        private int first_vip;
        private String reg_time;

        public String getHead_pic() {
            return head_pic;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevel() {
            return level;
        }

        public String getFirst_count() {
            return first_count;
        }

        public int getFirst_vip() {
            return first_vip;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
