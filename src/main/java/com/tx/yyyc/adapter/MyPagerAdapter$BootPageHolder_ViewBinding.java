/*
 * Wires the eight altar image views of one pager page into the holder's fields and routes a click
 * on any of them to the holder's single onClick. Each view is also kept here so that unbind can
 * detach its listener. The constructor looks every view up and throws if one is missing. Unbind
 * then clears the fields and listeners, and it can run only once.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class MyPagerAdapter$BootPageHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is the marker that the bindings were cleared.
     */
    private MyPagerAdapter.BootPageHolder target;

    /**
     * These view fields exist only so that unbind can remove the listener set on each view.
     */
    private View godView;

    private View flower1View;

    private View flower2View;

    private View lazhu1View;

    private View lazhu2View;

    private View gongpinView;

    private View shengshuiView;

    private View xiangtanView;

    public MyPagerAdapter$BootPageHolder_ViewBinding(final MyPagerAdapter.BootPageHolder target,
                                                     View source) {
        this.target = target;
        // Reused for each of the eight lookups in turn.
        View view;
        // findRequiredView throws if the id is absent from source. The quoted text names the field
        // and click method in that error.
        view = Utils.findRequiredView(source, R.id.iv_qifu_god, "field 'mIvGod' and method 'onClick'");
        // castView throws if the found view is not an ImageView.
        target.mIvGod = Utils.castView(view, R.id.iv_qifu_god, "field 'mIvGod'", ImageView.class);
        godView = view;
        // The debouncing listener drops a tap that comes too soon after another, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Both flower views share the one onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_qifu_flower1, "field 'mIvFlower1' and method 'onClick'");
        target.mIvFlower1 = Utils.castView(view, R.id.iv_qifu_flower1, "field 'mIvFlower1'",
                ImageView.class);
        flower1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qifu_flower2, "field 'mIvFlower2' and method 'onClick'");
        target.mIvFlower2 = Utils.castView(view, R.id.iv_qifu_flower2, "field 'mIvFlower2'",
                ImageView.class);
        flower2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two candle views are wired the same way and are also told apart only by id.
        view = Utils.findRequiredView(source, R.id.iv_qifu_lazhu1, "field 'mIvLaZhu1' and method 'onClick'");
        target.mIvLaZhu1 = Utils.castView(view, R.id.iv_qifu_lazhu1, "field 'mIvLaZhu1'",
                ImageView.class);
        lazhu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qifu_lazhu2, "field 'mIvLaZhu2' and method 'onClick'");
        target.mIvLaZhu2 = Utils.castView(view, R.id.iv_qifu_lazhu2, "field 'mIvLaZhu2'",
                ImageView.class);
        lazhu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The offering, water cup and incense views follow the same pattern: look up, cast, keep,
        // listen.
        view = Utils.findRequiredView(source, R.id.iv_qifu_gongpin, "field 'mIvGongpin' and method 'onClick'");
        target.mIvGongpin = Utils.castView(view, R.id.iv_qifu_gongpin, "field 'mIvGongpin'",
                ImageView.class);
        gongpinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qifu_shengshui, "field 'mIvShengshui' and method 'onClick'");
        target.mIvShengshui = Utils.castView(view, R.id.iv_qifu_shengshui, "field 'mIvShengshui'",
                ImageView.class);
        shengshuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qifu_xiangtan, "field 'mIvXiangTan' and method 'onClick'");
        target.mIvXiangTan = Utils.castView(view, R.id.iv_qifu_xiangtan, "field 'mIvXiangTan'",
                ImageView.class);
        xiangtanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyPagerAdapter.BootPageHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes the repeat check above work.
        this.target = null;
        target.mIvGod = null;
        target.mIvFlower1 = null;
        target.mIvFlower2 = null;
        target.mIvLaZhu1 = null;
        target.mIvLaZhu2 = null;
        target.mIvGongpin = null;
        target.mIvShengshui = null;
        target.mIvXiangTan = null;

        // Removing each listener drops its reference to the holder, so views that outlive the
        // binding no longer keep it.
        godView.setOnClickListener(null);
        godView = null;
        flower1View.setOnClickListener(null);
        flower1View = null;
        flower2View.setOnClickListener(null);
        flower2View = null;
        lazhu1View.setOnClickListener(null);
        lazhu1View = null;
        lazhu2View.setOnClickListener(null);
        lazhu2View = null;
        gongpinView.setOnClickListener(null);
        gongpinView = null;
        shengshuiView.setOnClickListener(null);
        shengshuiView = null;
        xiangtanView.setOnClickListener(null);
        xiangtanView = null;
    }
}
