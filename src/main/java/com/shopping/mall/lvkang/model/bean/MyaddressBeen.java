/*
 * Holds a single public data list of untyped Object entries, which callers cast before use.
 */
package com.shopping.mall.lvkang.model.bean;

import java.util.List;

/**
 * post_showMyaddress 的返回：我的收货地址。
 */
public class MyaddressBeen {

    public List<Object> data;
}
