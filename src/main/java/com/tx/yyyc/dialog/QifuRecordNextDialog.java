/*
 * Confirmation dialog whose image, hint and two buttons are all set by the caller; neither button
 * closes the dialog unless its listener does.
 */
package com.tx.yyyc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tx.yyyc.R;
import com.tx.yyyc.helper.ResourceHelper;

/**
 * 祈福 / 许愿前的确认：神像（可隐藏）、提示语、"我再想想"和"确定"
 */
public class QifuRecordNextDialog extends Dialog {

    private ImageView mIvGod;
    private TextView mTvHint;

    public QifuRecordNextDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qifu_record_next);
        mIvGod = findViewById(R.id.iv_dialog_god);
        mTvHint = findViewById(R.id.tv_dialog_hint);
    }

    // imageName 是图片资源名
    public void setGodImage(String imageName) {
        // ResourceHelper turns the name into a drawable id before it is set on the view.
        mIvGod.setImageResource(ResourceHelper.getImageResId(getContext(), imageName));
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; GONE also frees the image's space, leaving a
     * text-only prompt.
     */
    public void setImageVisibility(int visibility) {
        mIvGod.setVisibility(visibility);
    }

    public void setHintText(String hint) {
        mTvHint.setText(hint);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(listener);
    }

    /**
     * The 我再想想 button; the listener above belongs to 确定.
     */
    public void setOnThinkClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_think).setOnClickListener(listener);
    }
}
