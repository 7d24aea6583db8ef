/*
 * Immutable id and url pair set once in the constructor; only the url has a getter.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 帖子详情里的一张图片。
 */
public class DetailImgEntity {

    private String id;
    private String url;

    public DetailImgEntity(String id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
