/*
 * Combines one ComfirmCartDataAddress and one ComfirmCartDataCartinfo; either getter returns null
 * when its part is unset.
 */
package com.shopping.mall.lvkang.model.data;

public class ComfirmCartData {
    private ComfirmCartDataAddress address;
    private ComfirmCartDataCartinfo cartinfo;

    public ComfirmCartDataAddress getAddress() {
        return address;
    }

    public ComfirmCartDataCartinfo getCartinfo() {
        return cartinfo;
    }
}
