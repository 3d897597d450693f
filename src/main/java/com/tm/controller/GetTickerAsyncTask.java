/*
 * Fetches an index array in the background and hands it to a listener, which is the activity or
 * fragment given to the constructor, cast to INetworkListener. doInBackground yields null for a
 * null or empty URL in params[0], when Utils.isOnline is false, or on any exception. onPostExecute
 * passes that result on unchanged, so listeners must treat null as failure.
 */
package com.tm.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.renvevik.interfaces.INetworkListener;
import com.tm.util.JSONParserUtil;
import com.tm.util.Utils;

public class GetTickerAsyncTask extends AsyncTask<Object, Void, Object> {

	private Context context;
	private String url;
	private Activity activity;
	private INetworkListener listener;

	public GetTickerAsyncTask(Activity activity) {
		this.activity = activity;
		this.context = activity.getBaseContext();
		listener = (INetworkListener) activity;
	}
	
	/**
	 * The fragment must be attached and implement INetworkListener, since a null getActivity() or
	 * a failed cast throws here.
	 */
	public GetTickerAsyncTask(Fragment fragment) {		
		listener = (INetworkListener) fragment;
		activity = fragment.getActivity();
		context = activity.getBaseContext();
	}
	

	@Override
	protected Object doInBackground(Object... params) {
		url = (String)params[0];
		if (url == null || url.equals("")) {
			return null;
		}
		try {
			if (!Utils.isOnline(context)) {
				return null;
			}
			return JSONParserUtil.getIndexArray(context.getResources(), url);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			if (listener != null) {
				listener.onSuccess(result);
			}
		} catch (Exception e) {
		}
	}
}
