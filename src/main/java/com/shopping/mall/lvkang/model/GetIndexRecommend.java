/*
 * Response whose data is an array, mapped to a List of GetIndexRecommendData beside a String code;
 * it has no message field.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetIndexRecommendData;
import java.util.List;

public class GetIndexRecommend {
    private String code;
    private List<GetIndexRecommendData> data;

    public String getCode() {
        return code;
    }

    public List<GetIndexRecommendData> getData() {
        return data;
    }
}
