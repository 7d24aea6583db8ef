/*
 * Immutable flow row built in one constructor call and read through getters; the icon and the
 * income or expense kind are ints, and the rest are strings.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 抵扣券流水的一行：图标、描述、时间、数额、编号、类型、收支类型。
 */
public class ScoreMoneyEntity {

    /**
     * Stored as an int rather than a string, unlike the image fields of the other row classes.
     */
    private int smImage;
    private String smContent;
    private String smTime;
    private String smMoney;
    private String smId;
    private String smType;
    private int smGettype;

    /**
     * Five of the seven arguments are strings, so the compiler catches a misplaced argument only
     * in the two int slots.
     */
    public ScoreMoneyEntity(int smImage, String smContent, String smTime, String smMoney, String smId, String smType, int smGettype) {
        this.smImage = smImage;
        this.smContent = smContent;
        this.smTime = smTime;
        this.smMoney = smMoney;
        this.smId = smId;
        this.smType = smType;
        this.smGettype = smGettype;
    }

    public int getSmImage() {
        return smImage;
    }

    public String getSmContent() {
        return smContent;
    }

    public String getSmTime() {
        return smTime;
    }

    public String getSmMoney() {
        return smMoney;
    }

    public String getSmType() {
        return smType;
    }

    public int getSmGettype() {
        return smGettype;
    }
}
