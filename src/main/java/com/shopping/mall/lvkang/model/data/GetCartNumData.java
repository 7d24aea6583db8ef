/*
 * Holds the cart count as text; parse it before any arithmetic.
 */
package com.shopping.mall.lvkang.model.data;

public class GetCartNumData {
    private String cart_num;

    public String getCart_num() {
        return cart_num;
    }
}
