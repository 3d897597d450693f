/*
 * Loads content on a background thread and hands it to an INetworkListener. When a file name is
 * given it goes through FileUtil.updateFile, and otherwise it parses JSON straight from the URL.
 * Callers must pass five args in this order: URL, file name, array name, isMain and isCheckTime.
 * onPreExecute builds the dialog, doInBackground fetches, and onPostExecute dismisses the dialog
 * and notifies the listener. When isMain is false the result must be a HashMap. Its articles entry
 * goes to the listener, and a SectionPageFragment also receives its banner field.
 */
package com.tm.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmevex.R;
import com.tm.fragments.SectionPageFragment;
import com.renvevik.interfaces.INetworkListener;
import com.tm.objects.DataInfo;
import com.tm.util.FileUtil;
import com.tm.util.JSONParserUtil;

import java.util.HashMap;

public class GetContentAsyncTask extends AsyncTask<Object, Void, Object> {
    private ProgressDialog progressDialog;
    private Activity activity;
    private Context context;
    private String url;
    private INetworkListener listener;
    /**
     * Set from args[3] in doInBackground and unboxed in onPostExecute, so a null args[3] throws
     * there and the listener is skipped.
     */
    private Boolean isMain;
    private Boolean isCheckTime;
    private String fileName;
    private String arrName;
    private ProgressBar progressBar;

    private String dialogTitle;

    private Fragment fragment;

    /**
     * Stays false for the single-argument activity constructor, so that path builds the dialog but
     * never shows it.
     */
    private boolean showProgressDialog = false;

    /**
     * The activity must implement INetworkListener, or the cast throws ClassCastException.
     */
    public GetContentAsyncTask(Activity activity) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = (INetworkListener) activity;
    }

    /**
     * A non-null v_title replaces the default dialog title, and show_prog_bar decides whether the
     * dialog is displayed.
     */
    public GetContentAsyncTask(Activity activity, boolean show_prog_bar, String v_title) {
        this.activity = activity;
        this.context = activity.getBaseContext();
        this.listener = (INetworkListener) activity;
        this.showProgressDialog=show_prog_bar;
        this.dialogTitle = v_title;
    }

    /**
     * No activity is set here, so onPreExecute builds no dialog for a service.
     */
    public GetContentAsyncTask(Service service) {
        this.context = service;
        this.listener = (INetworkListener) service;
        showProgressDialog=true;
    }

    /**
     * The fragment must already be attached, because getActivity is dereferenced at once, and it
     * must implement INetworkListener.
     */
    public GetContentAsyncTask(Fragment frg, String v_title, boolean show_prog_bar) {
        this.listener = (INetworkListener) frg;
        this.activity = frg.getActivity();
        this.context = activity.getBaseContext();
        this.showProgressDialog = show_prog_bar;
        this.fragment = frg;
    }

    /**
     * Same preconditions as the fragment constructor above, but the dialog is always shown.
     */
    public GetContentAsyncTask(Fragment frg) {
        this.listener = (INetworkListener) frg;
        this.activity = frg.getActivity();
        this.context = activity.getBaseContext();
        showProgressDialog=true;
        this.fragment = frg;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is created whenever there is an activity, even when it is not shown, so
        // onPostExecute can dismiss it.
        if (activity == null) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if(dialogTitle!=null) progressDialog.setTitle(dialogTitle);
        else
            progressDialog.setTitle(context.getString(R.string.data_loader_title));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        if (showProgressDialog) {
            progressDialog.show();
            // Recolors the dialog title and divider, found by framework id names. If either view
            // is missing, the null dereference is swallowed and the default styling stays.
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
    protected Object doInBackground(Object... args) {
        Object result = null;

        // These casts are outside the try, so fewer than five args or wrong types throw out of
        // doInBackground instead of yielding null.
        url = (String) args[0];
        fileName = (String) args[1];
        arrName = (String) args[2];
        isMain = (Boolean) args[3];
        isCheckTime = (Boolean) args[4];

        // A null or empty URL skips all loading, and the listener later receives null (main) or
        // nothing (non-main).
        if (url != null && !url.equals("")) {
            try {
                DataInfo dataInfo = new DataInfo();

                if (fileName != null && !fileName.equals("")) {
                    // The refresh interval is parsed from a string resource. A non-numeric value
                    // throws, is caught below, and the result stays null.
                    dataInfo = FileUtil.updateFile(context, fileName, url, Integer.parseInt(context.getString(R.string.file_refresh_minutes)), isCheckTime, arrName, isMain);
                } else {
                    dataInfo.setData(JSONParserUtil.getObjectFromJson(context.getResources(), null, url, arrName, isMain, true));
                }

                // updateFile can return null, and a DataInfo without data also leaves the result
                // null.
                if (dataInfo != null && dataInfo.getData() != null) {
                    result = dataInfo.getData();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (listener != null) {
                // With isMain true, the listener gets the raw result, which may be null.
                if (isMain) {
                    listener.onSuccess(result);
                } else {
                    // The null check inside the instanceof test is redundant, since instanceof is
                    // already false for null.
                    if(fragment!=null && fragment instanceof SectionPageFragment){
                        ((SectionPageFragment) fragment).setBannerImage((String)((HashMap) result).get(context.getString(R.string.banner_json_field)));
                    }
                    // If the result is null, the HashMap lookup throws. The outer catch then
                    // swallows it, so a failed non-main load never reaches the listener.
                    listener.onSuccess(((HashMap) result).get(context.getString(R.string.main_page_data_map_articles)));
                }
            }
        } catch (Exception ex) {

        } finally {
            // Clears the reference even after an exception, so a later call cannot dismiss this
            // dialog again.
            progressDialog = null;
        }
    }
}
