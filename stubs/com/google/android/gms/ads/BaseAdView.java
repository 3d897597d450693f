// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// no ad is ever loaded; every load reports "no fill" to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class BaseAdView extends ViewGroup {
    private AdListener adListener = new AdListener() {
    };
    private AdSize adSize;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Can be set again here; the SDK throws IllegalStateException once the ad size is already set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No ad is served here: the listener hears that the load failed for want of an ad. */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        LoadAdError.report(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Measured as the real view measures itself with no ad in it: its ad size when one is set, else nothing. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.getWidth() * density);
        int height = adSize == null ? 0 : Math.round(adSize.getHeight() * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
