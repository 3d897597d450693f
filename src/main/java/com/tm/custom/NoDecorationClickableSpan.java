/*
 * Clickable span drawn as plain black text without the default underline or link color; subclasses
 * supply onClick.
 */
package com.tm.custom;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoDecorationClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(Color.BLACK);
    }
}
