/*
 * The AppCompatButton counterpart of BoldHebrewButton: the two-argument setTypeface applies the
 * bundled OpenSansHebrew-Bold asset font for bold style and ignores the typeface argument.
 */
package com.renvevik.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BoldHebrewButtonCompat extends AppCompatButton {
	public BoldHebrewButtonCompat(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        
    }
	public BoldHebrewButtonCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BoldHebrewButtonCompat(Context context) {
		super(context);
	}
    @Override
	public void setTypeface(Typeface tf, int style) {
        // Each bold call loads a new Typeface from the asset, and any other style leaves the
        // current font in place.
        if (style == Typeface.BOLD) {
        	//Bold style uses the custom Hebrew bold font; other styles are ignored
        	super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf"));
	    }
	}
}
