package com.renvevik

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import com.renvevik.services.PodcastMediaService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Robolectric hands a bound service a null binder: NewMainActivity's media browser gets the real PodcastMediaService's. */
fun bindPodcastMediaService() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val binder = Robolectric.setupService(PodcastMediaService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PodcastMediaService::class.java), binder)
}
