/*
 * One record with comment text, a time, a money amount and a type, all as Strings; money needs
 * parsing before any sum.
 */
package com.shopping.mall.lvkang.model.bean;

/**
 * 分销奖金记录（GET_FENXIAO）。
 */
public class FxiaomoneyInfo {

    private String comment;
    private String add_time;
    private String money;
    private String type;

    public String getComment() {
        return comment;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }
}
