package com.tm.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Zoomable image view of the image screens: knows the screen size and reports the size its image
 * is shown at (fitted into the screen, aspect kept), which bounds how far a zoomed image may move.
 */
public class ScaleImageView extends ImageView {
    private int screenWidth;
    private int screenHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    private float fitScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return 0f;
        }
        int w = screenWidth > 0 ? screenWidth : getWidth();
        int h = screenHeight > 0 ? screenHeight : getHeight();
        return Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
    }

    public float getDisplayedImageWidth() {
        Drawable d = getDrawable();
        return d == null ? 0f : d.getIntrinsicWidth() * fitScale();
    }

    public float getDisplayedImageHeight() {
        Drawable d = getDrawable();
        return d == null ? 0f : d.getIntrinsicHeight() * fitScale();
    }
}
