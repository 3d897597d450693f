/*
 * Asks for notification permission and brings locally saved push tag settings in line with the
 * controller's tag list before registering with Pushwoosh. registerForPush does nothing unless the
 * "pushAlerts" preference is true. When it runs, it loads the saved tag maps and drops those whose
 * tag matches no item in pushTagsList. It then adds maps for tags not yet saved, copies each saved
 * "enable" flag back onto the matching remote tag, stores the set again and passes it, with the
 * saved author set, to Utils.pushwooshRegister. Any exception in either method is caught and
 * ignored.
 */
package com.tm.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.google.gson.reflect.TypeToken
import com.pushwoosh.Pushwoosh
import com.tm.activities.NewMainActivity
import com.tm.controller.MainController
import com.tm.controller.Preferences
import java.util.HashMap
import java.util.HashSet

class PushUtil {

    companion object {
        fun launchNotificationsPermission(activity: ComponentActivity) {
            try {
                // Only NewMainActivity supplies requestPermissionLauncher here, so any other
                // activity gets no permission request.
                if (activity is NewMainActivity) {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        activity.requestPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    }
                }
            } catch (e: Exception) {
                // Ignored
            }
        }

        fun registerForPush(context: Context) {
            val pushManager: Pushwoosh = Pushwoosh.getInstance()
            val controller = MainController.getInstance()
            try {
                if (Preferences.getInstance().getBooleanPreference("pushAlerts", false)) {
                    //Load saved tags
                    var pushTagsHashSet: HashSet<Map<String, String?>?>? =
                        Preferences.getInstance().getObjectPreference(
                            "pushTags",
                            object :
                                TypeToken<HashSet<Map<String, String?>?>?>() {}.type
                        ) as HashSet<Map<String, String?>?>?
                    if (pushTagsHashSet == null) {
                        // With nothing saved, pruning is skipped and every remote tag below
                        // becomes a new entry.
                        pushTagsHashSet = HashSet()
                    } else {
                        //Remove tags that are in the HashSet but not in the data source
                        if (controller.pushTagsList != null && controller.pushTagsList.size > 0) {
                            val iterator =
                                pushTagsHashSet.iterator()
                            while (iterator.hasNext()) {
                                // A saved entry survives if any item in pushTagsList reports isTag
                                // for its "tag" value; with a null or empty list nothing is pruned
                                // at all.
                                val tagItem = iterator.next() as Map<*, *>
                                var needRemove = true
                                for (pushTag in controller.pushTagsList) {
                                    if (pushTag.isTag(tagItem["tag"] as String?)) {
                                        needRemove = false
                                        break
                                    }
                                }
                                if (needRemove) {
                                    iterator.remove()
                                }
                            }
                        }
                    }

                    //Update saved tags
                    if (controller.pushTagsList != null && controller.pushTagsList.size > 0) {
                        // Saved and remote tags are paired by a case-insensitive compare of their
                        // tag strings, so a saved "News" entry matches a remote tag "news".
                        for (remoteTag in controller.pushTagsList) {
                            var akamaiTagMap: MutableMap<String, String?>? = null
                            val iterator = pushTagsHashSet.iterator()
                            while (iterator.hasNext()) {
                                val tagMap = iterator.next() as Map<*, *>?
                                if (tagMap != null && tagMap["tag"] != null && remoteTag != null && remoteTag.tag != null && (tagMap["tag"] as String?).equals(
                                        remoteTag.tag,
                                        ignoreCase = true
                                    )
                                ) {
                                    // The saved map is used as it is, so its "enable" string
                                    // decides remoteTag.isEnable below. For example, a saved
                                    // "FALSE" turns an enabled remote tag off.
                                    akamaiTagMap = tagMap as MutableMap<String, String?>?
                                    break
                                }
                            }

                            //The tag is not in the HashSet -> add it
                            if (akamaiTagMap == null) {
                                // A tag seen for the first time takes its starting flag from the
                                // remote tag, stored as the string "true" or "false".
                                akamaiTagMap = HashMap()
                                akamaiTagMap["tag"] = remoteTag.tag
                                akamaiTagMap["enable"] =
                                    if (remoteTag.isEnable) "true" else "false"
                            }

                            //Change the "is enable" parameter according to the tag saved on the device
                            remoteTag.isEnable =
                                akamaiTagMap["enable"] != null && (akamaiTagMap["enable"] as String?).equals(
                                    "true",
                                    ignoreCase =  true
                                )
                            // Adding a map that was found in the set leaves the set unchanged;
                            // only newly built maps make it grow.
                            pushTagsHashSet.add(akamaiTagMap)
                        }
                    }
                    // The old value is removed, then the updated set is written under the same key
                    // with the same type token.
                    Preferences.getInstance().removeVal("pushTags")
                    Preferences.getInstance().setObjectPreference(
                        "pushTags", pushTagsHashSet,
                        object :
                            TypeToken<HashSet<Map<String, String?>?>?>() {}.type
                    )
                    val pushAuthorsHashSet: Set<String?>? =
                        Preferences.getInstance()
                            .getStringSetPreference("pushAuthors")
                    // An empty author set is stored when none exists, but the registration call
                    // below still receives the null value read earlier.
                    if (pushAuthorsHashSet == null) {
                        Preferences.getInstance()
                            .setStringSetPreference("pushAuthors", HashSet())
                    }
                    // Registration gets the application context, not the context passed in.
                    Utils.pushwooshRegister(
                        pushManager,
                        context.applicationContext,
                        pushTagsHashSet,
                        pushAuthorsHashSet
                    )
                }
            } catch (e: Exception) {
                // Ignored
            }
        }
    }
}
