/*
 * Row for a store list built from seven strings: supplier_id, name, pic, icon_name, user_name,
 * address and jv. Fields are set only by the constructor and have no setters, so a changed row
 * means a new instance.
 */
package com.shopping.mall.lvkang.model.newentitys;

public class DianpuListEntity {
    private String supplier_id;
    private String name;
    private String pic;
    private String icon_name;
    private String user_name;
    private String address;
    private String jv;

    /**
     * Arguments are positional and all Strings, so swapping two still compiles; keep callers in
     * the same order as the fields.
     */
    public DianpuListEntity(String supplier_id, String name, String pic, String icon_name, String user_name, String address, String jv) {
        this.supplier_id = supplier_id;
        this.name = name;
        this.pic = pic;
        this.icon_name = icon_name;
        this.user_name = user_name;
        this.address = address;
        this.jv = jv;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAddress() {
        return address;
    }

    public String getJv() {
        return jv;
    }
}
