/*
 * Draws the pull-out panel at the right end of DZStickyNavLayouts1. It works like AnimatorView,
 * but it takes its height from its own layout and uses larger insets for the curve. setRefresh
 * accumulates the half-steps of a drag into scrollOffset, resizes the inflated content and swaps
 * the hint label. onDraw fills a curve whose ends move with that offset.
 */
package com.torleza.trend.custom.nestedscrollview;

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

public class AnimatorView1 extends RelativeLayout {



    private View contentView;
    private LinearLayout container;
    private Path path;
    private Paint paint;
    /**
     * viewHeight is this view's own height after layout, not a fixed container height computed
     * from the screen width.
     */
    private int  scrollOffset, childWidth, childHeight, viewHeight;
    private TextView hintText;
    private Context context;
    public AnimatorView1(Context context) {
        super(context);
        this.context = context;
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xfff1f1f1);
        contentView = View.inflate(context, R.layout.layout_nestedscroll_animator_1, null);
        container = (LinearLayout) contentView.findViewById(R.id.animator_ll);
        hintText = (TextView) contentView.findViewById(R.id.animator_text);

        addView(contentView);
    }

    public AnimatorView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        viewHeight = getHeight();
        childHeight= container.getHeight();
        childWidth = container.getWidth();

    }

    public void setRefresh(int hasFraction) {
        // The running offset is clamped to 0 through DZStickyNavLayouts1.panelWidth. For example,
        // with 360, repeated steps of 150 stop at 360.
        scrollOffset = scrollOffset+hasFraction;
        if (scrollOffset<0){
            scrollOffset = 0;
        } else if (scrollOffset>DZStickyNavLayouts1.panelWidth){
            scrollOffset = DZStickyNavLayouts1.panelWidth;
        }

        // The content's width equals the offset, so it grows from nothing as the panel is pulled
        // out.
        contentView.getLayoutParams().width = scrollOffset;
        contentView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // More than half out selects the release hint; otherwise the default hint is shown.
        if (scrollOffset>DZStickyNavLayouts1.panelWidth/2){
            hintText.setText("松开看看");
        } else{
            hintText.setText("查看更多");
        }


        // Requesting layout makes the new width visible.
        requestLayout();
    }

    public void resetOffset() {
        scrollOffset = 0;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        path.reset();
        // Vertically centres the curve on the container, using integer halving.
        float top = (viewHeight - childHeight) / 2;

        // The ends sit 2 dp inside the container's left edge and 3 dp in from its top and bottom.
        // The control point at x 0 pulls the filled curve toward the left edge.
        path.moveTo(scrollOffset - childWidth + AppUtils.dpToPx(context,2), top + AppUtils.dpToPx(context,3));
        path.quadTo(0, viewHeight / 2, scrollOffset - childWidth + AppUtils.dpToPx(context,2), top + childHeight - AppUtils.dpToPx(context,3));
        canvas.drawPath(path, paint);
    }
}
