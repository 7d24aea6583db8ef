/*
 * Shop detail response: an int code wrapping one DataBean with identifiers, names, an address, a
 * description, coordinates, picture references, a card number and an int status.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * show_dange_shopdetail 的返回：单个店铺详情。
 */
public class ShopDetailBeen {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String supplier_id;
        private String name;
        /**
         * cat_id is a String, the same type as the cat_id in DianputypeBeen.DataBean, so the two
         * compare with equals().
         */
        private String cat_id;
        private String icon_name;
        private String address;
        private String user_name;
        private String p_description;
        private String jv;
        /**
         * longitude and latitude are Strings, so map use needs Double.parseDouble: "116.40"
         * becomes 116.4, and an empty string throws NumberFormatException.
         */
        private String longitude;
        private String latitude;
        private String pic_ham;
        private String pic_ying;
        private String card_no;
        private String pic_wei;
        /**
         * status is an int defaulting to 0 when never assigned, so a missing value cannot be told
         * apart from status 0.
         */
        private int status;

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getName() {
            return name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getIcon_name() {
            return icon_name;
        }

        public String getAddress() {
            return address;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getP_description() {
            return p_description;
        }

        public String getJv() {
            return jv;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getPic_ham() {
            return pic_ham;
        }

        public String getPic_ying() {
            return pic_ying;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getPic_wei() {
            return pic_wei;
        }

        public int getStatus() {
            return status;
        }
    }
}
