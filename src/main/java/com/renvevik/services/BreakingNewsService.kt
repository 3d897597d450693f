/*
 * Once created, the service fetches breaking news every 30 seconds and saves the newest item to
 * preferences. A Timer fires TimeDisplay, which posts to the main-thread Handler. There it swaps
 * its observer onto new LiveData from the view model and writes the first item under a fixed key.
 * The timer is shared between onCreate, which starts it, and onDestroy, which cancels it.
 */
package com.renvevik.services

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import com.renvevik.controller.Preferences
import com.renvevik.objects.BreakingNews
import com.renvevik.util.Utils
import com.renvevik.viewmodel.BreakingNewsViewModel
import java.util.Timer
import java.util.TimerTask

class BreakingNewsService : LifecycleService() {
    companion object{
        const val notify = 30000
    }
    private var mTimer: Timer? = null
    private val mHandler : Handler = Handler()
    private val breakingNewsViewModel : BreakingNewsViewModel = BreakingNewsViewModel()
    private var mBreakingNewsLiveData : LiveData<*>? = null

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        try {

            // On a fresh service instance mTimer is null, so this branch creates the Timer.
            if (mTimer != null) mTimer?.cancel() else mTimer = Timer()
            // Runs first with zero delay, then every 30000 ms.
            mTimer!!.scheduleAtFixedRate(TimeDisplay(this), 0, notify.toLong())

        } catch (e: Exception) {



        }
    }

    override fun onDestroy() {
        super.onDestroy()

        mTimer!!.cancel()
    }

    // Periodically fetches breaking news and stores the first item in preferences
    internal inner class TimeDisplay(val service : BreakingNewsService) : TimerTask() {
        override fun run() {
            mHandler.post {
                try {
                    // Dropping the previous observer keeps one live observer instead of adding
                    // another each tick.
                    mBreakingNewsLiveData?.removeObservers(service as LifecycleOwner)
                    val liveData = breakingNewsViewModel.getBreakingNews(resources)
                    mBreakingNewsLiveData = liveData
                    liveData.observe(service as LifecycleOwner) { item ->
                        if (item != null) {
                            try {
                                // An empty list throws here, and the catch below skips storing
                                // anything.
                                val breakingNews  = item.items?.get( 0)
                                breakingNews?.articleId = Utils.getIdFromUrl(breakingNews?.url)

                                val type = object : TypeToken<BreakingNews>() {}.type

                                // Overwrites the same key each tick with the item whose articleId
                                // was just set.
                                Preferences.getInstance().setObjectPreference("breakingNewsObject", item.items?.get(0), type)
                            } catch (ex: Exception) {

                            }
                        }
                    }
                } catch (ex: Exception) {

                }
            }



        }

    }


}
