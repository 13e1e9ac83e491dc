/*
 * Places a horizontal RecyclerView between two off-screen panels and lets the list pull either
 * panel into view, with damped movement, once the list can scroll no further. The horizontal
 * scroll offset is the shared state: panelWidth is the rest position, a smaller offset reveals the
 * left panel, and a larger one reveals the right AnimatorView. Nested pre-scroll events move the
 * offset and feed setRefresh. When the gesture stops, ScrollBackAnimation returns the offset to
 * rest while scrollLocked blocks the list. A release far enough to the right calls
 * PullListener.onRelease.
 */
package com.torleza.trend.custom.nestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.R;

public class DZStickyNavLayouts extends LinearLayout implements NestedScrollingParent {


    /**
     * left stationary panel
     */
    private View leftPanel;
    /**
     * right stationary panel
     */
    private AnimatorView rightPanel;
    /**
     * This field is static, so every instance, and AnimatorView's clamping, read whatever value
     * the most recent constructor stored.
     */
    public static int panelWidth;
    /**
     * Set when a ScrollBackAnimation is created and cleared on its final frame. While it is set,
     * the list's touches are swallowed and new nested scrolls are refused.
     */
    private boolean scrollLocked;
    private NestedScrollingParentHelper nestedHelper;
    private RecyclerView recyclerView;
    private PullListener pullListener;

    public void setOnStartActivity(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    public DZStickyNavLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);

        leftPanel = new View(context);
        leftPanel.setBackgroundColor(getResources().getColor(R.color.main_bg_color));
        rightPanel = new AnimatorView(context);
        rightPanel.setBackgroundColor(getResources().getColor(R.color.main_bg_color));

        // 120 dp, rounded; at density 3 this is 360 px.
        panelWidth = dpToPx(context, 120);
        nestedHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOrientation(HORIZONTAL);
        // The panels are added only when the first inflated child is a RecyclerView.
        if (getChildAt(0) instanceof RecyclerView) {
            recyclerView = (RecyclerView) getChildAt(0);
            LayoutParams panelParams = new LayoutParams(panelWidth, LayoutParams.MATCH_PARENT);
            addView(leftPanel, 0, panelParams);
            addView(rightPanel, getChildCount(), panelParams);
            // Starting at panelWidth hides the left panel, so the list alone fills the view.
            scrollBy(panelWidth, 0);
            recyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes the touch, so the list ignores input while the
                    // offset animates back.
                    return scrollLocked;
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Makes the list exactly as wide as this layout, so each panel lies just outside the
        // visible area at rest.
        if (recyclerView != null)
            recyclerView.getLayoutParams().width = getMeasuredWidth();
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        nestedHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Stops ancestors from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        // hiddenLeft and showLeft move the offset back toward rest from the left and right panels.
        // hiddenRight reveals the left panel when the list is at its start. showRight pulls the
        // right panel when the list is at its end.
        boolean hiddenLeft = dx > 0 && getScrollX() < panelWidth && !ViewCompat.canScrollHorizontally(target, -1);
        boolean hiddenRight = dx < 0 && !ViewCompat.canScrollHorizontally(target, -1);
        boolean showLeft = dx < 0 && getScrollX() > panelWidth && !ViewCompat.canScrollHorizontally(target, 1);
        boolean showRight = dx > 0 && !ViewCompat.canScrollHorizontally(target, 1);
        if (hiddenLeft || hiddenRight || showLeft || showRight) {
            // Only half of dx moves the layout, but all of it is reported as consumed, so the list
            // itself does not scroll. For example, a 40 px drag moves the offset by 20 px.
            scrollBy(dx/2, 0);
            consumed[0] = dx;
        }
        if (showLeft || showRight){
            // The right panel receives the same half step, so its width tracks the pull in both
            // directions.
            rightPanel.setRefresh(dx/2);
        }


        // Snaps to rest when the drag direction and the revealed side disagree. A rightward drag
        // with the offset past rest and the list at its start is one case; the block below handles
        // the mirror case.
        if (dx > 0 && getScrollX() > panelWidth && !ViewCompat.canScrollHorizontally(target, -1)) {
            scrollTo(panelWidth, 0);
        }
        if (dx < 0 && getScrollX() < panelWidth && !ViewCompat.canScrollHorizontally(target, 1)) {
            scrollTo(panelWidth, 0);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Consumes the fling whenever a panel is partly showing, so the list does not fling away
        // during a pull.
        return getScrollX() != panelWidth;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only a RecyclerView can start a nested scroll, and only when no return animation holds
        // the lock.
        return target instanceof RecyclerView && !scrollLocked;
    }

    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedHelper.onStopNestedScroll(target);

        if (panelWidth!=getScrollX()){
            // The animation only runs on later frames, so the check below still sees the release
            // position.
            startAnimation(new ScrollBackAnimation());
        }

        // A release beyond one and a half panel widths reports onRelease; with panelWidth 360,
        // that means an offset above 540.
        if (getScrollX()>panelWidth+panelWidth/2){
            if (pullListener!=null){
                pullListener.onRelease();
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Keeps the offset between 0 and two panel widths. View.scrollBy also passes through this
        // method, so it is clamped too.
        if (x < 0) {
            x = 0;
        } else if (x > panelWidth * 2) {
            x = panelWidth * 2;
        }
        super.scrollTo(x, y);
    }

    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding .5 before truncating rounds to the nearest pixel.
        int px = (int) ((dp * scale) + .5f);
        return px;
    }

    private class ScrollBackAnimation extends Animation {

        private ScrollBackAnimation() {
            // The lock is set at creation, before the first frame runs.
            scrollLocked = true;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(500);
            setInterpolator(new AccelerateInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Each frame moves the fraction interpolatedTime of the remaining gap. For example,
            // with 200 px left, a frame at 0.5 moves 100. At 1 the whole gap closes, so the offset
            // lands exactly on panelWidth.
            int offsetX = (int) ((panelWidth - getScrollX()) * interpolatedTime);
            scrollBy(offsetX, 0);
            if (interpolatedTime == 1f) {
                scrollLocked = false;
                // The panel's offset is cleared only after the layout is back at rest.
                rightPanel.resetOffset();
            }
        }
    }
    public interface PullListener {
        void onRelease();
    }
}
