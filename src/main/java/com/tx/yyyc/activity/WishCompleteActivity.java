/*
 * Shows a finished wish card that arrives in the launching intent, and on request renders it into
 * a shareable poster. initView fills in the explanation and a two-page ViewPager whose first page
 * is a placeholder that carries only the card's image. The save button draws the poster on a
 * screen-sized bitmap: the background is stretched to the screen, the card image is centred, and a
 * white rounded card with the wish text and signature sits above it. The poster is then saved to a
 * file and, if a share helper exists, handed to it.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.FileUtils;
import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.PaintUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.adapter.WishPagerAdapter;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 许愿完成界面
 */

public class WishCompleteActivity extends BaseShareActivity {
    @BindView(R.id.viewPager_wish)
    ViewPager mViewPager;
    @BindView(R.id.tv_wish_explain)
    TextView mTvWishExplain;
    @BindView(R.id.layout_wish_container)
    RelativeLayout mLayoutContainer;
    /**
     * Pager data, in order: a placeholder at index 0, then the real card. It is filled in
     * initView.
     */
    private List<WishBrand> wishBrands = new ArrayList<>();
    /**
     * Read from the "wishbrand" extra and dereferenced in initView, so the launching intent must
     * carry that extra, as WishInputActivity's intent does.
     */
    private WishBrand wishBrand;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_complete;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        wishBrand = (WishBrand) getIntent().getSerializableExtra("wishbrand");
    }

    @Override
    public void initView() {
        mTvWishExplain.setText(wishBrand.getExplain());

        mViewPager.setOffscreenPageLimit(3);
        // The negative 50dp margin pulls neighbouring pages into each other. The offscreen limit
        // of 3 keeps both pages alive.
        mViewPager.setPageMargin(-DensityUtils.dp2px(50));
        wishBrands.add(wishBrand);
        WishBrand placeholder = new WishBrand();
        placeholder.setWish_image(wishBrand.getWish_image());
        // Inserting at index 0 makes the real card the second page. Only the image is set on the
        // placeholder.
        wishBrands.add(0, placeholder);
        WishPagerAdapter adapter = new WishPagerAdapter(this, wishBrands);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_back_wish_tree, R.id.tv_save_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_wish_tree:
                // Opens the tree screen as a new activity and leaves this one running.
                Intent intent = new Intent(this, WishTreeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_save_share:
                // 生成分享图片
                int screenWidth = DensityUtils.getScreenWidth();
                int screenHeight = DensityUtils.getScreenHeight();
                // 背景图宽高
                Bitmap wishTreeBg = BitmapFactory.decodeResource(getResources(), R.mipmap.wishtree_share);
                int bgWidth = wishTreeBg.getWidth();
                int bgHeight = wishTreeBg.getHeight();
                // 设置背景图缩放比例
                Matrix matrix = new Matrix();
                // Width and height are scaled separately, so the background fills the screen
                // exactly even when the aspect ratios differ. For example, a 720x1280 image on a
                // 1080x2160 screen scales by 1.5 and 1.6875.
                float scaleWidth = screenWidth * 1.0f / bgWidth;
                float scaleHeight = screenHeight * 1.0f / bgHeight;
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap bitmap = Bitmap.createBitmap(wishTreeBg, 0, 0, bgWidth, bgHeight, matrix, true);
                // 获取愿望牌图片
                int resId = ResourceHelper.getImageResId(this, wishBrand.getWish_image());
                Bitmap brandBitmap = BitmapFactory.decodeResource(getResources(), resId);

                Bitmap saveBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(saveBitmap);
                int brandWidth = brandBitmap.getWidth();
                int brandHeight = brandBitmap.getHeight();
                // 绘制背景图
                canvas.drawBitmap(bitmap, 0, 0, null);
                // 绘制愿望牌
                canvas.drawBitmap(brandBitmap, screenWidth / 2 - brandWidth / 2, screenHeight / 2 - brandHeight / 2, null);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                // 创建文本画笔
                TextPaint contentPaint = new TextPaint();
                contentPaint.setAntiAlias(true);
                contentPaint.setTextSize(DensityUtils.sp2px(16));
                contentPaint.setColor(getResources().getColor(R.color.c_common_new));

                TextPaint namePaint = new TextPaint();
                namePaint.setAntiAlias(true);
                namePaint.setTextSize(DensityUtils.sp2px(12));
                namePaint.setColor(getResources().getColor(R.color.c_common_new));

                String content = wishBrand.getWish_content();
                String name = '\u2014' + wishBrand.getWish_username();
                // 设置内容换行宽度
                int lineWidth = screenWidth - DensityUtils.dp2px(120);
                // 内容
                StaticLayout contentLayout = new StaticLayout(content, contentPaint, lineWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
                // 作者名字
                StaticLayout nameLayout = new StaticLayout(name, namePaint, lineWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);

                // 绘制愿望卡片背景
                float top = screenHeight / 2 - brandHeight / 2 - contentLayout.getHeight() - nameLayout.getHeight() - DensityUtils.dp2px(40);
                float radius = DensityUtils.sp2px(5);
                int margin = DensityUtils.dp2px(50);
                int padding = DensityUtils.dp2px(10);
                canvas.drawRoundRect(new RectF(margin, top, screenWidth - margin,
                        top + contentLayout.getHeight() + nameLayout.getHeight() + padding * 2), radius, radius, paint);
                // 绘制愿望内容
                canvas.translate(margin + padding, top + padding);
                contentLayout.draw(canvas);
                // 绘制愿望作者
                float nameWidth = PaintUtils.getTextWidth(name, namePaint);
                // A name wider than the wrap width minus padding is treated as wrapping: it is
                // drawn left-aligned, indented by one more padding. Otherwise its absolute x works
                // out to screenWidth minus 60dp minus nameWidth, which puts its right end 10dp
                // inside the card. For example, a 1080px screen at density 3 with a 500px name
                // gives x = 400px. In both branches the origin also moves down by the content
                // height.
                if (nameWidth > lineWidth - padding) {
                    // 占两行,从左往右绘制
                    canvas.translate(padding, contentLayout.getHeight());
                } else {
                    // 占一行，从整个卡片右下角绘制
                    canvas.translate(screenWidth - DensityUtils.dp2px(60) - nameWidth - margin - padding, contentLayout.getHeight());
                }
                nameLayout.draw(canvas);

                // The poster is saved before any sharing, and the toast shows the absolute path of
                // the saved file.
                File file = FileUtils.saveBitmap(WishCompleteActivity.this, saveBitmap);
                ToastUtils.show("图片已保存到" + file.getAbsolutePath());

                // Without a share helper the file is still saved, and only the sharing step is
                // skipped.
                if (shareHelper != null) {
                    shareHelper.setShareImage(saveBitmap, file.getAbsolutePath());
                    shareHelper.share();
                }
                break;
            default:break;
        }
    }

}
