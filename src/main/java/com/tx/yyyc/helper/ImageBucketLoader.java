/*
 * Reads every image row from the device's external MediaStore, newest modification first, and
 * groups the rows into buckets by album name. The combined bucket is always at index 0. One lazily
 * created instance keeps the application context from init and caches the last list.
 * getImageBuckets reloads only when asked to or when nothing is cached yet. init must run first,
 * because the query uses that context.
 */
package com.tx.yyyc.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tx.yyyc.bean.ImageBucket;
import com.tx.yyyc.bean.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 从系统相册（MediaStore.Images）读出图片，按相册分组；第一个相册是"所有图片"
 */
public class ImageBucketLoader {

    private static ImageBucketLoader instance;

    private Context context;
    private ArrayList<ImageBucket> buckets;

    public static ImageBucketLoader getInstance() {
        if (instance == null) {
            instance = new ImageBucketLoader();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept so that the long-lived instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * refresh 为 false 时返回上次读到的结果（没读过则读一次）
     */
    public ArrayList<ImageBucket> getImageBuckets(boolean refresh) {
        if (buckets == null || refresh) {
            buckets = loadBuckets();
        }
        return buckets;
    }

    private ArrayList<ImageBucket> loadBuckets() {
        ImageBucket all = newBucket("所有图片");
        // Insertion order is kept, and rows arrive newest first, so each album sits where its
        // newest image first appeared. Rows in albums A, B, A give [all(3), A(2), B(1)].
        LinkedHashMap<String, ImageBucket> bucketMap = new LinkedHashMap<>();

        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor yields just the empty combined bucket.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = cursor.getString(0);
                item.imagePath = cursor.getString(1);
                String bucketName = cursor.getString(2);

                ImageBucket bucket = bucketMap.get(bucketName);
                if (bucket == null) {
                    bucket = newBucket(bucketName);
                    bucketMap.put(bucketName, bucket);
                }
                bucket.imageList.add(item);
                bucket.count++;
                // The same ImageItem object goes into both its album bucket and the combined
                // bucket.
                all.imageList.add(item);
                all.count++;
            }
            cursor.close();
        }

        ArrayList<ImageBucket> result = new ArrayList<>();
        result.add(all);
        result.addAll(bucketMap.values());
        return result;
    }

    private ImageBucket newBucket(String name) {
        ImageBucket bucket = new ImageBucket();
        bucket.bucketName = name;
        bucket.imageList = new ArrayList<>();
        return bucket;
    }
}
