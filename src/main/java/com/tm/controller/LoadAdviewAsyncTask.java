/*
 * Loads an ad into an AdManagerAdView through an AsyncTask; doInBackground only posts
 * adView.loadAd(adRequest) to the activity's UI thread, where views must be touched, and returns
 * null at once, so the load completes after the task does and params are ignored.
 */
package com.tm.controller;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public class LoadAdviewAsyncTask extends AsyncTask<Object, Void, Object> {

	private AdManagerAdView adView;
	private AdManagerAdRequest adRequest;
	private Activity activity;

	public LoadAdviewAsyncTask(Activity v_activity, AdManagerAdView v_adView, AdManagerAdRequest v_adRequest) {
		adView = v_adView;
		adRequest = v_adRequest;
		activity = v_activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			activity.runOnUiThread( new Runnable() {
				@Override
				public void run() {
					adView.loadAd(adRequest);
				}
			});
		} catch (Exception e) {
			Log.i("aaa", "bbb");
		}
		return null;
	}
}
