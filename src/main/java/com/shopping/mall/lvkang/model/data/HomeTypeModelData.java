/*
 * Wraps one list of HomeTypeModelDataGoodsList entries, returned as is by its single getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class HomeTypeModelData {
    private List<HomeTypeModelDataGoodsList> goods_list;

    public List<HomeTypeModelDataGoodsList> getGoods_list() {
        return goods_list;
    }
}
