package com.tm.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older version's name for the current {@link com.renvevik.custom.ScaleImageView}: layouts that both
 * versions bind use this class, which both bindings' casts accept.
 */
public class ScaleImageView extends com.renvevik.custom.ScaleImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor. The subclass adds no behaviour of its
     * own.
     */
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
