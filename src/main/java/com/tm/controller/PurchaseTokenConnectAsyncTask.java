/*
 * Builds an XML subscription request from eight string parameters, POSTs it on a background thread
 * to the given URL and returns the response body. doInBackground copies the parameters into fields
 * and escapes each one with escapeXml as it goes into the envelope. It then sends the XML through
 * a connection wrapped by Firebase Performance monitoring and reads the reply line by line.
 */
package com.tm.controller;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PurchaseTokenConnectAsyncTask extends AsyncTask<Object, Void, Object> {


	private String url;
	private String userId;
	private String token;
	private String pushToken;
	private String deviceId;
	private String prodName;
	private String orderId;
	private String prodNum;


	@Override
	protected Object doInBackground(Object... params) {
		this.url = (String) params[0];
		this.userId = (String) params[1];
		this.token = (String) params[2];
		this.pushToken = (String) params[3];
		this.deviceId = (String) params[4];
		this.prodName = (String) params[5];
		this.orderId = (String) params[6];
		this.prodNum = (String) params[7];

		final String header = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String data = header + "<Envelope>" +
				"<AddSubscriptionRequest><GUID>" + escapeXml(userId)
				+ "</GUID><SubscriptionType>"+escapeXml(prodNum)+"</SubscriptionType>" +
				"<Receipt>" + escapeXml(token) + "</Receipt>" +
				"<ServiceKey>YOUR_SERVICE_KEY</ServiceKey><Platform>ANDROID</Platform>" +
				"<Package>com.evmevex</Package><Prod_Name>"+escapeXml(prodName)+"</Prod_Name>" +
				"<Push_Token>"+escapeXml(pushToken)+"</Push_Token>" +
				"<Device_Id>"+escapeXml(deviceId)+"</Device_Id>" +
				"<Order_Id>"+escapeXml(orderId)+"</Order_Id>" +
				"</AddSubscriptionRequest></Envelope>";

		// Lines are appended without separators, so a multi-line reply comes back joined into one
		// string. On IOException, whatever was read so far is returned, which is empty if the
		// request failed before any reading.
		StringBuffer result = new StringBuffer("");

		try{
			URL serviceUrl = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(serviceUrl.openConnection());


			urlConnection.setRequestProperty("User-Agent","");
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");


			urlConnection.setDoInput(true);

			OutputStream outputStream = urlConnection.getOutputStream();
			outputStream.write(data.toString().getBytes("UTF-8"));


			urlConnection.connect();


			InputStream in = urlConnection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));

			String line;
			while( ( line = reader.readLine() )!=null){
				result.append(line);
			}


		}catch(IOException e){e.printStackTrace();}
		return result;
	}

	// Escapes a value for use as XML element text; null becomes "null" as in plain concatenation.
	private static String escapeXml(String value) {
		// The ampersand must be replaced first: "a<b" becomes "a&lt;b", whereas replacing &
		// afterwards would turn that into "a&amp;lt;b".
		return String.valueOf(value)
				.replace("&", "&amp;")
				.replace("<", "&lt;")
				.replace(">", "&gt;")
				.replace("\"", "&quot;")
				.replace("'", "&apos;");
	}


	@Override
	protected void onPostExecute(Object result) {

	}

}
