/*
 * Sends a GET or POST to the URL in params[0] and parses the JSON reply. A "success" reply
 * carrying "userId" is stored, along with any "tmsso" cookie, through Preferences, and the result
 * then goes to the fragment's listener. If params[1] is present the request is a POST with that
 * body, and isPostJson picks its content type. A spinner covers the request, and every failure
 * reaches the listener as null.
 */
package com.tm.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evmevex.R;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.StringUtil;
import com.tm.util.Utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GetSSOAsyncTask extends AsyncTask<Object, Void, Object> {
    private ProgressDialog	progressDialog;
    private Activity		activity;
    private Context			context;
    private INetworkListener listener;
    private boolean			fromGetUserCookie;
    private boolean 		isPostJson;

    /**
     * Response header whose values are parsed into cookies after a request.
     */
    static final String COOKIES_HEADER = "Set-Cookie";

    /**
     * The fragment must be attached, since getActivity is dereferenced immediately, and it must
     * implement INetworkListener.
     */
    public GetSSOAsyncTask(Fragment fragment, boolean isPostJson) {
        this.listener = (INetworkListener) fragment;
        this.activity = fragment.getActivity();
        this.context = activity.getBaseContext();
        this.isPostJson = isPostJson;
    }

    @Override
    protected void onPreExecute() {
        // Without an activity, no dialog is built and onPostExecute skips the dismiss.
        if (activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle(context.getString(R.string.sso_updating_message));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.show();
            // Styling failures, such as a missing title or divider view, are swallowed so they
            // cannot stop the request.
            try {
                int tm_orange = activity.getResources().getColor(R.color.input_title_focus);
                int idFor = activity.getResources().getIdentifier("alertTitle", "id", "android");
                TextView tvTitle = (TextView) progressDialog.getWindow().getDecorView().findViewById(idFor);
                tvTitle.setTextColor(tm_orange);
                int dividerId = activity.getResources().getIdentifier("titleDivider", "id", "android");
                View divider = progressDialog.getWindow().getDecorView().findViewById(dividerId);
                divider.setBackgroundColor(tm_orange);
            }  catch (Exception e) {

            }
        }
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (listener != null) {
				// Offline, empty-URL and failed requests all arrive here as null.
				listener.onSuccess(result);
			}
		} catch (Exception ex) {

		} finally {
			progressDialog = null;
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
        String serviceUrl = null;

        if (params.length > 0) {
            serviceUrl = (String) params[0];
        }

        String postData = null;

        if ( params.length > 1 ) {
            postData = (String) params[1];
        }

        if (serviceUrl != null && !serviceUrl.equals("")) {
            try {
                // When offline, both GET and POST are skipped and null is returned.
                if (!Utils.isOnline(context))
                    return null;
                // Any non-null body, even an empty string, selects POST.
                if ( postData != null )
                    return sendToServerPost(serviceUrl, postData);
                else
					return sendToServerGet(serviceUrl);
            } catch (Exception ex) {}
        }
        return null;
    }

	private JSONObject sendToServerGet(String serviceUrl) throws Exception {
		HttpURLConnection connection = null;
		InputStream inStream = null;
		String response = null;
		JSONObject json = null;

		try {
			URL url = new URL(serviceUrl);
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			connection.setReadTimeout(10 * 1000);
			connection.setConnectTimeout(13 * 1000);
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.connect();

			// Set-Cookie values are read before the body, so they are available once the status
			// has been checked.
			List<String> cookies = connection.getHeaderFields().get(COOKIES_HEADER);
			inStream = connection.getInputStream();
			response = StringUtil.convertStreamToString(inStream);
			inStream.close();
			
			json = new JSONObject(response);

			// Lower-casing with the English locale lets "SUCCESS" match and avoids locale-specific
			// case rules. A reply without "status" throws, and the result becomes null.
			String status = json.getString("status").toLowerCase(Locale.ENGLISH);

			if (status.equals("success")) {
				// Preferences are touched only when "userId" is present or fromGetUserCookie is
				// set. Otherwise the success JSON is returned without being stored.
				if ((json.has("userId")) || (fromGetUserCookie)) {
					if ((json.has("userId"))) {
						Preferences.getInstance().setJSONValues(json);
					}
					if (cookies != null) {
						for (String cookie : cookies) {
							// Only the first cookie of each header value is used. A header that
							// fails to parse throws, which makes the whole GET result null.
							HttpCookie tmCookie = HttpCookie.parse(cookie).get(0);
							String name = tmCookie.getName();
							if (name.equals("tmsso")) {
								Preferences.getInstance().setSSOCookieValues(tmCookie);
								if (fromGetUserCookie) {
									// The version upgrade runs only in the cookie-fetch mode, once
									// for each "tmsso" cookie found.
									Preferences.getInstance().upgradeVersion(false);
								}
							}
						}
					}
				}
			} else if (status.equals("failure") || status.equals("error")) {
				// failure responses are passed on as they are
			} else {
				// Any status other than success, failure or error is turned into null for the
				// listener.
				json = null;
			}
		} catch (Exception ex) {
			// Any exception, including one raised while storing preferences or cookies, discards
			// the reply.
			json = null;
		}
		return json;
	}
			
	/**
	 * Sends data as the request body and returns the parsed JSON for success, failure or error
	 * statuses, and null otherwise. Unlike the GET path, the status is compared case-sensitively,
	 * so "SUCCESS" yields null.
	 */
	private Object sendToServerPost(String serviceUrl, String data) {
        Object result = null;
		HttpURLConnection connection = null;
		OutputStream outStream = null;
		InputStream inStream = null;
		String response = null;
		JSONObject json = null;

        try {
            URL url = new URL(serviceUrl);

            // Encoding to UTF-8 first makes Content-Length count bytes rather than characters, so
            // "é" counts as 2, not 1.
            byte[] outData = data.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setReadTimeout(10 * 1000);
            connection.setConnectTimeout(13 * 1000);
            connection.setRequestMethod("POST");
            if ( isPostJson ) {
                connection.setRequestProperty("Content-Type", "application/json; utf-8");
            } else {
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			}
            connection.setRequestProperty("Content-Length", String.valueOf(outData.length));
            // setDoOutput must come before getOutputStream, or the body cannot be written. Opening
            // the output stream connects implicitly, so the later connect call has no further
            // effect.
            connection.setDoOutput(true);
            outStream = connection.getOutputStream();
            outStream.write(outData);
            connection.connect();

			List<String> cookies = connection.getHeaderFields().get(COOKIES_HEADER);

            inStream = connection.getInputStream();
            response = StringUtil.convertStreamToString(inStream);
            inStream.close();

            json = new JSONObject(response);

            String status = json.getString("status");

            if (status.equals("success")) {
                // Only a success reply with "userId" stores the JSON and the "tmsso" cookie in
                // Preferences. A success reply without "userId" is returned unchanged.
                if ((json.has("userId"))) {
                    result = json;
                    Preferences.getInstance().setJSONValues(json);
                    if (cookies != null) {
                        for (String cookie : cookies) {
                            // As in the GET path, only the first cookie of each header value is
                            // used. A parse failure is caught below and leaves the result null.
                            HttpCookie tmCookie = HttpCookie.parse(cookie).get(0);
                            String name = tmCookie.getName();
                            if (name.equals("tmsso")) {
                                Preferences.getInstance().setSSOCookieValues(tmCookie);
                            }
                        }
                    }
                } else {
                    result = json;
                }
            } else if (status.equals("failure") ) {
                // Failure and error replies are returned as-is so the listener can read their
                // details.
                result = json;
            } else if (status.equals("error") ) {
                result = json;
            }
        } catch (Exception ex) {
        }
        // Null here covers network errors, invalid JSON, a missing status field and any unknown
        // status.
        return result;
    }

}
