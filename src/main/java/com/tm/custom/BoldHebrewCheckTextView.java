/*
 * Check text view subclass that, like the matching button, replaces a bold style request with the
 * bold Hebrew font from assets.
 */
package com.tm.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldHebrewCheckTextView extends com.renvevik.custom.BoldHebrewCheckTextView {
    public BoldHebrewCheckTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public BoldHebrewCheckTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldHebrewCheckTextView(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Non-bold styles, including BOLD_ITALIC, fall through and leave the typeface as it was.
        // tf is ignored even when the style is bold.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf"));
        }
    }


}
