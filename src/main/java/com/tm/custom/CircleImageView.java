package com.tm.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older version's name for the current {@link com.renvevik.custom.CircleImageView}: layouts that both
 * versions bind use this class, which both bindings' casts accept.
 */
public class CircleImageView extends com.renvevik.custom.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * XML inflation uses this two-argument constructor. The one-argument form serves creation in
     * code.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
