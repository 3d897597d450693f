package com.renvevik.controller;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the interstitial; restores the hidden view when the ad closes.
 */
class MaavaronAdCallback extends FullScreenContentCallback {
    private final View view;

    MaavaronAdCallback(View view) {
        this.view = view;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }

        // Records the dismissal on the shared controller for code that checks it later.
        MainController.getInstance().maavaronClosed = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        SplashManager.interstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
