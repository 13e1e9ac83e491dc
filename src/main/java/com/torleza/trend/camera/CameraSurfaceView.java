/*
 * Supplies the surface that CameraController draws its preview into. The constructor sets a
 * transparent push-buffer holder and registers itself for surface events. Creation and size
 * changes are only logged, while destruction releases the shared camera.
 */
package com.torleza.trend.camera;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback {
    SurfaceHolder holder;
    Context context;
    private String logTag = "123";

    @SuppressWarnings("deprecation")
    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // 创建SurfaceHolder对象
        holder = this.getHolder();
        // 设置SurfaceHolder的格式
        // 注意：虽然过期(取消)，但是对旧设备还是有用
        holder.setFormat(PixelFormat.TRANSPARENT);

        // 设置SurfaceView推送方式
        // 注意：虽然过期(取消)，但是对旧设备还是有用
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //注册回调事件
        holder.addCallback(this);

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e(logTag, "surfaceCreated...");
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        Log.e(logTag, "surfaceChanged...");
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        Log.e(logTag, "surfaceDestroyed...");
        // The camera is released when its preview surface is destroyed; the next use needs open
        // and startPreview again.
        CameraController.getInstance().release();
    }

    /**
     * This holder is what callers pass to CameraController.startPreview.
     */
    public SurfaceHolder getSurfaceHolder() {
        return this.holder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to SurfaceView.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
