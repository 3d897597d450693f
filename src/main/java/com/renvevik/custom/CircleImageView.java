package com.renvevik.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image shown inside a circle (an author's picture); the drawing comes from the circleimageview
 * library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
