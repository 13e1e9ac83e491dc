package com.torleza.trend.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Internal class: provides touch gesture detection for custom views
 */
public abstract class TouchGestureHelper {
    /**
     * A listener passed to create() to handle gesture events
     */
    public static interface GestureListener {
        /**
         * Notifies the view that user has scrolled the view
         *
         * @param dX horizontal scrolling, in pixels
         * @param dY vertical scrolling, in pixels
         */
        public void onScroll(float dX, float dY);

        /**
         * Notifies the view that user has scaled the view with a pinch gesture
         *
         * @param scaleFactor scale factor of the current scale event
         * @param posX        X coordinate of the gesture's focal point
         * @param posY        Y coordinate of the gesture's focal point
         */
        public void onScale(float scaleFactor, float posX, float posY);

        /**
         * Notifies the view that user quickly flinged with a dragging gesture
         *
         * @param x      view's X position at the time of fling
         * @param y      view's Y position at the time of fling
         * @param dX     horizontal component of fling velocity, in pixels per second
         * @param dY     vertical component of fling velocity, in pixels per second
         */
        public void onFling(float x, float y, float dX, float dY);
    }

    /**
     * Creates an implementation for the current version of Android.
     *
     * @param context  context in which to resolve system-level parameters, such as ViewConfiguration
     * @param listener a listener that receives event notifications back from onTouchEvent
     * @return a new TouchGestureHelper instance
     */
    public static TouchGestureHelper create(Context context, final GestureListener listener) {
        // Picks the implementation by SDK level. Below 5 only one pointer is read. Levels 5 to 7
        // follow the active pointer across multi-touch. Level 8 and up also report pinch scaling.
        TouchGestureHelper result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR)
            result = new BasicTouchHelper(context);
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
            result = new MultiTouchHelper(context);
        else
            result = new ScaleTouchHelper(context);
        // The listener is set only after construction, so no subclass constructor may call it.
        result.listener = listener;
        return result;
    }

    GestureListener listener;

    /**
     * Call this method from your View's onTouchEvent method
     */
    public abstract boolean onTouchEvent(MotionEvent event);

    /**
     * Returns whether a scaling gesture is in progress
     */
    public abstract boolean isScaling();

    /**
     * Detects a single-pointer drag and fling. It never reports scaling.
     */
    private static class BasicTouchHelper extends TouchGestureHelper {
        final float minFlingVelocity;
        final float touchSlop;

        private boolean dragging;
        private VelocityTracker velocityTracker;
        float lastX;

        float lastY;

        public BasicTouchHelper(Context context) {
            ViewConfiguration config = ViewConfiguration.get(context);
            // Both thresholds come from ViewConfiguration, so they are already scaled for screen
            // density.
            minFlingVelocity = config.getScaledMinimumFlingVelocity();
            touchSlop = config.getScaledTouchSlop();
        }

        /**
         * MultiTouchHelper overrides this to read the active pointer instead of the first one.
         */
        float getEventX(MotionEvent event) {
            return event.getX();
        }

        float getEventY(MotionEvent event) {
            return event.getY();
        }

        @Override
        public boolean isScaling() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    if (velocityTracker != null)
                        velocityTracker.addMovement(event);
                    lastX = getEventX(event);
                    lastY = getEventY(event);
                    // A new gesture is not a drag until a move passes the touch slop.
                    dragging = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a gesture that passed the slop can fling. computeCurrentVelocity(1000)
                    // gives pixels per second.
                    if (dragging && velocityTracker != null) {
                        lastX = getEventX(event);
                        lastY = getEventY(event);
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(1000);
                        float dX = velocityTracker.getXVelocity();
                        float dY = velocityTracker.getYVelocity();

                        // The faster axis decides. With dX=-300, dY=40 and a minimum of 150,
                        // onFling gets 300 and -40.
                        if (Math.max(Math.abs(dX), Math.abs(dY)) >= minFlingVelocity) {
                            // Negated because we want the reverse of the drag velocity
                            listener.onFling(lastX, lastY, -dX, -dY);
                        }
                    }

                    // The tracker is recycled on both up and cancel, so every down obtains a fresh
                    // one.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = getEventX(event);
                    float currentY = getEventY(event);
                    // Deltas are measured from the last reported position. Before a drag starts,
                    // lastX/lastY stay at the down point. With a slop of 16, moves of 10 px and
                    // then 20 px start the drag on the second move, and that first onScroll
                    // reports the full 20 px.
                    float dX = currentX - lastX;
                    float dY = currentY - lastY;

                    // Only recompute during drag if we are not currently dragging
                    if (!dragging)
                        dragging = Math.sqrt(dX * dX + dY * dY) >= touchSlop;
                    if (dragging) {
                        listener.onScroll(dX, dY);
                        // The reference point only advances while dragging, so motion under the
                        // slop accumulates.
                        lastX = currentX;
                        lastY = currentY;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;
            }
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static class MultiTouchHelper extends BasicTouchHelper {
        /**
         * Pointer IDs are tracked, not indices, because indices shift as fingers go down and up.
         */
        private int activePointerId = MotionEvent.INVALID_POINTER_ID;
        private int activePointerIndex = 0;

        public MultiTouchHelper(Context context) {
            super(context);
        }

        @Override
        float getEventX(MotionEvent event) {
            try {
                // activePointerIndex is -1 when findPointerIndex finds no match. getX then throws,
                // and the first pointer is used.
                return event.getX(activePointerIndex);
            } catch (Exception e) {
                return event.getX();
            }
        }

        @Override
        float getEventY(MotionEvent event) {
            try {
                return event.getY(activePointerIndex);
            } catch (Exception e) {
                return event.getY();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            final int action = event.getAction();
            // Masking strips the pointer-index bits so secondary pointer actions can be matched.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Save the ID of this pointer.
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    // Index of the pointer that is lifting.
                    final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(newPointerIndex);
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
            }

            // The ID is resolved to this event's index before super reads coordinates. An invalid
            // ID falls back to pointer ID 0.
            final int pointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
            activePointerIndex = pointerIndex;

            // super switches on the unmasked action, so secondary pointer events with index bits
            // match none of its cases.
            return super.onTouchEvent(event);
        }

    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private static class ScaleTouchHelper extends MultiTouchHelper {

        private final ScaleGestureDetector scaleDetector;

        public ScaleTouchHelper(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The detector sees every event first. Drag handling still runs on the same event, and
            // isScaling() lets callers tell the two apart.
            scaleDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }

        private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true accepts the gesture, so onScale calls follow.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                // The factor is relative to the previous scale event, not the gesture start. For
                // example, 1.05 means 5% larger since the last callback.
                listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());

                // Returning true makes this event the baseline for the next factor.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Don't care
            }
        };
    }
}
