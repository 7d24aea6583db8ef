/*
 * Mutable row that callers fill through setters: the level and status are ints, while the
 * province, city and district names and the max and current values are strings.
 */
package com.shopping.mall.lvkang.model.entity;

/**
 * 区域代理列表的一行。
 */
public class AreaDailiListEntity {

    private String id;
    private String user_id;
    /**
     * Level and status are primitive ints, so they read 0 until a setter runs.
     */
    private int level;
    private String province_name;
    private String city_name;
    private String district_name;
    /**
     * Max and current are kept as text; nothing here parses them or checks current against max.
     */
    private String max;
    private String current;
    private int status;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
