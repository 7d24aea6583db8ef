/*
 * Holds one image string and its ad link, each read through a getter.
 */
package com.shopping.mall.lvkang.model.data;

public class InderxPicData {
    private String image;
    private String ad_link;

    public String getImage() {
        return image;
    }

    public String getAd_link() {
        return ad_link;
    }
}
