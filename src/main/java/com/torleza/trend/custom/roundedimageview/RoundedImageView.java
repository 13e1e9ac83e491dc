/*
 * Clips the image view's drawing to a rounded rectangle the size of the view when the corner
 * radius is positive, and draws normally otherwise. The radius is read from the layout attribute
 * at construction, and the setter replaces it and redraws.
 */
package com.torleza.trend.custom.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torleza.trend.R;

/**
 * ImageView whose content is clipped to a rounded rectangle. The radius is in pixels, from
 * riv_corner_radius in the layout or setCornerRadius; 0 draws square corners.
 */
public class RoundedImageView extends AppCompatImageView {
    private float cornerRadius;
    /**
     * The path and bounds are reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        a.recycle();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            clipPath.reset();
            // Rebuilt on each draw from the current size, so the clip follows any resize.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            // Save and restore keep the clip limited to this draw call; later drawing on the same
            // canvas is not clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
