/*
 * Vertical letter index drawn as equal rows across the padded height. A touch maps its y to a row,
 * clamps it into range, reports that row's text and stores its first char as the selected section;
 * onDraw colours the row whose first char equals it. The section is an int char code with -1 for
 * none, so passing 'A' (65) highlights the row starting with A.
 */
package com.torleza.trend.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Side index of letters, one row each. Touching or dragging over a letter reports it to the
 * OnLetterSelectListener; setSelectedSection highlights the letter whose first char has that code.
 */
public class LetterIndexView extends View {
    /**
     * Starts empty, so nothing is drawn and touches are ignored until setLetters. setLetters keeps
     * the caller's array itself.
     */
    private String[] letters = new String[0];
    private OnLetterSelectListener listener;
    /**
     * -1 equals no char value, so nothing is highlighted.
     */
    private int selectedSection = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        requestLayout();
        invalidate();
    }

    public void setUpdateListView(OnLetterSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedSection(int section) {
        if (selectedSection != section) {
            selectedSection = section;
            invalidate();
        }
    }

    private float rowHeight() {
        // Example: height 520 with padding 10 top and bottom and 25 letters gives (520 - 20) / 25
        // = 20 px per row. An empty array gives 0 instead of dividing by zero.
        return letters.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = rowHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            boolean selected = letters[i].length() > 0 && letters[i].charAt(0) == selectedSection;
            paint.setColor(selected ? Color.parseColor("#FB9E78") : Color.parseColor("#666666"));
            float rowCenter = getPaddingTop() + rowHeight * i + rowHeight / 2;
            // ascent is negative, so subtracting half of ascent + descent moves the baseline down
            // until the glyphs are centred on the row.
            canvas.drawText(letters[i], getWidth() / 2f, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example with 20 px rows and top padding 10: y = 75 gives (75 - 10) / 20 = 3.25,
                // cast to 3, the fourth letter. A drag beyond the top or bottom is clamped to the
                // first or last row.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                index = Math.max(0, Math.min(index, letters.length - 1));
                if (listener != null && letters[index].length() > 0) {
                    listener.onLetterSelect(letters[index]);
                }
                // A row with an empty string reports nothing and clears the highlight.
                setSelectedSection(letters[index].length() > 0 ? letters[index].charAt(0) : -1);
                return true;
        }
        return true;
    }

    public interface OnLetterSelectListener {
        void onLetterSelect(String letter);
    }
}
