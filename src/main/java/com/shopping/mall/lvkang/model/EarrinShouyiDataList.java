/*
 * One list entry for EarrinShouyiData: a description, a time string and points, all kept as text.
 */
package com.shopping.mall.lvkang.model;

public class EarrinShouyiDataList {
    private String desc;
    private String change_time;
    private String points;

    public String getDesc() {
        return desc;
    }

    public String getChange_time() {
        return change_time;
    }

    public String getPoints() {
        return points;
    }
}
