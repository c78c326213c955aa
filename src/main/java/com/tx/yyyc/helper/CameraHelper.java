/*
 * Stateless camera helpers behind a lazily created shared instance, all using the
 * android.hardware.Camera API. The three flash setters funnel into one checked setFlashMode, while
 * preview orientation and photo correction both read the camera's mounting angle from CameraInfo
 * so that the preview and the saved bitmap match.
 */
package com.tx.yyyc.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * 相机工具：预览方向、预览/拍照尺寸、闪光灯模式、照片方向矫正
 */
public class CameraHelper {

    private static CameraHelper instance;

    public static CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    // 闪光灯常闭
    public void setFlashOff(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    // 闪光灯常开
    public void setFlashTorch(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    // 闪光灯自动
    public void setFlashAuto(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_AUTO);
    }

    // 只在相机支持该模式且当前不是该模式时设置（没有闪光灯的相机设置会失败）
    private void setFlashMode(Camera camera, String mode) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Null modes means the camera reports no flash; skipping an unchanged mode also avoids an
        // extra setParameters call.
        if (modes != null && modes.contains(mode) && !mode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 按屏幕方向和摄像头安装角度设置预览方向（前置摄像头预览是镜像的）
     */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // Converts the display rotation to degrees; ROTATION_0 keeps the default 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, mirrored: mount 270 and display 90 give (360 - 0) % 360 = 0.
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Back camera: mount 90 and display 0 give 90; adding 360 keeps the result
            // non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * 选宽度（相机尺寸是横向的长边）最接近 target 的尺寸
     */
    public Camera.Size pickPreviewSize(List<Camera.Size> sizes, int target) {
        // sizes must be non-empty, or get(0) throws.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Strict less-than keeps the earlier size on a tie: target 1500 with widths 1280 and
            // 1720, both 220 away, keeps 1280.
            if (Math.abs(size.width - target) < Math.abs(best.width - target)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * 按摄像头安装角度把照片转正，前置摄像头再水平翻转，与预览一致
     */
    public Bitmap adjustBitmap(int cameraId, Bitmap source) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Applied after the rotation, so the mirror runs along the rotated image's x axis.
            matrix.postScale(-1, 1);
        }
        // true turns on filtering, which smooths the result when it is rotated.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
