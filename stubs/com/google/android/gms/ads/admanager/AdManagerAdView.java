// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// no ad is ever loaded; every load reports "no fill" to its listener on the main thread.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize[] getAdSizes() {
        return adSizes;
    }

    /**
     * An empty list leaves a null ad size here; the SDK throws.
     */
    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
        setAdSize(adSizes.length > 0 ? adSizes[0] : null);
    }
}
