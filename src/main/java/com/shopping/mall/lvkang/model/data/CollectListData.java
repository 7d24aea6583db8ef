/*
 * Wraps one list of CollectListDataGoods items behind a single getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class CollectListData {
    private List<CollectListDataGoods> goods;

    public List<CollectListDataGoods> getGoods() {
        return goods;
    }
}
