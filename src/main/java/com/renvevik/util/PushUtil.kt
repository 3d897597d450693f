/*
 * Handles the notification permission request and Pushwoosh registration.
 * launchNotificationsPermission asks for POST_NOTIFICATIONS through NewMainActivity's launcher
 * when the permission is denied. registerForPush runs only when the "pushAlerts" preference is on.
 * It reconciles the tag list held in MainController with the enable flags stored under "pushTags",
 * writes the merged set back, makes sure a "pushAuthors" set exists, and passes tags and authors
 * to Utils.pushwooshRegister. Both methods swallow any exception.
 */
package com.renvevik.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.renvevik.activities.NewMainActivity
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.objects.PushTag
import com.pushwoosh.Pushwoosh

class PushUtil {

    companion object {
        /**
         * Only NewMainActivity is handled, so any other activity gets no request. Nothing happens
         * if the permission is already granted, and the result arrives in the activity's launcher
         * callback.
         */
        fun launchNotificationsPermission(activity: ComponentActivity) {
            try {
                if (activity is NewMainActivity) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        // Directly ask for the permission
                        activity.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            } catch (_: Exception) {
            }
        }

        /**
         * When "pushAlerts" is false or missing, nothing is merged, saved or registered.
         */
        fun registerForPush(context: Context) {
            val pushWooshObj = Pushwoosh.getInstance()
            val mainController = MainController.getInstance()
            var pushTagsSet: HashSet<Map<String, String>>

            try {
                if (Preferences.getInstance().getBooleanPreference("pushAlerts", false)) {
                    var authors: MutableSet<String>? = null
                    // The same TypeToken type is used for both reading and writing, so the stored
                    // value comes back as a set of string maps. A missing preference gives an
                    // empty set.
                    val type = object : TypeToken<HashSet<Map<String, String>>>() {}.type
                    pushTagsSet =
                        Preferences.getInstance()
                            .getObjectPreference("pushTags", type) as HashSet<Map<String, String>>? ?: HashSet()

                    // Drop stored tags that no longer exist in the current tag list
                    if (pushTagsSet != null && mainController.pushTagsList != null && mainController.pushTagsList.size > 0) {
                        // This pruning step removes stored entries whose tag no longer matches any
                        // current tag under isTag. For example, with stored [a, b] and a current
                        // list of [b, c], the entry for a is removed. It runs only when the
                        // current list is non-empty, so a null or empty list keeps every stored
                        // entry.
                        val iter = pushTagsSet.iterator()
                        while (iter.hasNext()) {
                            val curHash = iter.next()
                            var found1 = false
                            for (tag in mainController.pushTagsList) {
                                if (tag.isTag(curHash["tag"])) {
                                    found1 = true
                                    break
                                }
                            }
                            if (!found1) {
                                iter.remove()
                            }
                        }
                    }

                    // For each current tag, a stored entry with the same name, ignoring case, sets
                    // the tag's enable flag. Only "true", in any case, counts as enabled, and a
                    // missing flag means disabled. A tag with no stored entry is added with its
                    // current flag. Continuing the example, b takes its stored flag and c is
                    // added.
                    if (mainController.pushTagsList != null && mainController.pushTagsList.size > 0) {
                        for (tag in mainController.pushTagsList) {
                            var found = false
                            for (mTags in pushTagsSet) {
                                if (mTags["tag"] != null && tag != null) {
                                    if (mTags["tag"]!!.equals(tag.tag, ignoreCase = true)) {
                                        tag.setEnable(
                                            mTags["enable"] != null && mTags["enable"]!!.equals(
                                                "true",
                                                ignoreCase = true
                                            )
                                        )
                                        found = true
                                        break
                                    }
                                }
                            }
                            if (!found) {
                                val tmp = HashMap<String, String>()
                                tmp["tag"] = tag.tag
                                tmp["enable"] = if (tag.isEnable) "true" else "false"
                                pushTagsSet.add(tmp)
                            }
                        }
                    }

                    // The merged set replaces whatever was stored before.
                    Preferences.getInstance().removeVal("pushTags")
                    Preferences.getInstance()
                        .setObjectPreference("pushTags", pushTagsSet, type)

                    // If no authors set is stored yet, an empty one is saved so that later reads
                    // find a set.
                    authors = Preferences.getInstance().getStringSetPreference("pushAuthors")
                    if (authors == null) {
                        Preferences.getInstance()
                            .setStringSetPreference("pushAuthors", HashSet())
                    }

                    // The application context is passed, so registration doesn't keep a reference
                    // to the calling activity.
                    Utils.pushwooshRegister(
                        pushWooshObj,
                        context.applicationContext,
                        pushTagsSet,
                        authors,
                    )
                }
            } catch (_: Exception) {
            }
        }

    }
}
