package com.shopping.mall.lvkang.model;

/**
 * GET_SUNMONEY 的返回，界面不读取其中字段
 */
public class Sumscore {
}
