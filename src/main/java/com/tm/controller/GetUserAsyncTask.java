/*
 * Looks up the products for an optional user id and email and saves them in Preferences; the
 * task's own result is always null, so callers read Preferences afterwards. doInBackground appends
 * both values to a GET URL taken from a string resource and calls sendToServerGet only when
 * Utils.isOnline is true. sendToServerGet stores the products set only on a "success" status and
 * then saves the campaign id, all as side effects.
 */
package com.tm.controller;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evmevex.R;
import com.tm.util.JSONParserUtil;
import com.tm.util.StringUtil;
import com.tm.util.Utils;
import com.tm.util.XmlUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class GetUserAsyncTask extends AsyncTask<Object, Void, Object> {

	private Context context;
	public GetUserAsyncTask(Application c) {
		this.context = c.getBaseContext();
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Both values default to empty, so a call with no params still sends the request with an
		// empty email and userId.
		String userId = "",
			   email = "";
		
		if (params.length > 0) {
			userId = (String)params[0];
		}
		if (params.length > 1) {
			email = (String)params[1];
		}
		
		// The values are appended as given, e.g. email x and id 7 add ?email=x&userId=7 to the
		// resource URL.
		String get_user_request_url = context.getString(R.string.get_user_request_url_new) + "?email="+email+"&userId="+userId;
		if (get_user_request_url == null || get_user_request_url.equals("")) {
			return null;
		}
		try {
			if (!Utils.isOnline(context)) {
				return null;
			}
			
			return sendToServerGet(get_user_request_url);
		} catch (Exception e) {
			return null;
		}
	}

	private Object sendToServerPost(String url, String body){
		try{
			URL activateLogin = new URL(url);
			byte[] bodyBytes = body.toString().getBytes("UTF-8");
			HttpURLConnection uc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(activateLogin.openConnection());
			uc.setReadTimeout(10000);
			uc.setConnectTimeout(13000);
			uc.setRequestMethod("POST");
			uc.setRequestProperty("Content-Type","application/xml");
			uc.setRequestProperty("Content-Length", String.valueOf(bodyBytes.length));
			uc.setDoOutput(true);
			uc.getOutputStream().write(bodyBytes);
			uc.connect();
			InputStream body_response = uc.getInputStream();
			String stringErr = StringUtil.convertStreamToString(body_response);
			body_response.close();
			if (stringErr != null) {
				Document xmlDoc = XmlUtil.convertStringToDocument(stringErr);
				if (xmlDoc != null) {
					NodeList valErrorLst = xmlDoc.getElementsByTagName("Error");
					if(valErrorLst.getLength() > 0){
						String val = valErrorLst.item(0).getFirstChild().getNodeValue();
						if (val.equals("0")) {
							NodeList subscriptionsLst = xmlDoc.getElementsByTagName("Subscriptions");
							if (subscriptionsLst.getLength() > 0){
								NodeList subscriptionLst = subscriptionsLst.item(0).getChildNodes();
								if (subscriptionLst.getLength() > 0) {
									HashSet<String> products = new HashSet<String>();
									for (int i = 0; i < subscriptionLst.getLength(); i++) {
										products.add(subscriptionLst.item(i).getFirstChild().getNodeValue());
									}
									Preferences.getInstance().setStringSetPreference("products", products);
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
 /**
  * Runs on the background thread and returns null on every path, so its only output is what it
  * writes to Preferences.
  */
 private Object sendToServerGet(String url){
	
		try{
			HashSet<String> products = null;
			String json = JSONParserUtil.getJSONData(url);
			
			String status = JSONParserUtil.getValueFromJson(json, null, "status");
			
			// The match ignores case, so "SUCCESS" also counts; any other or missing status leaves
			// the stored products untouched.
			if (status != null && status.equalsIgnoreCase("success"))
			{
				products = JSONParserUtil.getProductsArray(json);
				if (products != null && products.size() != 0)
				{
					Preferences.getInstance().setStringSetPreference("products", products);
					
				} else {			
					// An empty or null products array replaces the stored set with null rather
					// than keeping the old one.
					Preferences.getInstance().setStringSetPreference("products", null);
				}
			}
			
			
			// store the campaign id used for gstat tracking, "0" when missing
			try {
				// Runs whatever the status was, so even a response without success writes a
				// campaign id, and a lookup error also falls back to "0".
				String tempId = JSONParserUtil.getValueFromJson(json, null, "CampaignID");
				Preferences.getInstance().setStringPreference("gstatCampaignId", (tempId == null) ? "0" : tempId);
			} catch (Exception e) {
				Preferences.getInstance().setStringPreference("gstatCampaignId", "0");				
			}
			
		} catch (Exception e) {
			return null;
		}
		return null;
	}
}
