/*
 * Records that a notification was tapped by setting "playerNotificationClicked" in Preferences,
 * then finishes at once without showing a layout.
 */
package com.renvevik.activities;

import android.app.Activity;
import android.os.Bundle;

import com.renvevik.controller.Preferences;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Preferences.getInstance().setBooleanPreference("playerNotificationClicked", true);

        finish();
    }
}
