/*
 * Fetches index sections from a URL on a background thread through
 * JSONParserUtil.getIndexesSections. The result goes to the activity, which must implement
 * INetworkListener. No dialog is shown, and every failure path yields null.
 */
package com.tm.controller;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.renvevik.interfaces.INetworkListener;
import com.tm.util.JSONParserUtil;
import com.tm.util.Utils;

public class GetFinanceAsyncTask extends AsyncTask<Object, Void, Object> {
    private Activity activity;
    private Context context;
    private String url;
    private INetworkListener listener;

    public GetFinanceAsyncTask(Activity activity) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = (INetworkListener) activity;

    }

    @Override
    protected Object doInBackground(Object... args) {
        Object result = null;

        url = (String) args[0];

        if (url != null && !url.equals("")) {
            try {
                // When offline, the request is skipped entirely and null is returned.
                if (!Utils.isOnline(context))
                    return null;
                return JSONParserUtil.getIndexesSections(context.getResources(), url);
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (listener != null) {
                // onSuccess is called even for a null result, so the listener must treat null as
                // failure.
                listener.onSuccess(result);
            }
        } catch (Exception ex) {

        }
    }
}
