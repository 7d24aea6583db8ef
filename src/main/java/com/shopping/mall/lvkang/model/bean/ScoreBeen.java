package com.shopping.mall.lvkang.model.bean;

/**
 * 只带 code 和 msg 的通用返回。
 */
public class ScoreBeen {

    /**
     * The fields are public and also have getters. Both read the same values.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
