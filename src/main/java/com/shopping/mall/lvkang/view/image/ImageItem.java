/*
 * Plain mutable record for one album picture; the getter and setter use the same public fields
 * that callers can also read and write directly.
 */
package com.shopping.mall.lvkang.view.image;

/**
 * 相册里的一张图片：原图路径、缩略图路径（可能没有）、是否被选中
 */
public class ImageItem {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;

    public String getImagePath() {
        return imagePath;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
