/*
 * A line background span that fills a solid color behind each line's text, anchored at the line's
 * right edge and widened to the left by a fixed padding.
 */
package com.renvevik.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class PaddingBackgroundColorSpan implements LineBackgroundSpan {
        private int mBackgroundColor;
        private int mPadding;
        private Rect mBgRect;

        public PaddingBackgroundColorSpan(int backgroundColor, int padding) {
            mBackgroundColor = backgroundColor;
            mPadding = padding;
            mBgRect = new Rect();
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top,
                                   int baseline, int bottom, CharSequence text, int start, int end,
                                   int lnum) {
            // Only this line's characters, start to end, are measured, so each line gets its own
            // width.
            int textWidth = Math.round(paint.measureText(text, start, end));
            int paintColor = paint.getColor();

            // The rectangle runs from the right edge back by the text width plus padding, e.g.
            // right 500, text 200 and padding 10 give a left edge of 290.
            mBgRect.set(right - textWidth - mPadding, top, right, bottom);
            paint.setColor(mBackgroundColor);
            canvas.drawRect(mBgRect, paint);

            // The original paint color is restored so text drawn afterwards keeps its own color.
            paint.setColor(paintColor);
        }

}
