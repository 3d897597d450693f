/*
 * Decides whether to show an interstitial ad and, if so, hides a view while the ad loads.
 * checkMaavaronAd is the entry point: it goes on only when the controller reports an ad is needed
 * and the user is neither a Google buyer nor a logged-in user with a product. advertiseMaavaron
 * then starts the load and arms a 3-second fallback that reveals the view. interstitial is
 * package-shared with SplashAdCallback, which clears it once an ad shows.
 */
package com.tm.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.evmevex.R;
import com.tm.util.Utils;

public class SplashManager {

    /**
     * Reset on each advertiseMaavaron call and set by the delayed runnable, so the fallback
     * reveals the view at most once per call.
     */
    private static boolean splashLoaded = false;
    static MainController controller = MainController.getInstance();
    static AdManagerInterstitialAd interstitial;
    private Context context;

    public SplashManager(Context context) {
        this.context = context;
    }

    private static void advertiseMaavaron(Context context, String pageId, final View view) {
        splashLoaded = false;
        AdManagerAdRequest request = Utils.getPublisherAdRequest(context, pageId);

        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        AdManagerInterstitialAd.load(context,
                context.getResources().getString(R.string.dfp_maavaron_id),
                request,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad) {

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitial = null;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                });


        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. After 3000 ms the view becomes visible whether or not the ad has loaded.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    if (!splashLoaded) {
                        splashLoaded = true;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, 3000);
    }

    public static void checkMaavaronAd(Context context, String pageId, View view) {
        // Exceptions from the controller, preferences or ad setup are swallowed, and the call
        // returns quietly.
        try {
            if (controller.needToAd()) {
                if (Preferences.getInstance().isGoogleBuyer() ||
                        (Preferences.getInstance().isLoggedIn() && Preferences.getInstance().hasProduct())) {
                    return;
                }
                advertiseMaavaron(context, pageId, view);
            }
        } catch (Exception e) {
        }

    }


}
