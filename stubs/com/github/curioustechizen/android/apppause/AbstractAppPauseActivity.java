// Stands in for android-app-pause (com.github.curioustechizen.android-app-pause), which is not
// served: the application hears onAppPause when its last visible activity stops and onAppResume
// when one starts again (and at the first start), counted by the activities that extend
// AbstractAppPauseActivity; a configuration change is not a pause.
package com.github.curioustechizen.android.apppause;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractAppPauseActivity extends AppCompatActivity {
    @Override
    protected void onStart() {
        super.onStart();
        if (getApplication() instanceof AbstractAppPauseApplication) {
            ((AbstractAppPauseApplication) getApplication()).activityStarted();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getApplication() instanceof AbstractAppPauseApplication) {
            ((AbstractAppPauseApplication) getApplication()).activityStopped(isChangingConfigurations());
        }
    }
}
