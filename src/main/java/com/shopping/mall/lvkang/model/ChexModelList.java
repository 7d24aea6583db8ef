/*
 * Row state that callers fill through setters; with no getters, nothing in this class reads it
 * back.
 */
package com.shopping.mall.lvkang.model;

/**
 * 购物车一行的 id 和选中状态（"1" 选中 / "0" 未选）
 */
public class ChexModelList {
    private String id;
    private String isselected;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsselected(String isselected) {
        this.isselected = isselected;
    }
}
