// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// no ad is ever loaded; every load reports "no fill" to its listener on the main thread.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** A loaded custom-format ad; none is ever loaded here, so no instance exists. */
public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();

    interface Image {
        Drawable getDrawable();

        Uri getUri();
    }

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
