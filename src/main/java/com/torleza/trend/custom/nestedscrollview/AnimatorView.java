/*
 * Draws the pull-out panel at the right end of DZStickyNavLayouts. It shows an inflated layout
 * whose width grows with the drag, a hint label that changes past the halfway point, and a filled
 * curve drawn behind it. The layout calls setRefresh with each half-step of a pull, so
 * scrollOffset tracks how far the panel is out, and calls resetOffset once its return animation
 * ends. onLayout caches the sizes that onDraw uses to place the curve.
 */
package com.torleza.trend.custom.nestedscrollview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.util.AppUtils;

public class AnimatorView extends RelativeLayout {



    private View contentView;
    private LinearLayout container;
    private Path path;
    private Paint paint;
    /**
     * scrollOffset stays between 0 and DZStickyNavLayouts.panelWidth. The other three are pixel
     * sizes that onLayout copies for onDraw.
     */
    private int childWidth, scrollOffset, childHeight, contentHeight;
    private TextView hintText;
    private int containerHeight;
    Context context;
    public AnimatorView(Context context) {
        super(context);
        this.context = context;
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfff1f1f1);
        contentView = View.inflate(context, R.layout.layout_nestedscroll_animator, null);
        container = (LinearLayout) contentView.findViewById(R.id.animator_ll);
        LayoutParams layoutParams = (LayoutParams) container.getLayoutParams();

        // The container is four thirds as tall as a third of (screen width minus 80 dp). For
        // example, if 900 px remain after the margin, a third is 300 and the height is 400.
        containerHeight =  (int)((double)((AppUtils.getScreenWidth((Activity) context)-AppUtils.dpToPx(context, 80))/3)*4/3);
        layoutParams.height = containerHeight;
        container.setLayoutParams(layoutParams);
        hintText = (TextView) contentView.findViewById(R.id.animator_text);

        addView(contentView);
    }

    public AnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        contentHeight = containerHeight;
        childHeight= container.getHeight();
        childWidth = container.getWidth();

    }

    public void setRefresh(int hasFraction) {
        // Steps accumulate, so negative steps shrink the panel again. With panelWidth 360, steps
        // of 200 and 200 reach 400 and are clamped to 360; a step of -50 from 0 stays at 0.
        scrollOffset = scrollOffset+hasFraction;
        if (scrollOffset<0){
            scrollOffset = 0;
        } else if (scrollOffset>DZStickyNavLayouts.panelWidth){
            scrollOffset = DZStickyNavLayouts.panelWidth;
        }

        contentView.getLayoutParams().width = scrollOffset;
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Once the panel is more than half out, the label switches to the other hint, and it
        // switches back when the panel is pulled in below half.
        if (scrollOffset>DZStickyNavLayouts.panelWidth/2){
            hintText.setText("松开看看");
        } else{
            hintText.setText("查看更多");
        }


        // Without a new layout pass, the changed width would not be applied.
        requestLayout();
    }

    public void resetOffset() {
        scrollOffset = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // Centres the container vertically. The subtraction and halving are integer operations
        // done before the float conversion.
        float top = (contentHeight - childHeight) / 2;

        // Both ends of the curve sit 1 dp inside the container's left edge, which moves right as
        // scrollOffset grows. The control point at x 0, mid-height, bows the filled shape toward
        // the panel's left edge.
        path.moveTo(scrollOffset - childWidth + AppUtils.dpToPx(context,1), top + AppUtils.dpToPx(context,1));
        path.quadTo(0, contentHeight / 2, scrollOffset - childWidth + AppUtils.dpToPx(context,1), top + childHeight - AppUtils.dpToPx(context,1));
        canvas.drawPath(path, paint);
    }
}
