package com.shopping.mall.lvkang.model;

/**
 * 商品详情页声明的规格选择项，目前没有字段被用到
 */
public class CheboxModel {
}
