/*
 * A TextView whose two-argument setTypeface applies the bundled OpenSansHebrew-Bold asset font
 * when bold style is requested and never uses the typeface passed in.
 */
package com.renvevik.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldHebrewCheckTextView  extends TextView {
	public BoldHebrewCheckTextView(Context context, AttributeSet attrs, int defStyle){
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
        // The asset is read again on every bold call, and for any other style the current font is
        // left in place.
        if (style == Typeface.BOLD) {
        	//Bold style uses the custom Hebrew bold font; other styles are ignored
        	super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf"));
	    }
	}
}
