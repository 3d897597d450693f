/*
 * Sets the "playerNotificationClicked" preference and finishes at once without showing a layout,
 * so launching it only leaves that flag set.
 */
package com.tm.activities;

import android.app.Activity;
import android.os.Bundle;

import com.tm.controller.Preferences;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preferences.getInstance().
                setBooleanPreference("playerNotificationClicked", true);
        finish();
    }

}
