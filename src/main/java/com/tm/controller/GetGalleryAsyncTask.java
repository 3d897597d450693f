/*
 * Performs an HTTP GET on the URL in args[0], parses the body as a JSONObject and passes it, or
 * null, to the activity's INetworkListener. onPreExecute shows a non-cancelable spinner on the UI
 * thread. doInBackground does the request, and onPostExecute dismisses the spinner and then
 * notifies the listener. The activity must implement INetworkListener.
 */
package com.tm.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evmevex.R;
import com.renvevik.interfaces.INetworkListener;
import com.tm.util.StringUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class GetGalleryAsyncTask extends AsyncTask<Object, Void, Object> {
    private ProgressDialog progressDialog;
    private Activity activity;
    private Context context;
    private INetworkListener listener;

    public GetGalleryAsyncTask(Activity activity) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = (INetworkListener) activity;
    }

    @Override
    protected Object doInBackground(Object... args) {
        Object result = null;

        String serviceUrl = null;

        // With no args the URL stays null, and the task returns null without any network call.
        if (args.length > 0) {
            serviceUrl = (String) args[0];
        }

        if (serviceUrl != null && !serviceUrl.equals("")) {
            HttpURLConnection connection = null;
            InputStream inStream = null;
            String response = null;
            JSONObject json = null;

            try {
                URL url = new URL(serviceUrl);
                // The connection is wrapped for Firebase Performance network monitoring. Reads
                // time out after 10 000 ms and connects after 13 000 ms.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setReadTimeout(10 * 1000);
                connection.setConnectTimeout(13 * 1000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                // For an HTTP error status, getInputStream throws IOException, so the listener
                // receives null.
                inStream = connection.getInputStream();
                response = StringUtil.convertStreamToString(inStream);
                inStream.close();
                // A body that is not a JSON object throws JSONException, and the task also returns
                // null.
                json = new JSONObject(response);
                return json;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        // The activity is used directly as the dialog's window context, so it must still be alive
        // when the task starts.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getString(R.string.sso_updating_message));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
        // Title and divider recoloring is best effort, and a missing framework view only leaves
        // default styling.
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

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (listener != null) {
                // The listener is called even for null, which is the only sign of a failed
                // request.
                listener.onSuccess(result);
            }
        } catch (Exception ex) {

        } finally {
            // Dropping the reference after dismissal keeps the finished dialog from being touched
            // again.
            progressDialog = null;
        }
    }
}
