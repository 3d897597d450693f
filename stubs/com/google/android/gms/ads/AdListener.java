// Stands in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// no ad is ever loaded; every load reports "no fill" to its listener on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
