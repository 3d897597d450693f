/*
 * Provides one shared media3 SimpleCache for video data, kept in a VideoCache folder under the
 * app's cache directory. Least recently used content is evicted once the cache passes 100 MB. The
 * first caller creates the cache under double-checked locking on the volatile field, and later
 * callers get the same instance.
 */
package com.renvevik.util

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

class VideoCache {
    companion object {
        @Volatile
        private var instance: SimpleCache? = null

        fun getInstance(context: Context): SimpleCache {
            val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)
            return instance ?: synchronized(this) {
                // Checked again inside the lock so that two threads passing the first check
                // together still build only one cache.
                instance ?: SimpleCache(
                    File(context.cacheDir, "VideoCache"),
                    LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), // 100MB
                    databaseProvider
                ).also { instance = it }
            }
        }
    }
}
