/*
 * Dialog that only displays one wish: setWish fills the content view and the signer view, and the
 * dialog sets no listeners.
 */
package com.tx.yyyc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.tx.yyyc.R;

/**
 * 许愿树上已挂的愿望：内容和许愿人
 */
public class WishTreeDialog extends Dialog {

    private TextView mTvContent;
    private TextView mTvUsername;

    public WishTreeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wish_tree);
        mTvContent = findViewById(R.id.tv_dialog_wish_content);
        mTvUsername = findViewById(R.id.tv_dialog_wish_username);
    }

    public void setWish(String content, String username) {
        mTvContent.setText(content);
        // Prefixed with a dash as a signature line: "abc" shows as "—abc", and a null username
        // shows as "—null".
        mTvUsername.setText("—" + username);
    }
}
