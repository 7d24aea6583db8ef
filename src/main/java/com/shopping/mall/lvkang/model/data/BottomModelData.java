/*
 * Wraps one list of BottomModelDataList rows, read through its getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class BottomModelData {
    private List<BottomModelDataList> list;

    public List<BottomModelDataList> getList() {
        return list;
    }
}
