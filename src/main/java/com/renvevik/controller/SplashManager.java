/*
 * Starts a full-screen interstitial ad request behind a set of conditions. checkMaavaronAd checks
 * the controller and the user's purchase and trial state, and only when every condition passes
 * does it call advertiseMaavaron. advertiseMaavaron hides the given view, loads the ad with a
 * request built for the page, and sets a six-second fallback that makes the view visible again.
 * The static interstitial field is shared with MaavaronAdCallback, which clears it once the ad is
 * shown, and the static splashLoaded flag is shared by all calls.
 */
package com.renvevik.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.obradex.R;
import com.renvevik.util.Utils;

public class SplashManager {
    /**
     * Shared with the full-screen callback, which sets it to null after display; a load failure
     * also resets it here.
     */
    static AdManagerInterstitialAd interstitial;
    /**
     * Resolved once when the class is initialised, so every check uses that same controller
     * instance.
     */
    static MainController controller = MainController.getInstance();
    private static boolean splashLoaded = false;
    private Context context;


    public SplashManager(Context context) {
        this.context = context;
    }

    private static void advertiseMaavaron(final Context contextMaavaron, String pageIdentifierMaavaron, final View view) {
        // Reset on each request so the delayed task below acts again; as the field is static, the
        // first of two overlapping timeouts to fire sets it and the later one does nothing.
        splashLoaded = false;

        AdManagerAdRequest adRequest = Utils.getPublisherAdRequest(contextMaavaron, pageIdentifierMaavaron);

        // Hidden while the ad is pending; either the failure callback or the 6000 ms timeout makes
        // it visible again.
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        AdManagerInterstitialAd.load(contextMaavaron, contextMaavaron.getResources().getString(R.string.dfp_maavaron_id), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitial = null;
                // On a load failure the view comes back at once instead of waiting for the
                // timeout.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }

            }
        });

        // Show the view again if nothing happened within the timeout
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {

                    // The flag makes the restore run at most once per reset.
                    if (!splashLoaded) {
                        splashLoaded = true;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);

                        }
                    }

                } catch (Exception e) {

                }
            }
        }, 6000);
    }

    public static void checkMaavaronAd(Context contextMaavaron, String pageIdentifierMaavaron, final View view) {
        try {
            // All six conditions must hold: the controller asks for an ad, the user is not a
            // Google buyer, is logged out or owns no product, and is not on trial, in the 24-hour
            // grace or in a web-purchase window; an exception from any check is swallowed and no
            // ad is requested.
            if (controller.needToAd() && !Preferences.getInstance().isGoogleBuyer() && (!Preferences.getInstance().isLoggedIn() || !Preferences.getInstance().hasProduct()) && !Utils.isOnTrial() && !Utils.isOn24HoursGrace() && !Utils.isInOnWebPurchasedTime()) {
                SplashManager.advertiseMaavaron(contextMaavaron, pageIdentifierMaavaron, view);
            }
        } catch (Exception e) {
        }
    }
}
