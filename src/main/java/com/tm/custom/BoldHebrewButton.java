/*
 * Button subclass that swaps in the bundled bold Hebrew font whenever a bold style is requested.
 */
package com.tm.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class BoldHebrewButton extends com.renvevik.custom.BoldHebrewButton {

	public BoldHebrewButton(Context context, AttributeSet attrs, int defStyle) {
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
		// Only Typeface.BOLD is handled: the passed typeface is discarded and the font is loaded
		// from assets on each call. Any other style leaves the current typeface unchanged.
		if (style == Typeface.BOLD) {
			super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSansHebrew-Bold.ttf"));
		}
	}

}
