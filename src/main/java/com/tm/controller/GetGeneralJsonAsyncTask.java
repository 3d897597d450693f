/*
 * Fetches a JSON object with an HTTP GET on the URL in args[0] and delivers it, or null, to the
 * activity's INetworkListener. A loading spinner is shown on the UI thread while the request runs.
 * The spinner closes when the task finishes or after a fixed delay, whichever comes first. The
 * activity must implement INetworkListener, and the task must start on the UI thread because
 * onPreExecute creates a Handler there.
 */
package com.tm.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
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

public class GetGeneralJsonAsyncTask extends AsyncTask<Object, Void, Object> {
    private ProgressDialog progressDialog;
    private Activity activity;
    private Context context;
    private INetworkListener listener;

    public GetGeneralJsonAsyncTask(Activity activity) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = (INetworkListener) activity;
    }

    @Override
    protected Object doInBackground(Object... args) {
        Object result = null;

        String serviceUrl = null;

        // Missing args leave the URL null, so nothing is requested and the result is null.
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
                // The monitored connection uses a 10 s read timeout and a 13 s connect timeout.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setReadTimeout(10 * 1000);
                connection.setConnectTimeout(13 * 1000);
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.connect();
                // HTTP error responses throw here, so callers see the same null as for network or
                // parse failures.
                inStream = connection.getInputStream();
                response = StringUtil.convertStreamToString(inStream);
                inStream.close();
                // Non-JSON content fails here and also ends as null.
                json = new JSONObject(response);
                return json;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        // The spinner is non-cancelable by the user, so only the timer or onPostExecute can close
        // it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getString(R.string.data_loader_title));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.show();
        // Styling the title and divider may fail on layouts without those framework ids, and that
        // failure is ignored.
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

        // Close the dialog after a few seconds even if loading is still running
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If onPostExecute already ran, its finally nulled the field, so this check makes
                // the timer a no-op.
                if (progressDialog!=null && progressDialog.isShowing()) {
                    try {
                        progressDialog.cancel();
                    } catch (Exception ex) {

                    }
                }
            }
        }, 4000);
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (progressDialog != null) {
                // This may be a dialog the timer already cancelled, and dismissing it again does
                // no harm here.
                progressDialog.dismiss();
            }
            if (listener != null) {
                // The listener is notified whatever the outcome, with null meaning the request or
                // parse failed.
                listener.onSuccess(result);
            }
        } catch (Exception ex) {

        } finally {
            progressDialog = null;
        }
    }
}
