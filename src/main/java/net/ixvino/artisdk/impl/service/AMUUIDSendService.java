/*
 * Handles intents one at a time on a background thread and chooses an action from the data URI. A
 * "sendInfo" URI posts data to a target URL, and a "setValue" URI stores one key/value pair. The
 * POST body joins every URI query parameter, every value held in PreferenceStore and the app
 * package name as key=value pairs. Values stored by setValue therefore show up in later sendInfo
 * posts.
 */
package net.ixvino.artisdk.impl.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Set;

import net.ixvino.artisdk.impl.reporting.error.ErrorReporter;
import net.ixvino.artisdk.impl.util.HttpRequest;
import net.ixvino.artisdk.impl.util.Logger;
import net.ixvino.artisdk.impl.util.PreferenceStore;
import net.ixvino.artisdk.impl.util.StringUtils;

public class AMUUIDSendService extends IntentService {

	private static final String TAG = "HDK:: " + AMUUIDSendService.class.getSimpleName();

	public AMUUIDSendService() {
		super(AMUUIDSendService.class.getSimpleName());
	}

	/**
	 * Every pair ends with "&", so the next fragment can be appended directly; values are not
	 * URL-encoded and HashMap order is unspecified.
	 */
	private StringBuilder mapToQuery(HashMap<String, String> params) {
		StringBuilder builder = new StringBuilder();
		final Set<String> keys = params.keySet();
		for (String key : keys) {
			String value = params.get(key);
			builder.append(key).append("=").append(value).append("&");
		}
		return builder;
	}

	private void handleIntent(Intent intent) {
		Logger.debug(TAG, "AMUUIDSendService performing...");
		try {
			Uri uri = intent.getData();
			if (uri != null) {
				// The match is a substring test on the whole URI, so a URI containing both words
				// goes to sendInfo.
				if (uri.toString().contains("sendInfo")) {
					handleSendInfo(uri);
				} else if (uri.toString().contains("setValue")) {
					handleSetValue(uri);
				} else {
					new ErrorReporter(getApplicationContext()).reportError("Unknown uri: " + uri.toString());
				}
			}
		} catch (Exception e) {
			Logger.error(TAG, "", e);
		}
	}

	private void handleSendInfo(Uri uri) {
		try {
			String id = uri.getQueryParameter("id");
			String targetURLEncoded = uri.getQueryParameter("targetURL");
			if (!StringUtils.isEmpty(id) && !StringUtils.isEmpty(targetURLEncoded)) {
				StringBuilder dataForAdserver = uriToQuery(uri);
				// Only targetURL is decoded; id is appended to it unchanged as the "?id=" query.
				String targetURL = URLDecoder.decode(targetURLEncoded, "UTF-8");


				StringBuilder advertisingIdData = mapToQuery(PreferenceStore.getInstance(getApplicationContext()).getAllValues());

				// For ?id=7&targetURL=x with stored {g=9}, the body reads
				// "id=7&targetURL=x&g=9&package=<name>", though pair order may vary.
				StringBuilder dataStr = dataForAdserver.append(advertisingIdData).append("package").append("=").append(getApplicationInfo().packageName);


				HttpRequest.send(targetURL + "?id=" + id, dataStr.toString(), "POST");

			}

		} catch (Exception e) {
			Logger.error(TAG, "", e);
		}
	}

	private StringBuilder uriToQuery(Uri uri) {
		StringBuilder builder = new StringBuilder();
		final Set<String> keys = uri.getQueryParameterNames();
		for (String key : keys) {
			String value = uri.getQueryParameter(key);
			builder.append(key).append("=").append(value).append("&");
		}
		return builder;
	}

	private void handleSetValue(Uri uri) {
		String key = uri.getQueryParameter("k");
		String value = uri.getQueryParameter("v");
		// A missing k or v is passed through as null; any exception is caught and logged by
		// handleIntent.
		PreferenceStore.getInstance(getApplicationContext()).putValue(key, value);
	}

	@Override
	public void onDestroy() {
		Logger.debug(TAG, "AMUUIDSendService destroying...");
		super.onDestroy();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		handleIntent(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
}
