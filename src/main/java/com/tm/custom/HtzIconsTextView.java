package com.tm.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text with the app's icon font (htzIcons.ttf in assets).
 */
public class HtzIconsTextView extends TextView {
    public HtzIconsTextView(Context context) {
        super(context);
        init();
    }

    public HtzIconsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtzIconsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Every constructor calls this, so each instance gets the font. The font is loaded from
        // assets per view, and createFromAsset throws if htzIcons.ttf is missing.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "htzIcons.ttf"));
    }
}
