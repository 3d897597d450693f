/*
 * Sends one reading-list operation for an article as a form-encoded POST with the stored SSO
 * cookie and returns the response body as a String. params carry the URL, user id, article id,
 * operation and an optional alert type. onPostExecute does nothing, so the body is only available
 * through AsyncTask.get().
 */
package com.tm.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class ReadingListActionAsyncTask extends AsyncTask<Object, Void, Object> {

	private Context context;
	private String url;
	private String userId;
	private String articleId;
	private String action;
	private String alertType;
	private Activity activity;

	public ReadingListActionAsyncTask(Activity act) {
		activity = act;
		context = act.getBaseContext();
	}

	public ReadingListActionAsyncTask(Fragment frag) {
		activity = frag.getActivity();
		context = activity.getBaseContext();
	}

	@Override
	protected Object doInBackground(Object... params) {

		// params need at least four Strings; fewer throws ArrayIndexOutOfBoundsException outside
		// the try.
		url = (String) params[0];
		userId = (String) params[1];
		articleId = (String) params[2];
		action  = (String) params[3];
		// A fifth element, when present, is read as alertType.
		if(params.length > 4){
			alertType  = (String) params[4];
		}

		String articleListResult = null;

		DefaultHttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);

		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);      
			nameValuePairs.add(new BasicNameValuePair("userId", userId));
			nameValuePairs.add(new BasicNameValuePair("articleId", articleId));
			nameValuePairs.add(new BasicNameValuePair("operation", action));
			// These three fixed values accompany every operation.
			nameValuePairs.add(new BasicNameValuePair("readingListId", "Obradex.Feed.PersonalArea.ReadinglistAsJSON"));
			nameValuePairs.add(new BasicNameValuePair("update", "true"));
			nameValuePairs.add(new BasicNameValuePair("pq", "reading_pq"));
			if(alertType != null)
				nameValuePairs.add(new BasicNameValuePair("alertType", alertType));

			// There is no empty-cookie check here, so a null cookie is concatenated as
			// "tmsso=null".
			String cookie = Preferences.getInstance().getSsoCookie();
			httppost.setHeader("Cookie", "tmsso="+cookie);
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httppost);
			HttpEntity resEntity = response.getEntity();
			// UrlEncodedFormEntity's encoding exception is an IOException, so it is caught with
			// network errors.
			articleListResult = EntityUtils.toString(resEntity);

		} catch (IOException e) {
		}
		// Null after an IOException; other exceptions propagate out of doInBackground.
		return articleListResult;

	}

	@Override 
	protected void onPostExecute(Object result) {
	}

}
