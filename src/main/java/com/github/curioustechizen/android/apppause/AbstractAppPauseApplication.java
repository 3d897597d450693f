package com.github.curioustechizen.android.apppause;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stands in for the android-app-pause library (not served): calls onAppPause when the last
 * activity of the app stops and onAppResume when one starts again.
 */
public abstract class AbstractAppPauseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                onAppResume();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                onAppPause();
            }
        });
    }

    protected abstract void onAppPause();

    protected abstract void onAppResume();
}
