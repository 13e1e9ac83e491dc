package com.torleza.trend.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Chooses the camera's picture and preview settings. Sizes are matched on their aspect ratio; the
 * ratio may be given either way round (0.56 and 1.78 both mean 16:9), because camera sizes are
 * landscape while the screen is portrait.
 */
public class CameraParamsHelper {
    private static CameraParamsHelper instance;
    /** Two ratios closer than this count as the same shape. */
    private static final float RATIO_TOLERANCE = 0.05f;
    private static final int JPEG_QUALITY = 100;

    private CameraParamsHelper() {
    }

    public static synchronized CameraParamsHelper getInstance() {
        if (instance == null) {
            instance = new CameraParamsHelper();
        }
        return instance;
    }

    /**
     * Automatic white balance and scene, where the device lists them.
     */
    public void configurePictureParameters(Camera.Parameters parameters) {
        List<String> whiteBalance = parameters.getSupportedWhiteBalance();
        if (whiteBalance != null && whiteBalance.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
            parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        }
        List<String> sceneModes = parameters.getSupportedSceneModes();
        if (sceneModes != null && sceneModes.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        }
    }

    /**
     * NV21 preview frames, the format every device supports.
     */
    public void configurePreviewParameters(Camera.Parameters parameters) {
        List<Integer> formats = parameters.getSupportedPreviewFormats();
        if (formats != null && formats.contains(ImageFormat.NV21)) {
            parameters.setPreviewFormat(ImageFormat.NV21);
        }
    }

    public void configureJpegParameters(Camera.Parameters parameters) {
        parameters.setJpegQuality(JPEG_QUALITY);
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return chooseSize(sizes, ratio, minWidth);
    }

    public Camera.Size getPreviewSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        return chooseSize(sizes, ratio, minWidth);
    }

    /**
     * The smallest size at least minWidth wide with the wanted shape; failing that the largest size
     * of that shape, and failing that the largest size of all.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes, float ratio, int minWidth) {
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(a.width * a.height, b.width * b.height);
            }
        });
        float wanted = ratio < 1 ? 1 / ratio : ratio;
        Camera.Size sameShape = null;
        for (Camera.Size size : sorted) {
            float r = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            if (Math.abs(r - wanted) <= RATIO_TOLERANCE) {
                if (Math.max(size.width, size.height) >= minWidth) {
                    return size;
                }
                sameShape = size;
            }
        }
        return sameShape != null ? sameShape : sorted.get(sorted.size() - 1);
    }
}
