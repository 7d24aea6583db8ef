/*
 * Three-level region tree in which each province holds CityBean entries and each city holds
 * AreaBean entries. Every level carries an id and a name as Strings.
 */
package com.shopping.mall.lvkang.model;

import java.util.List;

/**
 * assets/province.json 中的一个省：省 -> city（市）-> area（区），每级 id、name
 */
public class JsonBean {
    private String id;
    private String name;
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Returns the same value as getName(), giving the province label text.
     */
    public String getPickerViewText() {
        return name;
    }

    /**
     * Declared static, so city objects are created without a province instance; getArea() returns
     * the stored list itself.
     */
    public static class CityBean {
        private String id;
        private String name;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    public static class AreaBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
