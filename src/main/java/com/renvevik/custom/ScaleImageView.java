package com.renvevik.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The zoomable image of the image screen. It knows the screen size its owner gives it, and tells
 * the size of the picture as shown fitted into the screen, before any scale, which the owner uses
 * to keep a zoomed picture from being dragged past its edges.
 */
public class ScaleImageView extends AppCompatImageView {

    private int screenWidth;
    private int screenHeight;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public float getDisplayedImageWidth() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return screenWidth;
        }
        return drawable.getIntrinsicWidth() * fitScale(drawable);
    }

    public float getDisplayedImageHeight() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicHeight() <= 0) {
            return screenHeight;
        }
        return drawable.getIntrinsicHeight() * fitScale(drawable);
    }

    /** The scale that fits the picture whole into the screen, as fitCenter does. */
    private float fitScale(Drawable drawable) {
        float width = screenWidth > 0 ? screenWidth : getWidth();
        float height = screenHeight > 0 ? screenHeight : getHeight();
        return Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
    }
}
