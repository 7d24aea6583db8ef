/*
 * Immutable withdrawal row: the constructor takes six strings that the caller has already
 * formatted, and the getters return them unchanged for display.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 提现记录的一行（已拼好显示文字）。
 */
public class TixianEntity {

    private String te_bottom_nume;
    private String te_bottom_time;
    private String te_tixianStaus;
    private String te_money;
    private String te_tomyMoney;
    private String te_remark;

    /**
     * All six arguments are strings, so a swapped pair still compiles; keep the order
     * te_bottom_nume, te_bottom_time, te_tixianStaus, te_money, te_tomyMoney, te_remark.
     */
    public TixianEntity(String te_bottom_nume, String te_bottom_time, String te_tixianStaus, String te_money, String te_tomyMoney, String te_remark) {
        this.te_bottom_nume = te_bottom_nume;
        this.te_bottom_time = te_bottom_time;
        this.te_tixianStaus = te_tixianStaus;
        this.te_money = te_money;
        this.te_tomyMoney = te_tomyMoney;
        this.te_remark = te_remark;
    }

    public String getTe_bottom_nume() {
        return te_bottom_nume;
    }

    public String getTe_bottom_time() {
        return te_bottom_time;
    }

    public String getTe_tixianStaus() {
        return te_tixianStaus;
    }

    public String getTe_money() {
        return te_money;
    }

    public String getTe_tomyMoney() {
        return te_tomyMoney;
    }

    public String getTe_remark() {
        return te_remark;
    }
}
