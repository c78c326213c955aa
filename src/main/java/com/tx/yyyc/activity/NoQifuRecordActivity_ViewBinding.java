/*
 * Wires the god-list button of NoQifuRecordActivity to its onClick through a debouncing listener,
 * on top of the base activity binding, and removes that listener in unbind. A second unbind
 * throws, because target is cleared on the first.
 */
package com.tx.yyyc.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class NoQifuRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NoQifuRecordActivity target;

    private View toShenmingView;

    public NoQifuRecordActivity_ViewBinding(final NoQifuRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws an exception naming the onClick method if the layout lacks this view.
        toShenmingView = Utils.findRequiredView(source, R.id.tv_to_shenming, "method 'onClick'");
        toShenmingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        toShenmingView.setOnClickListener(null);
        toShenmingView = null;

        super.unbind();
    }
}
