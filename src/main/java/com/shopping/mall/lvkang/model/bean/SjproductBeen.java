/*
 * Holds a product list in the public msg field, which callers read directly because it has no
 * getter. Each MsgBean exposes one product's id, image, name and price, plus two further text
 * values, all read-only.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_showproduct 的返回：升级产品列表，列表放在 msg 里。
 */
public class SjproductBeen {

    public List<MsgBean> msg;

    public static class MsgBean {

        private String goods_id;
        private String original_img;
        private String goods_name;
        private String shop_price;
        /**
         * is_vip_user is text here, unlike the int field of the same name in
         * GetGoodsinfoAndroidDataGoods, so compare it as a string.
         */
        private String is_vip_user;
        private String max_exchange_integral;

        public String getGoods_id() {
            return goods_id;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getIs_vip_user() {
            return is_vip_user;
        }

        public String getMax_exchange_integral() {
            return max_exchange_integral;
        }
    }
}
