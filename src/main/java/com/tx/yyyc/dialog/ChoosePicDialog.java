/*
 * Bottom sheet offering camera, album and cancel; each button runs only the listener the caller
 * passes, so even cancel closes the dialog only if that listener dismisses it.
 */
package com.tx.yyyc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tx.yyyc.R;

/**
 * 选择头像来源：拍照 / 相册 / 取消
 */
public class ChoosePicDialog extends Dialog {

    public ChoosePicDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_pic);
        // Anchored to the bottom edge and stretched to full width by the next line.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_camera).setOnClickListener(listener);
    }

    public void setOnPhotoClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_photo).setOnClickListener(listener);
    }

    /**
     * Until this is set, tapping cancel does nothing, though the back key still cancels the dialog
     * as usual.
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_cancel).setOnClickListener(listener);
    }
}
