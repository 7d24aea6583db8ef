/*
 * One supplier record with id, name, head picture, user name, description and address, all text
 * read through getters. Unlike ShoptypeListBeen.DataBean, it carries p_description and head_pic
 * instead of pic_ham, icon_name and jv.
 */
package com.shopping.mall.lvkang.model.data;

public class FactoryList {
    private String supplier_id;
    private String name;
    private String head_pic;
    private String user_name;
    private String p_description;
    private String address;

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getName() {
        return name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getP_description() {
        return p_description;
    }

    public String getAddress() {
        return address;
    }
}
