/*
 * A leaf category entry of id, name and image text; it holds no children and no parent id.
 */
package com.shopping.mall.lvkang.model.data;

public class GetCateListDataMenuSubMenu {
    private String id;
    private String cate_name;
    private String image;

    public String getId() {
        return id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getImage() {
        return image;
    }
}
