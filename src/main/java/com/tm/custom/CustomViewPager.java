package com.tm.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older version's name for the current {@link com.renvevik.custom.CustomViewPager}: layouts that both
 * versions bind use this class, which both bindings' casts accept.
 */
public class CustomViewPager extends com.renvevik.custom.CustomViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * XML inflation uses this two-argument constructor. The one-argument form serves creation in
     * code.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
