/*
 * Bottom sheet dialog with male and female choices; the caller attaches a listener to each, and
 * the dialog does not dismiss itself on a tap.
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
 * 选择性别：男 / 女
 */
public class ChooseGenderDialog extends Dialog {

    public ChooseGenderDialog(Context context) {
        super(context);
        // Must come before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_choose_gender);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width, with height following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnMaleClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_male).setOnClickListener(listener);
    }

    public void setOnFemaleClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_choose_female).setOnClickListener(listener);
    }
}
