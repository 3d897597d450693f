/*
 * Lazily creates one shared media3 SimpleCache in the app cache directory's "VideoCache" folder,
 * capped at 100L * 1024 * 1024 = 104,857,600 bytes with least-recently-used eviction, and uses
 * double-checked locking so that concurrent callers receive the same instance.
 */
package com.tm.util

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * A singelton object that return a SimpleCache Object that help use cache in videos.
 */
class VideoCache {
    companion object {
        @Volatile private var instance: SimpleCache? = null

        fun getInstance(context: Context): SimpleCache{
            // A new StandaloneDatabaseProvider is built on every call, even when the existing
            // instance is returned.
            val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
            return instance ?: synchronized(this) {
                instance ?: SimpleCache(File(context.cacheDir, "VideoCache"), LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024),databaseProvider)
                        .also {
                            instance = it
                        }
            }
        }
    }

}
