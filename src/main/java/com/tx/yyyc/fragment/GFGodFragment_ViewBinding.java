/*
 * ButterKnife binding for GFGodFragment: for each of the seven altar images the constructor finds
 * the view, casts it to ImageView into the fragment's field, keeps it in a local field and
 * attaches a click listener that forwards to the fragment's onClick. unbind reverses this: it
 * nulls the fragment's fields and removes the listeners, so the views no longer reference the
 * fragment.
 */
package com.tx.yyyc.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class GFGodFragment_ViewBinding implements Unbinder {
  private GFGodFragment target;

  /**
   * Kept only so unbind can detach the listeners; the fragment's own fields are nulled separately.
   */
  private View godView;
  private View flower1View;
  private View flower2View;
  private View lazhu1View;
  private View lazhu2View;
  private View gongpinView;
  private View shengshuiView;

  /**
   * target is final because each anonymous listener captures it.
   */
  public GFGodFragment_ViewBinding(final GFGodFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string if the id is absent; castView fails if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_qifu_god, "field 'mIvGod' and method 'onClick'");
    target.mIvGod = Utils.castView(view, R.id.iv_qifu_god, "field 'mIvGod'", ImageView.class);
    godView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not launch two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each image; all seven listeners call
    // the one onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_qifu_flower1, "field 'mIvFlower1' and method 'onClick'");
    target.mIvFlower1 = Utils.castView(view, R.id.iv_qifu_flower1, "field 'mIvFlower1'", ImageView.class);
    flower1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qifu_flower2, "field 'mIvFlower2' and method 'onClick'");
    target.mIvFlower2 = Utils.castView(view, R.id.iv_qifu_flower2, "field 'mIvFlower2'", ImageView.class);
    flower2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qifu_lazhu1, "field 'mIvLaZhu1' and method 'onClick'");
    target.mIvLaZhu1 = Utils.castView(view, R.id.iv_qifu_lazhu1, "field 'mIvLaZhu1'", ImageView.class);
    lazhu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qifu_lazhu2, "field 'mIvLaZhu2' and method 'onClick'");
    target.mIvLaZhu2 = Utils.castView(view, R.id.iv_qifu_lazhu2, "field 'mIvLaZhu2'", ImageView.class);
    lazhu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qifu_gongpin, "field 'mIvGongpin' and method 'onClick'");
    target.mIvGongpin = Utils.castView(view, R.id.iv_qifu_gongpin, "field 'mIvGongpin'", ImageView.class);
    gongpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qifu_shengshui, "field 'mIvShengshui' and method 'onClick'");
    target.mIvShengshui = Utils.castView(view, R.id.iv_qifu_shengshui, "field 'mIvShengshui'", ImageView.class);
    shengshuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GFGodFragment target = this.target;
    // target is cleared right after the check, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGod = null;
    target.mIvFlower1 = null;
    target.mIvFlower2 = null;
    target.mIvLaZhu1 = null;
    target.mIvLaZhu2 = null;
    target.mIvGongpin = null;
    target.mIvShengshui = null;

    // The fragment's fields are already null at this point, so the kept view references are what
    // allow the listeners to be removed.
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
  }
}
