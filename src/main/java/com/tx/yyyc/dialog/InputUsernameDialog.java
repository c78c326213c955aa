/*
 * Nickname dialog: setUsername pre-fills the field, the caller's confirm listener reads
 * getUsername, and nothing here validates the text or dismisses on confirm.
 */
package com.tx.yyyc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.tx.yyyc.R;

/**
 * 输入昵称；确定按钮的处理由调用方设置
 */
public class InputUsernameDialog extends Dialog {

    private EditText mEtUsername;

    public InputUsernameDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_username);
        mEtUsername = findViewById(R.id.et_dialog_username);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_username_confirm).setOnClickListener(listener);
    }

    public String getUsername() {
        // Trimmed, so "  abc " returns "abc" and input of only spaces returns an empty string.
        return mEtUsername.getText().toString().trim();
    }

    public void setUsername(String username) {
        mEtUsername.setText(username);
        // Puts the cursor after the last char, so typing appends to the pre-filled name.
        mEtUsername.setSelection(mEtUsername.getText().length());
    }
}
