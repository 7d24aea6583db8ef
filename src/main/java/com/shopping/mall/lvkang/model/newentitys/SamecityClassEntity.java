/*
 * Category entry of id and name, set once; SamecityClassAdapter shows the name and hands the whole
 * entity to its click listener.
 */
package com.shopping.mall.lvkang.model.newentitys;

public class SamecityClassEntity {
    private String id;
    private String name;

    public SamecityClassEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
