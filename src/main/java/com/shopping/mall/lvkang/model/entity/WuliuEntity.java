/*
 * Immutable pair of a tracking message and its time, both strings set in the constructor and read
 * back unchanged.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 物流轨迹的一条。
 */
public class WuliuEntity {

    private String wuliuContent;
    private String wuliuTime;

    public WuliuEntity(String wuliuContent, String wuliuTime) {
        this.wuliuContent = wuliuContent;
        this.wuliuTime = wuliuTime;
    }

    public String getWuliuContent() {
        return wuliuContent;
    }

    public String getWuliuTime() {
        return wuliuTime;
    }
}
