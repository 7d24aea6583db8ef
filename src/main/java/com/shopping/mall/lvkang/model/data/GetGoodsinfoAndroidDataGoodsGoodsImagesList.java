/*
 * Wraps one image URL string, read through its only getter.
 */
package com.shopping.mall.lvkang.model.data;

public class GetGoodsinfoAndroidDataGoodsGoodsImagesList {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
