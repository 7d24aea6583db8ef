/*
 * Response envelope pairing a String code with an EarrinShouyiData payload from this package.
 */
package com.shopping.mall.lvkang.model;

public class EarrinShouyi {
    private String code;
    private EarrinShouyiData data;

    public String getCode() {
        return code;
    }

    public EarrinShouyiData getData() {
        return data;
    }
}
