/*
 * One spec group: a spec name and the list of its option entries, each read through a getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetGoodsinfoAndroidDatafilterSpec {
    private String spec;
    private List<GetGoodsinfoAndroidDatafilterSpecList> list;

    public String getSpec() {
        return spec;
    }

    public List<GetGoodsinfoAndroidDatafilterSpecList> getList() {
        return list;
    }
}
