/*
 * Full-screen ad callback that, on dismissal, makes the given view visible again and sets the
 * controller's maavaronClosed flag. Once the ad shows it clears SplashManager's shared
 * interstitial reference, and a show failure is only logged.
 */
package com.tm.controller;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SplashAdCallback extends FullScreenContentCallback {
    final View view;

    SplashAdCallback(final View view) {
        super();
        this.view = view;
    }

    public void onAdDismissedFullScreenContent() {
        if (view != null) {
            view.setVisibility(0);
        }

        MainController.getInstance().maavaronClosed = true;
    }

    public void onAdFailedToShowFullScreenContent(AdError p0) {
        Log.d("TAG", "The ad failed to show.");
    }

    public void onAdShowedFullScreenContent() {
        SplashManager.interstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
