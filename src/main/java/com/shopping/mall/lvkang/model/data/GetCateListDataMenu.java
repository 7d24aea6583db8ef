/*
 * One category menu entry with id, parent id, name, image, type and a list of sub-menu entries.
 * The tree is at most two levels deep, because GetCateListDataMenuSubMenu has no list of its own.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetCateListDataMenu {
    private String id;
    private String parent_id;
    private String cate_name;
    private String image;
    private String type;
    private List<GetCateListDataMenuSubMenu> sub_menu;

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public List<GetCateListDataMenuSubMenu> getSub_menu() {
        return sub_menu;
    }
}
