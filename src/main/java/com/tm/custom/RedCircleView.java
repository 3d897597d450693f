/*
 * View that fills its whole area with the theme's teaserBgColor, then draws a circle in the
 * theme's redExclusiveTextColor centered in the view.
 */
package com.tm.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evmevex.R;
import com.tm.util.Utils;

public class RedCircleView extends View {
    Paint paint = null;
    Context context;

    public RedCircleView(Context context) {
        super(context);
        paint = new Paint();
        this.context = context;
    }

    public RedCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();

        float cx = w / 2f;
        float cy = h / 2f;
        // The radius is half the width: a 40x40 view gets a circle at (20, 20) with radius 20. A
        // view taller than it is wide shows the full circle, while one wider than tall has it
        // clipped at top and bottom.
        float radius = w / 2f;

        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.teaserBgColor, typedValue, true);
        // resourceId is used as the color id, so these theme attributes must reference color
        // resources rather than literal colors.
        int teaserBgColor = typedValue.resourceId;
        paint.setColor(Utils.getColor(context, teaserBgColor));
        canvas.drawPaint(paint);

        // The same TypedValue is reused, and resolveAttribute overwrites its contents.
        context.getTheme().resolveAttribute(R.attr.redExclusiveTextColor, typedValue, true);
        int filledColor = typedValue.resourceId;

        paint.setColor(Utils.getColor(context, filledColor));
        canvas.drawCircle(cx, cy, radius, paint);

    }

}
