/*
 * Draws text rows around a float scroll offset and turns drags and flings into changes of that
 * offset, snapping to a centered row at the end. addItem fills two parallel lists, texts and
 * values, which always grow together. While dragging, onTouchEvent moves the offset directly. On
 * release it hands the velocity to an OverScroller, which computeScroll drains frame by frame and
 * then finishes with settle. In circular mode realIndex wraps any row number, so the offset may go
 * below zero or past the last row. Otherwise the offset is clamped to 0..maxOffset.
 */
package com.torleza.trend.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. Rows are dragged or flung and settle on one row, the center item, drawn
 * dark between two lines. Each row has a text and a value object; getCenterItem returns the value,
 * or the text for rows added without one. With setCircle(true) the rows repeat endlessly.
 */
public class WheelView extends View {
    /**
     * Height the view asks for by default: five 40 dp rows, i.e. 200 dp plus padding.
     */
    private static final int VISIBLE_ROWS = 5;
    private final List<String> texts = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Rounded to whole pixels, so index * itemHeight is a whole number; e.g. 40 dp at density 2.75
     * gives 110 px.
     */
    private final float itemHeight;
    private final float centerTextSize;
    private final float textSize;
    private VelocityTracker velocityTracker;
    private boolean circle = true;
    /** Scroll distance in pixels; row i is centered at offset i * itemHeight. */
    private float offset;
    /**
     * Y of the previous touch event; each move scrolls by the difference to it.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        textSize = 15 * density;
        centerTextSize = 17 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
    }

    public void addItem(String text) {
        addItem(text, text);
    }

    public void addItem(String text, Object value) {
        texts.add(text);
        values.add(value);
        invalidate();
    }

    public void setCenterItem(int index) {
        // Stops any running fling first, or the next computeScroll would overwrite the offset set
        // here.
        scroller.forceFinished(true);
        offset = index * itemHeight;
        invalidate();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /**
     * With circle true and a circular wheel the rows repeat, so the count is unbounded.
     */
    public int getItemCount(boolean circle) {
        if (circle && this.circle && texts.size() > 0) {
            return Integer.MAX_VALUE;
        }
        return texts.size();
    }

    public Object getCenterItem() {
        if (texts.isEmpty()) {
            return null;
        }
        // Rounds to the nearest row, e.g. offset 130 with 110 px rows gives 1.18, so row 1;
        // realIndex maps the row into the lists.
        return values.get(realIndex(Math.round(offset / itemHeight)));
    }

    /**
     * Modulo that stays in 0..n-1 for negative input, e.g. with 5 rows, -1 gives ((-1 % 5) + 5) %
     * 5 = 4; both callers return early on an empty list, so n is never 0 here.
     */
    private int realIndex(int index) {
        int n = texts.size();
        return ((index % n) + n) % n;
    }

    private float maxOffset() {
        // Offset of the last row, used as the end stop when the wheel is not circular.
        return (texts.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows plus padding is only a request: resolveSize lets an exact or smaller size from
        // the parent win.
        int height = resolveSize((int) (itemHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (texts.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int centerIndex = Math.round(offset / itemHeight);
        // Rows from the center to one edge, rounded up, plus one spare for partly visible rows,
        // e.g. a 550 px view with 110 px rows gives ceil(2.5) + 1 = 4 on each side.
        int range = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        for (int i = centerIndex - range; i <= centerIndex + range; i++) {
            // Without circling, rows before the first or after the last are left empty instead of
            // wrapping.
            if (!circle && (i < 0 || i >= texts.size())) {
                continue;
            }
            // Row i lies i rows below row 0, shifted up by the offset; at offset i * itemHeight it
            // lands exactly on centerY.
            float rowCenter = centerY + i * itemHeight - offset;
            // Only a row less than half a row from the center gets the large dark style, so at
            // most one row is highlighted.
            boolean center = Math.abs(rowCenter - centerY) < itemHeight / 2;
            textPaint.setTextSize(center ? centerTextSize : textSize);
            textPaint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // vertical middle on rowCenter.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(texts.get(realIndex(i)), centerX, baseline, textPaint);
        }
        // The two lines bound the center slot, one row high.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.isEmpty()) {
            return false;
        }
        // One tracker per gesture: it is obtained on the first event and recycled on release.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Stops scrolling parents from taking the vertical drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up (smaller y) raises the offset, which brings later rows to the
                // center.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Negated so an upward fling, whose y velocity is negative, raises the offset the
                // same way a drag does.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A circular wheel gets bounds far beyond any real row count, so the fling is
                // never stopped; otherwise it stops at the first and last rows.
                int minY = circle ? Integer.MIN_VALUE / 2 : 0;
                int maxY = circle ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                scroller.fling(0, (int) offset, 0, velocity, 0, 0, minY, maxY);
                // A fling too slow to start leaves the scroller finished, so the snap starts here;
                // otherwise computeScroll snaps when the fling ends.
                if (scroller.isFinished()) {
                    settle();
                }
                invalidate();
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        offset += dy;
        if (!circle) {
            // Without circling, dragging stops at the first and last rows.
            offset = Math.max(0, Math.min(offset, maxOffset()));
        }
        invalidate();
    }

    /**
     * Moves the nearest row to the center.
     */
    private void settle() {
        // Offset of the nearest row, e.g. offset 130 with 110 px rows gives round(1.18) = 1, so
        // target 110 and a 20 px scroll back over 200 ms.
        int target = (int) (Math.round(offset / itemHeight) * itemHeight);
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            // A fling that ends between rows gets one short scroll to the nearest row; that scroll
            // ends on a multiple of itemHeight, so this runs once.
            if (scroller.isFinished() && offset % itemHeight != 0) {
                settle();
            }
            invalidate();
        }
    }
}
