package com.tx.yyyc.bean;

import java.util.ArrayList;

/**
 * 相册
 */
public class ImageBucket {
    /**
     * Count is kept separately and is not derived from imageList.
     */
    public int count = 0;// 照片数量
    public String bucketName;// 相薄名称，如“相机”、“图库”
    public boolean isSelected = false; // 是否选中
    public ArrayList<ImageItem> imageList;// 相薄图片
}
