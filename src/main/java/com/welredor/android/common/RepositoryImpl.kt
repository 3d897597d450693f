/*
 * Keeps string values in a private SharedPreferences file named per organisation, and upgrades
 * that file's data as soon as the repository is built. The constructor calls migrate, which reads
 * the stored version (0 when none is stored) and picks one upgrade step. Every step ends by
 * writing CURRENT_VERSION, so each upgrade runs only once. All writes use apply, so they reach
 * disk asynchronously.
 */
package com.welredor.android.common

import android.content.Context
import android.content.SharedPreferences
import arrow.core.toOption
import com.welredor.android.errorreporting.ErrorReporter
import com.squareup.moshi.Moshi

internal class RepositoryImpl(organisationId: String, context: Context, moshi: Moshi) : Repository {

    private val sharedPreferences by lazy {
        context.getSharedPreferences("welredor-$organisationId", Context.MODE_PRIVATE)
    }

    init {
        migrate(moshi)
    }

    private fun fix152Issue(moshi: Moshi) {

        val edit = sharedPreferences.edit()

        // Strips one pair of surrounding double quotes, so "\"abc\"" becomes "abc"; null and
        // unquoted values pass through unchanged.
        val unquote = { s: String? ->
            if (s != null && s.startsWith('"') && s.endsWith('"')) {
                s.drop(1).dropLast(1)
            } else s
        }

        // Rewrites a key with its unquoted value; a missing key gives putString a null, which
        // removes the key.
        val copyKey = { key: String ->
            val oldValue = sharedPreferences.getString(key, null)
            edit.putString(key, unquote(oldValue))
            Unit
        }

        // Move old keys & values over
        listOf(
            RepositoryKey.SessionId,
            RepositoryKey.LastActivityTimestamp,
            RepositoryKey.Configuration,
            RepositoryKey.DeviceId
        ).forEach { copyKey(it.key) }

        edit.remove(RepositoryKey.Script.key)

        // Errors while reading the old value are ignored during the migration
        val errorReporter = object : ErrorReporter {
            override fun report(errorMessage: String, throwable: Throwable?) {
            }
        }

        // When a stored pair exists, its first element becomes the user id; otherwise the old user
        // id is unquoted in place. Read errors go to the silent reporter above.
        RepositoryKey.UserIdToMetricChance
            .repository(RepositoryAdapterFactory(this, moshi, errorReporter))
            .get()
            .toOption()
            .map { it.first }
            .fold(
                { copyKey(RepositoryKey.UserId.key) },
                { id -> edit.putString(RepositoryKey.UserId.key, id) }
            )

        // Set the new version
        edit.updateVersionToCurrent().apply()
    }

    private fun migrate(moshi: Moshi) {
        val currentVersion = version()

        // Examples: version 0 is reset, 20 removes the configuration, 25 or 26 only get the new
        // version stamped, 27 runs fix152Issue, and 30 is reset.
        when {
            currentVersion < CURRENT_VERSION -> {
                when {
                    currentVersion == 0 -> resetWithOnlyUserId()
                    currentVersion <= 24 -> removeConfig()
                    currentVersion == 27 -> fix152Issue(moshi)
                    else -> {
                        val edit = sharedPreferences.edit()

                        edit.updateVersionToCurrent()
                        edit.apply()
                    }
                }
            }
            currentVersion > CURRENT_VERSION -> resetWithOnlyUserId()
        }
    }

    private fun removeConfig() {
        sharedPreferences.edit()
            .remove(RepositoryKey.Configuration.key)
            .updateVersionToCurrent()
            .apply()
    }

    private fun resetWithOnlyUserId() {
        // The user id is read before clear because clear also wipes it.
        val userId = get(RepositoryKey.UserId.key)

        clear()

        sharedPreferences.edit()
            .putString(RepositoryKey.UserId.key, userId)
            .updateVersionToCurrent()
            .apply()
    }

    private fun SharedPreferences.Editor.updateVersionToCurrent() =
        putInt(RepositoryKey.Version.key, CURRENT_VERSION)

    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    override fun get(key: String): String? = sharedPreferences.getString(key, null)

    override fun store(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * Returns 0 when no version is stored, and migrate resets that case.
     */
    override fun version(): Int = sharedPreferences.getInt(RepositoryKey.Version.key, 0)
}

/**
 * Any stored version above this value is wiped down to the user id.
 */
private const val CURRENT_VERSION = 28
