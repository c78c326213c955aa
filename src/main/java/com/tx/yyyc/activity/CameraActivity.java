/*
 * Runs a full-screen photo screen on the legacy android.hardware.Camera API and returns the saved
 * photo to the caller. The SurfaceView callbacks, onResume and onPause open, configure and release
 * the one camera field, and startPreview sets canCapture once a preview is running. A shutter tap
 * either captures at once or starts a one-second countdown thread whose ticks reach the
 * main-thread handler, which captures at zero. The picture callback rotates, scales and crops the
 * JPEG, writes it under the app's DCIM files folder and finishes with its path, width and height.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.R;
import com.tx.yyyc.helper.CameraHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.frameLayout_surfaceView)
    FrameLayout mLayoutSurface;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;

    /**
     * Height the rotated photo is scaled to at full screen width; configureCamera sets it from the
     * aspect ratio of the chosen picture size.
     */
    private int pictureHeight;//自定义相机的显示高度
    private int screenWidth;
    private int screenHeight;
    /**
     * Plus a further 44 dp, this is the y origin of the square crop when ratioMode is 1.
     */
    private int previewTop;
    /**
     * When 1, the photo is cropped to a screenWidth square; any other value keeps the top part,
     * with its height capped at 4:3.
     */
    private int ratioMode;
    private int bottomHeight;
    /**
     * Seconds left before an automatic capture, where 0 means the shutter captures at once. The
     * countdown thread decrements it and the handler reads it.
     */
    private int countdown;
    /**
     * Set while a countdown runs and cleared by the handler when the capture fires or the thread
     * is interrupted.
     */
    private boolean isShooting;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Goes 0 off, 1 torch, 2 auto. back cycles it, and onClick applies it to the camera before an
     * immediate capture.
     */
    private int flashMode = 0;//初始变量无闪光灯
    private boolean canCapture = false; // 标记相机是否已初始化完成，可以开始拍照
    private int cameraId = 0;   // 0表示后置摄像头，1为前置摄像头

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // mIvClose serves as the flash toggle on this screen; its icon starts in the off state to
        // match flashMode 0.
        mIvClose.setImageResource(R.mipmap.icon_lightning_off);
        surfaceHolder = mSurfaceView.getHolder();
        // Registers this activity so that surface creation, changes and destruction drive
        // startPreview and releaseCamera.
        surfaceHolder.addCallback(this);
        screenWidth = DensityUtils.getScreenWidth(this);
        screenHeight = DensityUtils.getScreenHeight(this);
        bottomHeight = (int) getResources().getDimension(R.dimen.d_camera_bottom_height);
        // Vertical offset of the square frame. For example, a 1080x1920 screen with a 300 px
        // bottom bar and 44 dp = 132 px gives (1920 - 1080 - 300 - 132) / 2 = 204.
        previewTop = (screenHeight - screenWidth - bottomHeight - DensityUtils.dpToPx(this, 44.0F)) / 2;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If onResume could not open the camera, camera is still null and startPreview returns
        // without doing anything.
        startPreview(camera, holder);
    }

    /**
     * 当surfaceView的尺寸发生改变时触发
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped before configureCamera sets the preview size and orientation
        // again. Without an open camera there is no preview to restart.
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        startPreview(camera, holder);
    }

    /**
     * 当surfaceView关闭时触发
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Destroying the surface also frees the camera; onResume then sees null and reopens it.
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing sets camera to null, which is the condition onResume checks before reopening.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // camera is null after onPause or on first start. If opening fails it stays null and no
        // preview starts.
        if (camera == null) {
            camera = openCamera(cameraId);
            // surfaceHolder is assigned in initView; surfaceCreated and surfaceChanged also start
            // the preview once the surface exists.
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @OnClick({R.id.camera_frontback, R.id.iv_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_frontback:
                switchCamera();
                break;
            case R.id.iv_camera:
                // canCapture is false until a preview starts and is cleared after every accepted
                // tap, so further taps are ignored until startPreview runs again.
                if (canCapture) {
                    if (countdown == 0) {
                        // The stored flash mode is written to the camera just before this
                        // immediate capture.
                        switch (flashMode) {
                            case 0: // 常闭
                                CameraHelper.getInstance().setFlashOff(camera);
                                break;
                            case 1: // 常开
                                CameraHelper.getInstance().setFlashTorch(camera);
                                break;
                            case 2: // 自动
                                CameraHelper.getInstance().setFlashAuto(camera);
                                break;
                        }
                        takePicture();
                    } else {
                        isShooting = true;
                        // Runs on a worker thread and decrements once per second, posting message
                        // 0 after each tick so the main-thread handler can capture at zero; an
                        // interrupt posts message 2 instead.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                while (countdown > 0) {
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        handler.sendEmptyMessage(2);
                                        return;
                                    }
                                    countdown--;
                                    handler.sendEmptyMessage(0);
                                }
                            }
                        }).start();
                    }
                    canCapture = false;
                }
                break;
        }
    }

    /**
     * 拍摄照片
     */
    private void takePicture() {
        // Only the JPEG callback is supplied; the shutter and raw callbacks are null.
        camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        canCapture = false;
                        // Decodes the full JPEG. adjustBitmap then corrects its orientation for
                        // the current cameraId, and the result is scaled to screenWidth x
                        // pictureHeight.
                        Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                        //将保存下来的图片相机角度等因素导致图片方向不对，矫正
                        Bitmap bmp = Bitmap.createScaledBitmap(CameraHelper.getInstance().adjustBitmap(cameraId, source), screenWidth, pictureHeight, true);
                        //裁剪图片成正方形
                        if (ratioMode == 1) {
                            // Square crop whose y origin is previewTop plus 44 dp; for example, at
                            // 1080 px wide and density 3 it is 1080x1080 starting at 204 + 132 =
                            // 336.
                            bmp = Bitmap.createBitmap(bmp, 0, previewTop + DensityUtils.dpToPx(CameraActivity.this, 44.0F), screenWidth, screenWidth);
                        } else {
                            int height = bmp.getHeight();
                            // Caps the height at 4:3 of the width, for example 1080 * 4 / 3 =
                            // 1440; a shorter bitmap keeps its own height.
                            if (height >= screenWidth * 4 / 3) {
                                height = screenWidth * 4 / 3;
                            }
                            bmp = Bitmap.createBitmap(bmp, 0, 0, screenWidth, height);
                        }
                        String dir = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath();
                        // The file is named by the current time in milliseconds and stored in the
                        // app-specific DCIM folder.
                        String fileName = System.currentTimeMillis() + ".jpeg";
                        String filePath = dir + File.separator + fileName;
                        ImageUtils.saveBitmap(MyApplication.getInstance(), bmp, filePath, 100);
                        // Read before bmp is recycled and set to null, so the height is still
                        // available for the result.
                        int savedHeight = bmp.getHeight();
                        if (!source.isRecycled()) {
                            source.recycle();
                        }
                        if (!bmp.isRecycled()) {
                            bmp.recycle();
                            bmp = null;
                        }

                        // The caller receives the file path and the saved pixel size under
                        // IMG_PATH, PIC_WIDTH and PIC_HEIGHT.
                        Intent intent = new Intent();
                        intent.putExtra("IMG_PATH", filePath);
                        intent.putExtra("PIC_WIDTH", screenWidth);
                        intent.putExtra("PIC_HEIGHT", savedHeight);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
        );
    }

    /**
     * 切换闪光灯模式
     */
    @Override
    public void back(View view) {
        // Flash is not offered on camera 1; a toast is shown instead and flashMode stays
        // unchanged.
        if (cameraId == 1) {
            ToastUtils.showToast(R.string.s_switch_background_lighting);
            return;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Cycles off, torch, auto and back to off, updating both the camera parameters and the
        // icon at each step.
        switch (flashMode) {
            case 0:
                flashMode = 1;
                mIvClose.setImageResource(R.mipmap.icon_lightning);
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                break;
            case 1:
                flashMode = 2;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                camera.setParameters(parameters);
                mIvClose.setImageResource(R.mipmap.icon_lightning_auto);
                break;
            case 2:
                flashMode = 0;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                mIvClose.setImageResource(R.mipmap.icon_lightning_off);
                break;
        }
    }

    /**
     * 关闭相机页面
     */
    @OnClick(R.id.tv_cancel)
    public void cancel(View view) {
        finish();
    }

    /**
     * 开始预览
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Order: parameters, display, orientation, then start. canCapture turns true only when all
        // succeed; an IOException, or a camera that could not be opened, leaves it unchanged.
        if (camera == null) {
            return;
        }
        try {
            configureCamera(camera);
            camera.setPreviewDisplay(holder);
            CameraHelper.getInstance().setCameraDisplayOrientation(this, cameraId, camera);
            camera.startPreview();
            canCapture = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置相机信息
     */
    private void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only when the device lists it; otherwise the default
        // focus mode stays.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // The helper picks both the preview size and the picture size from their supported lists,
        // each time with the argument 800; the picture size then determines pictureHeight.
        Camera.Size bestPreviewSize = CameraHelper.getInstance().pickPreviewSize(parameters.getSupportedPreviewSizes(), 800);
        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        Camera.Size bestPictureSize = CameraHelper.getInstance().pickPreviewSize(parameters.getSupportedPictureSizes(), 800);
        parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        camera.setParameters(parameters);
        // Treats the picture width as the long side once rotated to portrait. For example,
        // 1280x960 on a 1080 px wide screen gives 1080 * 1280 / 960 = 1440.
        pictureHeight = screenWidth * bestPictureSize.width / bestPictureSize.height;
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (camera != null) {
            // Clears any preview callback before stopping and releasing; setting the field to null
            // marks the camera as closed for onResume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 根据cameraId开启相机
     */
    private Camera openCamera(int cameraId) {
        Camera c = null;
        try {
            // Camera.open throws if the camera is unavailable. The exception is swallowed and null
            // is returned, which startPreview treats as no camera.
            c = Camera.open(cameraId);
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * 切换前后置摄像头
     */
    public void switchCamera() {
        releaseCamera();
        // Moves to the next camera index and wraps: with two cameras it goes 0 to 1 to 0, and with
        // one it stays 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        camera = openCamera(cameraId);
        if (surfaceHolder != null) {
            startPreview(camera, surfaceHolder);
        }
    }

    /**
     * Created during construction on the main thread, so messages from the countdown thread are
     * handled there, where takePicture can touch the camera and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if(countdown > 0){

                    }
                    try {
                        // Message 0 arrives after every tick, but the capture fires only on the
                        // tick that brings countdown to 0.
                        if (countdown == 0) {
                            takePicture();
                            isShooting = false;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 2:
                    // Posted when the countdown thread is interrupted; it ends the countdown
                    // without a capture.
                    isShooting = false;
                    break;
            }
        }
    };
}
