/*
 * Binds ImageCropActivity's views. The parent binding handles the title bar, then the crop view is
 * looked up as a required view and clicks on the header's right view go through a debouncing
 * listener to the activity's onClick. unbind reverses this once, and a second call throws.
 */
package com.tx.yyyc.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.tx.yyyc.R;

public class ImageCropActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImageCropActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View viewHeaderRight;

    public ImageCropActivity_ViewBinding(final ImageCropActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        // The description string names the method in the error raised when the id is missing from
        // the layout.
        View view = Utils.findRequiredView(source, R.id.layout_header_right, "method 'onClick'");
        viewHeaderRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImageCropActivity target = this.target;
        // Clearing target below makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropImageView = null;

        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;

        // The subclass clears its own bindings before the parent clears the title bar.
        super.unbind();
    }
}
