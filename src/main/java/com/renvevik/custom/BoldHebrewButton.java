/*
 * A Button whose two-argument setTypeface applies the bundled OpenSansHebrew-Bold asset font for
 * bold style and never uses the typeface passed in.
 */
package com.renvevik.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class BoldHebrewButton extends Button {
	public BoldHebrewButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        
    }
	public BoldHebrewButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BoldHebrewButton(Context context) {
		super(context);
	}
    @Override
	public void setTypeface(Typeface tf, int style) {
        // createFromAsset runs on every bold call, so each call loads a fresh Typeface; for any
        // other style the current font stays in place.
        if (style == Typeface.BOLD) {
        	//Bold style uses the custom Hebrew bold font; other styles are ignored
        	super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf"));
	    }
	}
}
