package com.renvevik

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import com.renvevik.services.PodcastMediaService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Robolectric hands a bound service a null binder: NewMainActivity's media browser gets the real PodcastMediaService's. */
fun bindPodcastMediaService() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // The binder comes from a real service instance, bound with the browser interface action.
    val binder = Robolectric.setupService(PodcastMediaService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    // From now on, every bindService to this component gets this binder.
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PodcastMediaService::class.java), binder)
}

/**
 * Robolectric's media session service answers nothing: with these shadows (@Config(shadows = ...))
 * a controller's transport controls and media buttons reach the session of this process, and its
 * metadata reads what the session set, as the system's service does.
 */
@Implements(MediaSession::class)
class ShadowLocalMediaSession {
    @RealObject lateinit var session: MediaSession
    private var sessionCallback: MediaSession.Callback? = null
    var sessionMetadata: MediaMetadata? = null

    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        sessionCallback = callback
        // The last session to take a callback becomes the one every controller reaches, replacing
        // any earlier session.
        current = this
        // Also runs the framework's own setCallback, so the session itself keeps its callback and
        // handler.
        reflector(SessionReflector::class.java, session).setCallback(callback, handler)
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        // The framework's setMetadata does not run; controllers read the value back through
        // ShadowLocalMediaController.
        sessionMetadata = metadata
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct fun setCallback(callback: MediaSession.Callback?, handler: Handler?)
    }

    companion object {
        /** The session that last took a callback, which every controller reaches. */
        var current: ShadowLocalMediaSession? = null

        fun post(call: MediaSession.Callback.() -> Unit) {
            // Runs only when the main looper idles. With no current session or no callback, the
            // call is dropped.
            current?.sessionCallback?.let { Handler(Looper.getMainLooper()).post { it.call() } }
        }
    }
}

@Implements(MediaController::class)
class ShadowLocalMediaController : ShadowMediaController() {
    @Implementation
    public override fun getMetadata(): MediaMetadata? = ShadowLocalMediaSession.current?.sessionMetadata

    @Implementation
    fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
        ShadowLocalMediaSession.post { onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event)) }
        // Reports the event as handled even when no session is there to take it.
        return true
    }
}

@Implements(className = "android.media.session.MediaController\$TransportControls")
class ShadowLocalTransportControls {
    /**
     * Each control is passed to the current session's callback on the main looper.
     */
    @Implementation fun playFromUri(uri: Uri, extras: Bundle?) = ShadowLocalMediaSession.post { onPlayFromUri(uri, extras) }
    @Implementation fun play() = ShadowLocalMediaSession.post { onPlay() }
    @Implementation fun pause() = ShadowLocalMediaSession.post { onPause() }
    @Implementation fun stop() = ShadowLocalMediaSession.post { onStop() }
    @Implementation fun seekTo(pos: Long) = ShadowLocalMediaSession.post { onSeekTo(pos) }
}
