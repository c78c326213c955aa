/*
 * Serializable record of one image: its id, thumbnail and full paths, and a selection flag that
 * starts false.
 */
package com.tx.yyyc.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String imageId; //图片ID
    public String thumbnailPath; //缩略图路径
    public String imagePath; //原图路径url
    public boolean isSelected = false; //是否选中
}
