package com.shopping.mall.lvkang.model.newbeen;

/**
 * 同城推荐列表，与同城分类列表同一形状。
 */
public class HomeTownTuijianBeen extends SametownClassListBeen {
}
