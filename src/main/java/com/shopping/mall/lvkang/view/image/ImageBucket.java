/*
 * Groups ImageItem entries under a bucket name with a separate count field.
 */
package com.shopping.mall.lvkang.view.image;

import java.util.List;

/**
 * 封装图片
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
