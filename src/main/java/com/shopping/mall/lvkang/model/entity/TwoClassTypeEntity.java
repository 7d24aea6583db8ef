/*
 * Immutable id and name pair for one second-level category, set by the constructor and read
 * through getters.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 二级分类。
 */
public class TwoClassTypeEntity {

    private String classId;
    private String className;

    public TwoClassTypeEntity(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }
}
