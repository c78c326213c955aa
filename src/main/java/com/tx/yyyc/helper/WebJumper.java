package com.tx.yyyc.helper;

import android.content.Context;
import android.content.Intent;

import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.bean.BaseCSItem;

public class WebJumper {
    /**
     * Opens WebActivity with only the URL, so that screen falls back to its own defaults for
     * header and share fields.
     */
    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("jumpUrl", url);
        context.startActivity(intent);
    }

    public static void openWebDetailed(Context context, String url, String shareUrl
            , String shareContent, boolean isShare, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("jumpUrl", url);
        // isShare is sent under the key isShowHeader, so one flag decides both sharing and whether
        // the header is shown.
        intent.putExtra("isShowHeader", isShare);
        intent.putExtra("shareImageUrl", shareUrl);
        intent.putExtra("headerTitle", title);
        // shareContent goes under the key title, while the visible page title goes under
        // headerTitle.
        intent.putExtra("title", shareContent);
        context.startActivity(intent);
    }

    public static void openWebItem(Context context, BaseCSItem firstItem, String title) {
        // A null item does nothing, so there is no navigation and no error.
        if (firstItem != null) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("jumpUrl", firstItem.getUrl());
            intent.putExtra("isShowHeader", true);
            intent.putExtra("shareImageUrl", firstItem.getImage());
            intent.putExtra("headerTitle", title);
            intent.putExtra("title", firstItem.getTitle());
            context.startActivity(intent);
        }
    }
}
