/*
 * Binds the wish tree screen's views to a WishTreeActivity. Eleven views are looked up, cast to
 * ImageView and stored in the activity's fields, and two more views are wired only for clicks. All
 * thirteen click listeners forward to the single target.onClick(View), so that method must tell
 * the views apart by the View it receives. Each bound view is also kept in this object so that
 * unbind() can detach its listener. The constructor runs the base binding first, and unbind()
 * clears this class's bindings before handing over to the base.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * Holds the activity until unbind(), so a second unbind can be detected, and keeps the thirteen
 * clickable views only so their listeners can be removed later.
 */
public class WishTreeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WishTreeActivity target;
    /**
     * The view fields are named after the layout ids, not after the activity fields; for example,
     * viewNvhaichengzhang holds the same view the activity receives as mIvChue2.
     */
    private View viewAiqing;
    private View viewNvhaichengzhang;
    private View viewAiqing2;
    private View viewBisheng;
    private View viewCaiyun;
    private View viewChue;
    private View viewHongyun1;
    private View viewNanhaichengzhang;
    private View viewPingan;
    private View viewShiye1;
    private View viewXueyechengjiu;
    private View viewMyWish;
    private View viewGoWish;

    /**
     * super(target, source) binds whatever the base class declares before this class touches the
     * layout. findRequiredView throws an IllegalStateException naming the field and method if an
     * id is absent from source, and castView throws if the view is not an ImageView. A layout
     * missing any of these ids therefore fails here, not later on first use.
     */
    public WishTreeActivity_ViewBinding(final WishTreeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_aiqing, "field 'mIvAiqing' and method 'onClick'");
        target.mIvAiqing = Utils.castView(view, R.id.iv_wish_tree_aiqing, "field 'mIvAiqing'", ImageView.class);
        viewAiqing = view;
        // DebouncingOnClickListener drops a click that arrives before the reset it posted to the
        // main thread for an earlier click has run, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_aiqing2, "field 'mIvAiqing2' and method 'onClick'");
        target.mIvAiqing2 = Utils.castView(view, R.id.iv_wish_tree_aiqing2, "field 'mIvAiqing2'", ImageView.class);
        viewAiqing2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_bisheng, "field 'mIvBisheng' and method 'onClick'");
        target.mIvBisheng = Utils.castView(view, R.id.iv_wish_tree_bisheng, "field 'mIvBisheng'", ImageView.class);
        viewBisheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_caiyun, "field 'mIvCaiyun' and method 'onClick'");
        target.mIvCaiyun = Utils.castView(view, R.id.iv_wish_tree_caiyun, "field 'mIvCaiyun'", ImageView.class);
        viewCaiyun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_chue, "field 'mIvChue' and method 'onClick'");
        target.mIvChue = Utils.castView(view, R.id.iv_wish_tree_chue, "field 'mIvChue'", ImageView.class);
        viewChue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nvhaichengzhang view fills the activity field mIvChue2, so code in the activity
        // reaches this image under that name.
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_nvhaichengzhang, "field 'mIvChue2' and method 'onClick'");
        target.mIvChue2 = Utils.castView(view, R.id.iv_wish_tree_nvhaichengzhang, "field 'mIvChue2'", ImageView.class);
        viewNvhaichengzhang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_hongyun1, "field 'mIvHongyun1' and method 'onClick'");
        target.mIvHongyun1 = Utils.castView(view, R.id.iv_wish_tree_hongyun1, "field 'mIvHongyun1'", ImageView.class);
        viewHongyun1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The nanhaichengzhang view fills the activity field mIvHongyun2.
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_nanhaichengzhang, "field 'mIvHongyun2' and method 'onClick'");
        target.mIvHongyun2 = Utils.castView(view, R.id.iv_wish_tree_nanhaichengzhang, "field 'mIvHongyun2'", ImageView.class);
        viewNanhaichengzhang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_pingan, "field 'mIvPingan' and method 'onClick'");
        target.mIvPingan = Utils.castView(view, R.id.iv_wish_tree_pingan, "field 'mIvPingan'", ImageView.class);
        viewPingan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_shiye1, "field 'mIvShiye1' and method 'onClick'");
        target.mIvShiye1 = Utils.castView(view, R.id.iv_wish_tree_shiye1, "field 'mIvShiye1'", ImageView.class);
        viewShiye1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The xueyechengjiu view fills the activity field mIvShiye2.
        view = Utils.findRequiredView(source, R.id.iv_wish_tree_xueyechengjiu, "field 'mIvShiye2' and method 'onClick'");
        target.mIvShiye2 = Utils.castView(view, R.id.iv_wish_tree_xueyechengjiu, "field 'mIvShiye2'", ImageView.class);
        viewXueyechengjiu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two text ids are bound only for clicks; no activity field receives them, so the
        // description string names just the method.
        view = Utils.findRequiredView(source, R.id.tv_my_wish, "method 'onClick'");
        viewMyWish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_wish, "method 'onClick'");
        viewGoWish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reading and nulling target first makes a second call throw "Bindings already cleared."
     * instead of running the teardown twice. The activity's image fields are nulled, and then each
     * stored view loses its listener and is dropped, so neither the views nor this binding keep
     * the activity reachable. super.unbind() runs last to clear the base class's bindings.
     */
    @Override
    public void unbind() {
        WishTreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvAiqing = null;
        target.mIvAiqing2 = null;
        target.mIvBisheng = null;
        target.mIvCaiyun = null;
        target.mIvChue = null;
        target.mIvChue2 = null;
        target.mIvHongyun1 = null;
        target.mIvHongyun2 = null;
        target.mIvPingan = null;
        target.mIvShiye1 = null;
        target.mIvShiye2 = null;
        viewAiqing.setOnClickListener(null);
        viewAiqing = null;
        viewAiqing2.setOnClickListener(null);
        viewAiqing2 = null;
        viewBisheng.setOnClickListener(null);
        viewBisheng = null;
        viewCaiyun.setOnClickListener(null);
        viewCaiyun = null;
        viewChue.setOnClickListener(null);
        viewChue = null;
        viewNvhaichengzhang.setOnClickListener(null);
        viewNvhaichengzhang = null;
        viewHongyun1.setOnClickListener(null);
        viewHongyun1 = null;
        viewNanhaichengzhang.setOnClickListener(null);
        viewNanhaichengzhang = null;
        viewPingan.setOnClickListener(null);
        viewPingan = null;
        viewShiye1.setOnClickListener(null);
        viewShiye1 = null;
        viewXueyechengjiu.setOnClickListener(null);
        viewXueyechengjiu = null;
        viewMyWish.setOnClickListener(null);
        viewMyWish = null;
        viewGoWish.setOnClickListener(null);
        viewGoWish = null;

        super.unbind();
    }
}
