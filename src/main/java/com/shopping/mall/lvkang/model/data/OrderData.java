/*
 * Wraps one list of OrderDataList rows behind a single getter.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class OrderData {
    private List<OrderDataList> order_list;

    public List<OrderDataList> getOrder_list() {
        return order_list;
    }
}
