/*
 * Line background span that paints a colored rectangle behind each line's text, aligned to the
 * line's right edge and extended left by the padding.
 */
package com.tm.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class PaddingBackgroundColorSpan implements LineBackgroundSpan
{
    private int mPadding;
    private int mBackgroundColor;

    private Rect mBgRect;

    public PaddingBackgroundColorSpan(int backgroundColor, int padding) {
        mBackgroundColor = backgroundColor;
        mPadding = padding;

        mBgRect = new Rect();
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        final int textWidth = Math.round(paint.measureText(text, start, end));
        final int paintColor = paint.getColor();

        // Example: right 500, text width 200 and padding 10 give a rectangle from 290 to 500
        // spanning the full line height. Padding is added on the left side only.
        mBgRect.set(right - textWidth - mPadding, top,
                right, bottom);
        paint.setColor(mBackgroundColor);
        canvas.drawRect(mBgRect, paint);

        // Restoring the original color keeps the text drawn afterward in its own color.
        paint.setColor(paintColor);
    }
}
