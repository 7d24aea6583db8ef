/*
 * Holds five text fields for one product card and is created only through Builder. Callers chain
 * the Builder setters, then build() copies the builder's current values into a new instance
 * through the private constructor. The instance has getters but no setters, so its values stay
 * fixed once built. A builder can be reused, and later changes to it do not affect beans it has
 * already built.
 */
package com.shopping.mall.lvkang.model.bean;

import java.io.Serializable;

/**
 * 首页推荐商品卡片（由 Builder 构建，可放进 Bundle）。
 */
public class ShoppingTrolleyBean implements Serializable {

    private String name;
    private String mID;
    private String picUrl;
    private String price;
    private String delPrice;

    /**
     * Reachable only through Builder.build(); any field the builder never set is copied as null.
     */
    private ShoppingTrolleyBean(Builder builder) {
        this.name = builder.name;
        this.mID = builder.mID;
        this.picUrl = builder.picUrl;
        this.price = builder.price;
        this.delPrice = builder.delPrice;
    }

    public String getName() {
        return name;
    }

    public String getmID() {
        return mID;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getDelPrice() {
        return delPrice;
    }

    /**
     * Each setter returns the same builder so calls can be chained in any order. A repeated call
     * to the same setter keeps the last value.
     */
    public static class Builder {

        private String name;
        private String mID;
        private String picUrl;
        private String price;
        private String delPrice;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setmID(String mID) {
            this.mID = mID;
            return this;
        }

        public Builder setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setDelPrice(String delPrice) {
            this.delPrice = delPrice;
            return this;
        }

        public ShoppingTrolleyBean build() {
            return new ShoppingTrolleyBean(this);
        }
    }
}
