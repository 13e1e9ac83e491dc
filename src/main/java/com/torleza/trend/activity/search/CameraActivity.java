/*
 * Runs the photo-search camera screen around the shared CameraController. Surface creation opens
 * the camera, and the controller's open callback starts the preview on that same surface. Taps
 * take a picture, leave, or flip the flash flag or the facing, then reopen the camera so the
 * change applies. flashEnabled and cameraId are the only state, and every open call passes both.
 */
package com.torleza.trend.activity.search;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.camera.CameraController;
import com.torleza.trend.camera.CameraSurfaceView;

/**
 * Photo search camera. The camera opens once the preview surface exists and is released by
 * CameraSurfaceView when the surface goes. Flash (torch) and front/back switch reopen the camera
 * with the new setting. After a shot, CameraController saves the picture, keeps it in
 * MyApplication.screenBitmap, opens CroppedActivity and finishes this screen.
 */
public class CameraActivity extends BaseActivity implements CameraController.OpenCallback,
        SurfaceHolder.Callback, View.OnClickListener {
    private CameraSurfaceView surfaceView;
    private TextView tvFlash;
    private boolean flashEnabled = false;
    /**
     * Holds a facing constant, back or front, and is passed to open as is.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initData() {
        surfaceView = findViewById(R.id.surface_view);
        tvFlash = findViewById(R.id.tv_flash);
    }

    @Override
    protected void initListener() {
        // Relies on initData having run, since surfaceView and tvFlash come from there.
        surfaceView.getSurfaceHolder().addCallback(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_take_picture).setOnClickListener(this);
        tvFlash.setOnClickListener(this);
        findViewById(R.id.tv_switch_camera).setOnClickListener(this);
    }

    @Override
    protected void initView() {
        tvFlash.setText(flashEnabled ? R.string.camera_flash_on : R.string.camera_flash_off);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_take_picture:
                CameraController.getInstance().takePicture();
                break;
            case R.id.tv_flash:
                flashEnabled = !flashEnabled;
                // initView is reused to show the new flag before the camera reopens with it.
                initView();
                reopenCamera();
                break;
            case R.id.tv_switch_camera:
                // With a single camera the tap does nothing. With two, back becomes front, and the
                // next tap returns to back.
                if (Camera.getNumberOfCameras() > 1) {
                    cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                            ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                    reopenCamera();
                }
                break;
        }
    }

    private void reopenCamera() {
        // Release comes before open so the current camera is let go first. open takes this
        // activity as its OpenCallback, which leads to onOpened.
        CameraController.getInstance().release();
        CameraController.getInstance().open(this, flashEnabled, cameraId);
    }

    @Override
    public void onOpened() {
        // The screen ratio from MyApplication is cast to float for startPreview.
        CameraController.getInstance().startPreview(surfaceView.getSurfaceHolder(), (float) MyApplication.screenRatio);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opening waits for the surface because the preview started in onOpened draws onto it.
        CameraController.getInstance().open(this, flashEnabled, cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
