/*
 * Image view built on three matrices: baseMatrix fits the drawable inside the view, suppMatrix
 * holds the user's zoom and pan, and drawMatrix is their product passed to setImageMatrix.
 * Gestures change only suppMatrix; applyMatrix then shifts it so the picture covers or centres in
 * the view, and rebuilds drawMatrix. getScale reads suppMatrix, so 1 means fitted. A new drawable
 * resets the zoom; a new frame refits the base.
 */
package com.torleza.trend.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Big-picture view: the picture is fitted to the view, can be pinched between 1x and 4x, moved
 * when zoomed, and a double tap toggles 1x/2x. A single tap reports a close request to the
 * BigPicCloseListener.
 */
public class ScaleView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private TouchGestureHelper touchHelper;
    private GestureDetector gestureDetector;
    private ScaleViewCallbacks.BigPicCloseListener closeListener;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView draws with the image matrix only in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        touchHelper = TouchGestureHelper.create(context, new TouchGestureHelper.GestureListener() {
            @Override
            public void onScroll(float dX, float dY) {
                // At 1x, or during a pinch, a drag does not move the picture.
                if (getScale() > 1f && !touchHelper.isScaling()) {
                    suppMatrix.postTranslate(dX, dY);
                    applyMatrix();
                }
            }

            @Override
            public void onScale(float scaleFactor, float posX, float posY) {
                // The factor is clamped so the product lands exactly on a bound. Example: at 3.5x
                // a factor of 1.2 would give 4.2, so it becomes 4 / 3.5 ≈ 1.143; at 1.1x a factor
                // of 0.8 becomes 1 / 1.1 ≈ 0.909.
                float target = getScale() * scaleFactor;
                if (target > MAX_SCALE) {
                    scaleFactor = MAX_SCALE / getScale();
                } else if (target < 1f) {
                    scaleFactor = 1f / getScale();
                }
                suppMatrix.postScale(scaleFactor, scaleFactor, posX, posY);
                applyMatrix();
            }

            @Override
            public void onFling(float x, float y, float dX, float dY) {
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, 1 / scale returns to 1x (at 3x the factor is 1/3); at 1x it zooms
                // to 2x about the tap.
                float factor = getScale() > 1f ? 1f / getScale() : DOUBLE_TAP_SCALE;
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only once the tap is known not to start a double tap, so a double tap
                // zooms without closing.
                if (closeListener != null) {
                    closeListener.onBigPicClose(ScaleView.this, true);
                }
                return performClick();
            }
        });
    }

    public void setOnBigPicCloseListener(ScaleViewCallbacks.BigPicCloseListener listener) {
        closeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both the gesture helper and the tap detector get every event; returning true keeps later
        // events of the gesture coming after DOWN.
        touchHelper.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) {
            // A zoomed picture keeps the drag; at 1x a pager around it may turn the page.
            getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                    && event.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor for android:src, before the matrices exist.
        if (suppMatrix != null) {
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            // The base is refitted for the new size while suppMatrix, the user's zoom and pan, is
            // kept.
            updateBaseMatrix();
        }
        return changed;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only uniform scales and translations are posted, so X scale equals Y scale.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable inside the view, centred, as FIT_CENTER would.
     */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // With no drawable, no size yet, or no intrinsic size, the base stays identity.
        if (d != null && getWidth() > 0 && getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture over the view: no gap at an edge the picture could cover, and a
     * picture smaller than the view stays centred.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = 0, dy = 0;
            if (rect.width() <= getWidth()) {
                // Example: view 1080 wide, picture mapped 800 wide at left 100 gives (1080 - 800)
                // / 2 - 100 = 40, so it moves to left 140. A wider picture at left 50 gets -50;
                // one ending at right 1000 gets 80.
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction goes into suppMatrix, so the next gesture starts from the corrected
            // position.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        } else {
            // With no drawable the image matrix is reset to identity.
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }
}
