/*
 * Immutable commission row: content, time, amount, type, a user id and an order id, each set once
 * by the constructor.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 佣金流水的一行。
 */
public class YongjinEntity {

    private String yjContent;
    private String yjTime;
    private String yjMoney;
    private String yjType;
    private String yjt_uid;
    private String yjOrderId;

    /**
     * Six string arguments stored in field order; swapping two still compiles, so callers must
     * keep this order.
     */
    public YongjinEntity(String yjContent, String yjTime, String yjMoney, String yjType, String yjt_uid, String yjOrderId) {
        this.yjContent = yjContent;
        this.yjTime = yjTime;
        this.yjMoney = yjMoney;
        this.yjType = yjType;
        this.yjt_uid = yjt_uid;
        this.yjOrderId = yjOrderId;
    }

    public String getYjContent() {
        return yjContent;
    }

    public String getYjTime() {
        return yjTime;
    }

    public String getYjMoney() {
        return yjMoney;
    }

    public String getYjType() {
        return yjType;
    }

    public String getYjt_uid() {
        return yjt_uid;
    }
}
