/*
 * Every field is set once by the constructor and afterwards only read through getters, so a
 * changed record means building a new instance.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 一条索取交易记录：编号、时间、对方账号、我的账号、数额和状态文字。
 */
public class JiaoyiInfo {

    private String dealId;
    private String dealTime;
    private String dealZhanghao;
    private String dealOther;
    private String dealScore;
    private String dealStaus;

    /**
     * All six arguments are strings that are stored in parameter order; swapping two of them still
     * compiles but shows the wrong text.
     */
    public JiaoyiInfo(String dealId, String dealTime, String dealZhanghao, String dealOther, String dealScore, String dealStaus) {
        this.dealId = dealId;
        this.dealTime = dealTime;
        this.dealZhanghao = dealZhanghao;
        this.dealOther = dealOther;
        this.dealScore = dealScore;
        this.dealStaus = dealStaus;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDealZhanghao() {
        return dealZhanghao;
    }

    public String getDealOther() {
        return dealOther;
    }

    public String getDealScore() {
        return dealScore;
    }

    public String getDealStaus() {
        return dealStaus;
    }
}
