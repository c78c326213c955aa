/*
 * Builds its list in code: one centred TextView per string resource in ITEMS, stacked in a
 * vertical LinearLayout, with the window pinned to the bottom. A click hands that item's localized
 * text to the callback. The dialog does not dismiss itself, so the callback decides when it
 * closes.
 */
package com.dh.mysharelib.share;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.mysharelib.R;
import com.dh.mysharelib.callback.ItemSelectCallback;

/**
 * 选择分享平台的对话框：点击一项，把该项的文字交给 ItemSelectCallback
 */
public class ShareDialog extends Dialog {

    private static final int[] ITEMS = {R.string.wx, R.string.wx_friends, R.string.sina_wb, R.string.qq, R.string.qzone};

    private ItemSelectCallback<String> itemSelectCallback;

    public ShareDialog(Activity activity) {
        super(activity);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 14 dp converted to pixels and truncated by the int cast.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        for (int resId : ITEMS) {
            final String label = activity.getString(resId);
            TextView item = new TextView(activity);
            item.setText(label);
            // setTextSize(float) takes its value in sp.
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check here, so setItemSelectCallback must be called before
                    // any item can be clicked.
                    itemSelectCallback.onItemSelected(label);
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setItemSelectCallback(ItemSelectCallback<String> itemSelectCallback) {
        this.itemSelectCallback = itemSelectCallback;
    }
}
