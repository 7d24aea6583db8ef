/*
 * Response with a String code and message whose data array maps to a List of GetAddressesData;
 * getData() returns that same list instance, not a copy.
 */
package com.shopping.mall.lvkang.model;

import com.shopping.mall.lvkang.model.data.GetAddressesData;
import java.util.List;

public class GetAddresses {
    private String code;
    private String msg;
    private List<GetAddressesData> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GetAddressesData> getData() {
        return data;
    }
}
