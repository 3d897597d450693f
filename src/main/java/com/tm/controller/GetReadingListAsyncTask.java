/*
 * Fetches the user's reading list over HTTP on a background thread, then stores it in
 * MainController and can notify a listener. Both constructors bind the task to an activity, either
 * passed in or the fragment's host, which also serves as the INetworkListener. onPreExecute can
 * show a spinner; doInBackground sends a GET carrying the stored SSO cookie, parses the JSON
 * through JSONParserUtil and keeps the articles of the first ArticlesList. onPostExecute saves a
 * non-null list, dismisses the spinner and calls onSuccess.
 */
package com.tm.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.evmevex.R;
import com.renvevik.interfaces.INetworkListener;
import com.tm.objects.Article;
import com.tm.objects.ArticlesList;
import com.tm.util.JSONParserUtil;
import com.tm.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GetReadingListAsyncTask extends AsyncTask<Object, Void, Object> {

	private Context context;
	private String url;
	private String arrName;
	private Activity activity;
	private boolean showProgressDialog;
	/**
	 * Gates both the spinner and the onSuccess callback; each constructor sets it explicitly.
	 */
	private boolean activateListenerOnsuccess = false;
	private INetworkListener listener;
	private ProgressDialog progressDialog;

	public GetReadingListAsyncTask(Activity act,
			boolean activateOnsuccess, boolean s_progress_dialog) {
		this.activity = act;
		context = act.getBaseContext();
		// The activity must implement INetworkListener, or this cast throws ClassCastException
		// inside the constructor.
		listener  = (INetworkListener) act;
		activateListenerOnsuccess = activateOnsuccess;
		showProgressDialog = s_progress_dialog;

	}

	public GetReadingListAsyncTask(Fragment frag,
			boolean activateOnsuccess, boolean s_progress_dialog) {
		// The fragment must be attached here; a null activity makes the next line throw.
		this.activity = frag.getActivity();
		context = activity.getBaseContext();
		listener  = (INetworkListener) activity;
		activateListenerOnsuccess = activateOnsuccess;
		showProgressDialog = s_progress_dialog;
	}

	@Override
	protected void onPreExecute() {
		// Both flags must be true, so a task built with activateOnsuccess false never shows a
		// spinner, whatever s_progress_dialog says.
		if(activateListenerOnsuccess && showProgressDialog){
			progressDialog = new ProgressDialog(activity);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle(context.getString(R.string.data_loader_title));
			progressDialog.setCancelable(false);
			progressDialog.setIndeterminate(true);
			progressDialog.setMax(100);
			progressDialog.setProgress(0);
			progressDialog.show();

			try
			{
				// Looks up the platform's alertTitle and titleDivider views by name to recolour
				// them; if either lookup fails, the resulting exception is absorbed below and the
				// default styling stays.
				Resources res = activity.getResources();
				int textColor = res.getColor(R.color.input_title_focus);
				int alertTitleId = res.getIdentifier("alertTitle", "id", "android");
                TextView alertTitle = (TextView)progressDialog.getWindow().getDecorView().
                		findViewById(alertTitleId);
                alertTitle.setTextColor(textColor);
                
                int titleDividerId = res.getIdentifier("titleDivider", "id", "android");
	            View titleDivider = progressDialog.getWindow().getDecorView().
	            		findViewById(titleDividerId);
	            titleDivider.setBackgroundColor(textColor);
			} catch (Exception e) {
				// if we cant set the color, that's ok just don't set it
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		// params must hold the URL at index 0 and the array name at index 1, both Strings; a
		// shorter array throws before the try.
		url = (String) params[0];
		arrName = (String) params[1];

		ArrayList<Article> readingList = null;

		// Each early return yields null, whether the URL is empty, the device is offline or no SSO
		// cookie is stored.
		if(url == null || url.equals("")){
			return readingList;
		}

		try{

			if(!Utils.isOnline(context)){
				return readingList;
			}
			String cookie = Preferences.getInstance().getSsoCookie();
			if(StringUtils.isEmpty(cookie)){
				return  readingList;
			}
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(url);
			httpget.setHeader("Cookie", "tmsso="+cookie);
			HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
			HttpEntity readingListEntity = response.getEntity();
			
			JSONObject json = new JSONObject(EntityUtils.toString(readingListEntity));
			
			Resources res = context.getResources();
			String updatePageString = null;
			
			// The parsed map is keyed by resource strings; only the first ArticlesList under the
			// articles key is used, and any others are ignored.
			HashMap<String, Object> result = (HashMap<String, Object>) JSONParserUtil.getObjectFromJson(res, json, updatePageString, arrName, false, false);
			
			if(result != null){
				ArrayList<Object> articlesLists = (ArrayList<Object>) result.get(context.getString(R.string.main_page_data_map_articles));
				
				// A missing key or empty list leaves readingList null.
				if((articlesLists != null) && (articlesLists.size() > 0)){
					ArticlesList articlesList = (ArticlesList) articlesLists.get(0);
					readingList = articlesList.getArticles();
				}
			}
		} catch (IOException e) {
		} catch (JSONException e) {
		} catch (Exception e) {
			
		}

		return readingList;

	}

	@SuppressWarnings("unchecked")
	@Override 
	protected void onPostExecute(Object result) {
		try{
			// Only a non-null list replaces MainController's reading list, so a failed fetch keeps
			// the previous one.
			if(result !=null){
				MainController.getInstance().setReadingList((ArrayList<Article>) result);
			}
			if(progressDialog != null){
				progressDialog.dismiss();
			}

			// onSuccess is called even when result is null, so listeners must handle null.
			if(activateListenerOnsuccess && listener != null){
				listener.onSuccess(result);
			}
		} catch (Exception e) {}
		finally{
			// Clears the reference even if dismiss threw.
			progressDialog = null;
		}
	}

}
