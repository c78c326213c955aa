/*
 * Binds the card image, the content and name inputs, and the limit label of the input screen onto
 * its activity. Taps on the header's right button go to onRightClick. unbind clears the fields and
 * the listener, works only once, and then lets the base binding unbind.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * 许愿填写页面绑定
 */

public class WishInputActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WishInputActivity target;
    private View viewHeaderRight;

    public WishInputActivity_ViewBinding(final WishInputActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_wish_input_brand, "field 'mIvBrand'", ImageView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_wish_input_content, "field 'mEtContent'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_wish_input_name, "field 'mEtName'", EditText.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_word_count, "field 'mTvLimit'", TextView.class);
        viewHeaderRight = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onRightClick'");
        // The debouncing listener drops rapid repeat taps, which limits repeated confirmation
        // dialogs from one quick double tap.
        viewHeaderRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
    }

    @Override
    public void unbind() {
        WishInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBrand = null;
        target.mEtContent = null;
        target.mEtName = null;
        target.mTvLimit = null;

        // The listener is cleared before the reference is dropped, so the button no longer calls
        // into the activity.
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;

        super.unbind();
    }
}
