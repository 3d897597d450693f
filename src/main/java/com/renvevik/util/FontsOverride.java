package com.renvevik.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Puts a font of the app's assets in place of one of the system's default typefaces (e.g.
 * "MONOSPACE"), so every view that asks for that family gets the app's font. A missing asset
 * leaves the system font.
 */
public final class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, regular);
        } catch (Exception e) {
            Log.e("FontsOverride", "Font not replaced: " + fontAssetName);
        }
    }
}
