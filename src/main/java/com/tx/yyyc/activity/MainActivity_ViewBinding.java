/*
 * Binds MainActivity's three tab radio buttons to its fields and routes their clicks to the one
 * onClick, which tells them apart by view id. The parent binding handles the title bar. Each click
 * passes through a debouncing listener. unbind reverses the work in a fixed order: it clears the
 * fields, detaches the listeners and then calls the parent. It works only once, and a second call
 * throws.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View viewGuideYunshi;
    private View viewGuideQifu;
    private View viewGuideCs;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // The description names the field and method in the error raised if the id is absent from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.guide_yunshi, "field 'mGuideYunshi' and method 'onClick'");
        // castView checks that the found view really is a RadioButton before it is assigned.
        target.mGuideYunshi = Utils.castView(view, R.id.guide_yunshi, "field 'mGuideYunshi'", RadioButton.class);
        viewGuideYunshi = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local variable is reused for each button, so the fields above hold the views needed
        // later.
        view = Utils.findRequiredView(source, R.id.guide_qifu, "field 'mGuideZixun' and method 'onClick'");
        target.mGuideZixun = Utils.castView(view, R.id.guide_qifu, "field 'mGuideZixun'", RadioButton.class);
        viewGuideQifu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_cs, "field 'mGuideCs' and method 'onClick'");
        target.mGuideCs = Utils.castView(view, R.id.guide_cs, "field 'mGuideCs'", RadioButton.class);
        viewGuideCs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat unbind fail at the check above.
        this.target = null;

        target.mGuideYunshi = null;
        target.mGuideZixun = null;
        target.mGuideCs = null;

        // Listeners are removed so the buttons no longer call into the activity after unbinding.
        viewGuideYunshi.setOnClickListener(null);
        viewGuideYunshi = null;
        viewGuideQifu.setOnClickListener(null);
        viewGuideQifu = null;
        viewGuideCs.setOnClickListener(null);
        viewGuideCs = null;

        // The parent binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
