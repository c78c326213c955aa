/*
 * Opens WebActivity with a URL and, depending on the method, sharing and header extras. openWeb
 * passes only the URL, openWebDetailed lets the caller set every extra, and openWebItem takes the
 * extras from a BaseCSItem.
 */
package com.tx.yyyc.helper;

import android.content.Context;
import android.content.Intent;

import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.bean.BaseCSItem;

public class WebJumper {
    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("jumpUrl", url);
        context.startActivity(intent);
    }

    public static void openWebDetailed(Context context, String url, String shareImageUrl
            , String shareContent, boolean showHeader, String headerTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("jumpUrl", url);
        // showHeader decides whether WebActivity shows its header, which holds the share button.
        intent.putExtra("isShowHeader", showHeader);
        intent.putExtra("shareImageUrl", shareImageUrl);
        intent.putExtra("headerTitle", headerTitle);
        // shareContent goes under the key title; the header's title goes under headerTitle.
        intent.putExtra("title", shareContent);
        context.startActivity(intent);
    }

    /**
     * A null item opens nothing. Otherwise the header is always shown, the item's URL, image and
     * title fill the extras, and the title argument becomes the header title.
     */
    public static void openWebItem(Context context, BaseCSItem item, String title) {
        if (item != null) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("jumpUrl", item.getUrl());
            intent.putExtra("isShowHeader", true);
            intent.putExtra("shareImageUrl", item.getImage());
            intent.putExtra("headerTitle", title);
            intent.putExtra("title", item.getTitle());
            context.startActivity(intent);
        }
    }
}
