// Stands in for android-app-pause (com.github.curioustechizen.android-app-pause), which is not
// served: the application hears onAppPause when its last visible activity stops and onAppResume
// when one starts again (and at the first start), counted by the activities that extend
// AbstractAppPauseActivity; a configuration change is not a pause.
package com.github.curioustechizen.android.apppause;

import android.app.Application;

public abstract class AbstractAppPauseApplication extends Application {
    private int startedActivities;
    private boolean changingConfigurations;

    protected abstract void onAppPause();

    protected abstract void onAppResume();

    void activityStarted() {
        if (startedActivities++ == 0) {
            if (changingConfigurations) changingConfigurations = false;
            else onAppResume();
        }
    }

    void activityStopped(boolean changingConfigurations) {
        if (--startedActivities == 0) {
            if (changingConfigurations) this.changingConfigurations = true;
            else onAppPause();
        }
    }
}
