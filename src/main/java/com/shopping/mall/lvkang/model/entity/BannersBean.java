/*
 * Plain holder for one banner's image and link; values arrive through the setters, and the image
 * is read back.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 轮播图的一项：图片地址和链接。
 */
public class BannersBean {

    private String image;
    private String ad_link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
