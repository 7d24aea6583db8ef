/*
 * Mutable icon item with id, name and an untyped image, built either empty and then filled by
 * setters, or all at once by the three-argument constructor.
 */
package com.shopping.mall.lvkang.model.data;

/**
 * 分类图标项；image 是本地图片资源 id 或图片网址，交给 Glide 加载
 */
public class GetIndexCateData {
    private String id;
    private String name;
    /**
     * getImage returns this value uncast, so callers must check its runtime type before using it.
     */
    private Object image;

    public GetIndexCateData() {
    }

    public GetIndexCateData(String id, String name, Object image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }
}
