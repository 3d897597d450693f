package com.github.curioustechizen.android.apppause;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands in for the android-app-pause library (not served): the base of the app's activities.
 * The application learns of the app going to and coming from the background through
 * {@link AbstractAppPauseApplication}, so an activity needs nothing more than its AppCompat base.
 */
public abstract class AbstractAppPauseActivity extends AppCompatActivity {
}
