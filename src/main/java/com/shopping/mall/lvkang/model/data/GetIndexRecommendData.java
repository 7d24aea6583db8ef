/*
 * Pairs one image string with a list of recommended goods, both read through getters.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetIndexRecommendData {
    private String image;
    private List<GetIndexRecommendDataGoods> goods;

    public String getImage() {
        return image;
    }

    public List<GetIndexRecommendDataGoods> getGoods() {
        return goods;
    }
}
