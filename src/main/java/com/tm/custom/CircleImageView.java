package com.tm.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view of the author and teaser layouts; the drawing comes from the circleimageview
 * library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
