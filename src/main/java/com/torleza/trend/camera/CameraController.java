/*
 * Drives the device camera through the legacy android.hardware.Camera API as one shared instance.
 * The expected order is open, then startPreview on a surface, then takePicture, with release when
 * the surface goes away. A capture decodes the JPEG bytes, rotates them for the camera id and
 * saves them with PictureSaver. On success it stores the bitmap in MyApplication.screenBitmap,
 * then starts CroppedActivity with the crop type and finishes the calling activity. A failed save
 * restarts the preview instead. State such as previewing, cameraId and context persists across
 * calls because the instance does.
 */
package com.torleza.trend.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.torleza.trend.activity.search.CroppedActivity;
import com.torleza.trend.application.MyApplication;

import java.io.File;
import java.util.List;

public class CameraController {
    private static CameraController instance;
    public interface OpenCallback {
        public void onOpened();
    }
    private Camera camera;
    private String logTag = "9527";
    private Camera.Parameters parameters;
    /**
     * Tracks whether a preview is running; takePicture does nothing while it is false.
     */
    private boolean previewing = false;
    /**
     * A value of -1 means no preview has been configured; release resets it to -1.
     */
    private float aspectRatio = -1;
    boolean flashEnabled = false;
    /**
     * A static field, so each getInstanceWithType call replaces it for every user of the
     * singleton; getInstance leaves it unchanged.
     */
    private static String cropType = "";

    private CameraController() {
    }

    /**
     * 获取对象实例。
     *
     * @return instance
     */
    public synchronized static CameraController getInstanceWithType(String type) {
        // The type is overwritten even when the instance already exists.
        cropType = type;
        if (instance == null) {
            instance = new CameraController();
        }

        return instance;
    }

    /**
     * 获取对象实例。
     *
     * @return instance
     */
    public synchronized static CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }

        return instance;
    }

    /**
     * Passed to BitmapRotator so captured images are rotated for the opened camera.
     */
    private int cameraId = 0;

    /**
     * 打开相机。
     *
     * @param id int id
     */
    public void open(OpenCallback openCallback, boolean flashEnabled, int id) {
        try {
            // The callback must also be a Context. Otherwise the cast throws ClassCastException,
            // which is caught, so the camera is not opened and onOpened is never called.
            this.context = (Context)openCallback;
            this.cameraId = id;
            this.flashEnabled = flashEnabled;
            // If Camera.open fails, for example because the camera is in use, the exception is
            // caught and onOpened is skipped.
            camera = Camera.open(id);
            openCallback.onOpened();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used for the package manager, PictureSaver and starting CroppedActivity;
     * launchCroppedActivity also casts it to Activity.
     */
    Context context;

    /**
     * 开始预览
     *
     * @param sHolder SurfaceHolder
     */
    @SuppressWarnings("deprecation")
    public void startPreview(final SurfaceHolder sHolder, final float aspectRatio) {

        Log.e(logTag, "doStartPreview...");
        try {
            // A running preview is stopped first so the new parameters can be applied before it
            // restarts.
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }

            // If open has not succeeded, nothing is configured and previewing stays false.
            if (camera != null) {
                parameters = camera.getParameters();

                parameters.setPictureFormat(PixelFormat.JPEG);

                CameraParamsHelper.getInstance().configurePictureParameters(parameters);

                CameraParamsHelper.getInstance().configurePreviewParameters(parameters);

                /**
                 *  设置照片大小
                 */
                Camera.Size pictureSize = CameraParamsHelper.getInstance()
                        .getPictureSize(parameters.getSupportedPictureSizes(),
                                aspectRatio, 800);

                // The picture and preview sizes are chosen by CameraParamsHelper from the
                // supported lists, using the requested aspect ratio and the bound 800.
                parameters.setPictureSize(pictureSize.width,
                        pictureSize.height);

                /**
                 *  设置预览大小
                 */
                Camera.Size previewSize = CameraParamsHelper.getInstance()
                        .getPreviewSize(parameters.getSupportedPreviewSizes(),
                                aspectRatio, 800);

                parameters.setPreviewSize(previewSize.width,
                        previewSize.height);
                // Rotates only the on-screen preview by 90 degrees; captured JPEG data is rotated
                // separately by BitmapRotator.
                camera.setDisplayOrientation(90);

                CameraParamsHelper.getInstance().configureJpegParameters(parameters);

                // 聚焦连续视频
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous video focus is set only when the device lists it; otherwise the
                // default focus mode stays.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters
                            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                // Torch mode keeps the flash lit during preview and is set only if the system
                // reports FEATURE_CAMERA_FLASH.
                if (flashEnabled) {
                    PackageManager packageManager = context.getPackageManager();
                    FeatureInfo[] featureInfos = packageManager.getSystemAvailableFeatures();
                    for (FeatureInfo item : featureInfos) {
                        if (PackageManager.FEATURE_CAMERA_FLASH.equals(item.name)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        }
                    }
                }
                // If the driver rejects the parameters, the outer catch logs it and previewing is
                // not set to true.
                camera.setParameters(parameters);
                // Failures attaching the surface or starting the preview are logged here, and
                // execution continues to the state updates below.
                try {
                    camera.setPreviewDisplay(sHolder);
                    camera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                previewing = true;
                this.aspectRatio = aspectRatio;
                // Parameters are read back so the field holds the values the driver applied.
                parameters = camera.getParameters();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放
     *
     */
    public void release() {
        // Once camera is null, later calls do nothing. A new open and startPreview are needed to
        // use the camera again.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
            aspectRatio = -1;
            camera.release();
            camera = null;
        }
    }

    public void takePicture() {
        try {
            // Ignored unless a preview is running. If takePicture throws, the preview is
            // restarted.
            if (previewing && camera != null) {
                // Only the shutter and JPEG callbacks are used; the raw slot is null.
                camera.takePicture(shutterCallback, null, jpegCallback);
            }
        } catch (Exception e) {
            resumePreview();
            e.printStackTrace();
        }
    }

    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            Log.e(logTag, "myShutterCallback:onShutter...");
        }
    };

    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.e(logTag, "myRawCallback:onPictureTaken...");

            Bitmap bitmap = null;
            if (data != null) {
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                CameraController.this.camera.stopPreview();
                previewing = false;
            }
            if (bitmap != null) {
                final Bitmap rotated = BitmapRotator.rotate(bitmap, cameraId);

                PictureSaver.save(context, rotated, new PictureSaver.SaveCallback() {
                    @Override
                    public void onSaved(boolean success, File file) {
                        if (success && file != null) {
                            MyApplication.screenBitmap = rotated;
                            launchCroppedActivity();
                        } else {
                            resumePreview();
                        }
                    }
                });

            }

        }
    };

    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        //对jpeg图像数据的回调
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.e(logTag, "myJpegCallback:onPictureTaken...");

            Bitmap bitmap = null;
            if (data != null) {
                // If decoding fails, bitmap stays null and nothing is saved or launched.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);// data是字节数据，将其解析成位图
                CameraController.this.camera.stopPreview();
                previewing = false;
            }
            if (bitmap != null) {
                // The rotation is computed from the cameraId given to open.
                final Bitmap rotated = BitmapRotator.rotate(bitmap, cameraId);
                PictureSaver.save(context, rotated, new PictureSaver.SaveCallback() {
                    @Override
                    public void onSaved(boolean success, File file) {
                        if (success && file != null) {
                            // The rotated bitmap is published through the application's static
                            // field before the crop screen is started.
                            MyApplication.screenBitmap = rotated;
                            launchCroppedActivity();
                        } else {
                            // The preview restarts so another picture can be taken after a failed
                            // save.
                            resumePreview();
                        }
                    }
                });

            }
        }
    };

    /**
     * Does nothing after release, because camera is then null.
     */
    public void resumePreview() {
        if (camera != null) {
            Log.e("123", "再次进入预览...");
            camera.startPreview();
            previewing = true;
        }
    }
    /**
     * Passes the crop type as the "type" extra. The context must be an Activity, since it is
     * finished right after the launch.
     */
    private void launchCroppedActivity(){
        Intent intent = new Intent(context, CroppedActivity.class);
        intent.putExtra("type",cropType);
        context.startActivity(intent);
        ((Activity)context).finish();
    }
}
