/*
 * Copies a user's account and subscription data, from either user model, into the shared
 * Preferences store, and judges from that store whether the user counts as paid. Both handle
 * methods ignore a null user. Otherwise they pass the user to Preferences, reset the abuse status
 * to 0 and store the user type. They then store cookies, resubscribe and inactive-subscription
 * values when present, and clear resubscribe data when it is null.
 */
package com.renvevik.util

import com.google.gson.reflect.TypeToken
import com.renvevik.controller.Preferences
import com.renvevik.objects.User

object UserUtil {

    fun handleUserData(user: User?, fromUserInfo: Boolean) {
        if(user != null) {
            Preferences.getInstance().setUserValues(user, fromUserInfo)

            Preferences.getInstance().setIntPreference("abuseStatus", 0)

            Preferences.getInstance().setStringPreference("userType", user.userType)

            // An empty or null cookie list skips the write, so previously stored cookies are not
            // replaced here.
            if(user.cookies != null && !user.cookies.isEmpty()) {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Preferences.getInstance().setObjectPreference("cookies", user.cookies, type)
            }

            if(user.resubscribe == null) {
                Preferences.getInstance().clearResubscribeUserData()
            } else {
                Preferences.getInstance().setIntPreference("resubscribeStatus", user.resubscribe.status)
                Preferences.getInstance().setStringPreference("resubscribePlatform", user.resubscribe.platform)
                Preferences.getInstance().setStringPreference("resubscribeExpires", user.resubscribe.expiration)

                val resubscribeIsRenew = user.resubscribe.isRenew
                // A null isRenew leaves the stored flag untouched.
                if (resubscribeIsRenew != null) {
                    Preferences.getInstance().setBooleanPreference("ResubscribeIsRenew", resubscribeIsRenew)
                }
            }

            // Without an inactive subscription, the stored inactive status and expiry are not
            // touched.
            if(user.inactiveSubscription != null) {
                Preferences.getInstance().setIntPreference("inactiveStatus", user.inactiveSubscription.status)
                Preferences.getInstance().setLongPreference("inactiveExpires", user.inactiveSubscription.toDate)
            }
        }
    }

    fun handleUserDataNewLogin(user: com.renvevik.data.model.User?, fromUserInfo: Boolean) {
        if(user != null) {
            Preferences.getInstance().setUserValuesNewLogin(user, fromUserInfo)

            Preferences.getInstance().setIntPreference("abuseStatus", 0)

            Preferences.getInstance().setStringPreference("userType", user.userType)

            if(user.cookies != null && !user.cookies.isEmpty()) {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Preferences.getInstance().setObjectPreference("cookies", user.cookies, type)
            }

            if(user.resubscribe == null) {
                Preferences.getInstance().clearResubscribeUserData()
            } else {
                // Unlike handleUserData, this method does not write the resubscribe status or
                // platform.
                Preferences.getInstance().setStringPreference("resubscribeExpires", user.resubscribe.expiration)

                val resubscribeIsRenew = user.resubscribe.isRenew
                if (resubscribeIsRenew != null) {
                    Preferences.getInstance().setBooleanPreference("ResubscribeIsRenew", resubscribeIsRenew)
                }
            }

            if(user.inactiveSubscription != null) {
                // Each inactive field is written only when it is non-null.
                user.inactiveSubscription.status?.let {
                    Preferences.getInstance().setIntPreference("inactiveStatus", it)
                }
                user.inactiveSubscription.toDate?.let {
                    Preferences.getInstance().setLongPreference("inactiveExpires", it)
                }
            }
        }
    }

    fun isPaidUser(): Boolean {
        // && binds tighter than ||, so the user is paid when a Google buyer, when logged in and
        // holding a product, or when on trial or in the 24-hour grace period.
        return Preferences.getInstance().isGoogleBuyer ||
                Preferences.getInstance().isLoggedIn && Preferences.getInstance().hasProduct() ||
                Utils.isOnTrial() ||
                Utils.isOn24HoursGrace()
    }
}
