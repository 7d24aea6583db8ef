/*
 * Response with a String code and message whose data is an array, held as a List of InderxPicData
 * that getData() returns uncopied.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.InderxPicData;
import java.util.List;

public class InderxPic {
    private String code;
    private String msg;
    private List<InderxPicData> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InderxPicData> getData() {
        return data;
    }
}
