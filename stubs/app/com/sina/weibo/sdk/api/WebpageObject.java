/**
 * Stand-in for the Weibo SDK's WebpageObject (not served here; not the real SDK), under the field
 * names the callers use: a = actionUrl, c = identify, d_3 = title, e = description,
 * f = thumbData, g = defaultText; a(Bitmap) = setThumbImage.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WebpageObject {
    public String a;
    public String c;
    public String d_3;
    public String e;
    public byte[] f;
    public String g;

    public void a(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        f = out.toByteArray();
    }
}
