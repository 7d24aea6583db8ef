/*
 * Row for a doudou history list: id, content, add_time, number and get_type, all set once by the
 * constructor. number is kept as a String, and get_type is the only int.
 */
package com.shopping.mall.lvkang.model.newentitys;

public class DoudouWaterListEntity {
    private String id;
    private String content;
    private String add_time;
    private String number;
    private int get_type;

    public DoudouWaterListEntity(String id, String content, String add_time, String number, int get_type) {
        this.id = id;
        this.content = content;
        this.add_time = add_time;
        this.number = number;
        this.get_type = get_type;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getNumber() {
        return number;
    }

    public int getGet_type() {
        return get_type;
    }
}
