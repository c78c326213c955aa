/*
 * Lets the user crop an image. initData loads the file named by the headPath extra, rotated by
 * ImageUtils, into the ClipImageView. The header's right button returns the clipped area as JPEG
 * bytes at quality 100 under the extra "bitmap", which the caller decodes.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.view.clipview.ClipImageView;

import java.io.ByteArrayOutputStream;

public class ClipActivity extends BaseActivity {
    @BindView(R.id.clipiv_src_pic)
    ClipImageView clipImageView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String headPath = getIntent().getStringExtra("headPath");
        Bitmap bitmap = ImageUtils.loadRotatedBitmap(headPath);
        clipImageView.setImageBitmap(bitmap);
    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
        mIvClose.setImageResource(R.mipmap.icon_back_brown);
        mTvTitle.setText("裁剪");
        mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mTvRightTitle.setText("保存");
        mTvRightTitle.setTextSize(12);
        mTvRightTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        // Looks up the same view id that the binding has already assigned to this field.
        clipImageView = findViewById(R.id.clipiv_src_pic);
    }

    @OnClick(R.id.tv_header_right)
    public void onClick(View V) {
        Bitmap bitmap = clipImageView.getClippedBitmap();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The image is compressed in memory rather than written to a file, and the caller receives
        // the bytes directly.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] bitmapByte = output.toByteArray();
        Intent intent = new Intent();
        intent.putExtra("bitmap", bitmapByte);
        setResult(RESULT_OK, intent);
        finish();
    }
}
