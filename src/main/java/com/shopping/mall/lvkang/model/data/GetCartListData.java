/*
 * Pairs the list of cart lines with one total price object; both getters return null until set.
 */
package com.shopping.mall.lvkang.model.data;

import java.util.List;

public class GetCartListData {
    private List<GetCartListDataCartList> cartList;
    private GetCartListDataTotalPrice total_price;

    public List<GetCartListDataCartList> getCartList() {
        return cartList;
    }

    public GetCartListDataTotalPrice getTotal_price() {
        return total_price;
    }
}
