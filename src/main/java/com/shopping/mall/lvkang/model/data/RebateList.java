/*
 * Read-only record of one rebate entry: order number, money, change time, description and status,
 * all strings with getters and no setters.
 */
package com.shopping.mall.lvkang.model.data;

public class RebateList {
    private String order_sn;
    private String money;
    private String change_time;
    private String desc;
    private String status;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMoney() {
        return money;
    }

    public String getChange_time() {
        return change_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }
}
