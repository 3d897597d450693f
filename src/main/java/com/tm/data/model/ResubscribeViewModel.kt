package com.tm.data.model

import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.renvevik.viewmodel.ResubscribePreExpiryLogicData
import com.renvevik.viewmodel.ResubscribeThreatData
import com.renvevik.viewmodel.ResubscribeWhatsAppPopupData
import com.tm.controller.Preferences
import com.tm.objects.BiData
import com.tm.ui.ResubscribeScreenType
import com.tm.util.JSONParserUtil
import com.tm.util.Utils
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Each check method first reloads its screen's strings from preferences into the matching data
 * object, then decides from the stored expiry date, the launch counter and the configured time
 * range and frequency. Any exception inside a check leaves the result at its off value.
 */
class ResubscribeViewModel : ViewModel() {

    companion object {
        val TAG: String = ResubscribeViewModel::class.java.name
    }

    private val firebaseResubscribeTitle: String = "title"
    private val firebaseResubscribeTitleBold: String = "titleBold"
    private val firebaseResubscribeSubtitle: String = "subTitle"
    private val firebaseResubscribeText1: String = "text1"
    private val firebaseResubscribeText2: String = "text2"
    private val firebaseResubscribeText3: String = "text3"
    private val firebaseResubscribeText4: String = "text4"
    private val firebaseResubscribeText5: String = "text5"
    private val firebaseResubscribeText6: String = "text6"
    private val firebaseResubscribeText7: String = "text7"
    private val firebaseResubscribeText8: String = "text8"
    private val firebaseResubscribeText9: String = "text9"
    private val firebaseResubscribeText10: String = "text10"
    private val firebaseResubscribeButtonText: String = "buttonText"
    private val firebaseResubscribeButton: String = "button"
    private val firebaseResubscribeTimeRange: String = "timeRange"
    private val firebaseResubscribeFrequency: String = "frequency"
    private val firebaseResubscribeText: String = "text"
    private val firebaseResubscribeWhatsAppText: String = "whatsAppText"
    private val firebaseResubscribePhoneNumber: String = "phoneNumber"
    private var firebaseResubscribeTimerMinutesCountDown: String = "timerMinutesCountDown"
    private var firebaseResubscribeTimerProduct: String = "timerProduct"
    private val firebaseResubscribeBiToSendId: String = "biToSendId"

    /**
     * This is read once when the view model is built and defaults to true when the preference is
     * absent, so later changes to the preference are not seen by this instance.
     */
    val isRenew: Boolean = Preferences.getInstance().getBooleanPreference("ResubscribeIsRenew", true)

    val resubscribeThreatData = ResubscribeThreatData()
    val resubscribeWhatsAppPopupData = ResubscribeWhatsAppPopupData()
    val resubscribePreExpiryLogicData = ResubscribePreExpiryLogicData()
    val resubscribePostExpiryLogicData = ResubscribePostExpiryLogicData()

    /**
     * Only keys present in the stored JSON overwrite fields. An absent key keeps whatever value
     * the field already held, including one from an earlier load. A parse failure leaves every
     * field untouched.
     */
    private fun getStringsResubscribeThreatScreen() {
        try {
            val resubscribeThreatJson = Preferences.getInstance().getStringPreference("resubscribeThreatScreen","{}")
            val resubscribeThreatMap: HashMap<String, String> = JSONParserUtil.getMapFromJson(resubscribeThreatJson)
            if (resubscribeThreatMap.containsKey(firebaseResubscribeTitle))
                resubscribeThreatData.resubscribeTitle = resubscribeThreatMap[firebaseResubscribeTitle]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeSubtitle))
                resubscribeThreatData.resubscribeSubtitle = resubscribeThreatMap[firebaseResubscribeSubtitle]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText1))
                resubscribeThreatData.resubscribeText1 = resubscribeThreatMap[firebaseResubscribeText1]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText2))
                resubscribeThreatData.resubscribeText2 = resubscribeThreatMap[firebaseResubscribeText2]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText3))
                resubscribeThreatData.resubscribeText3 = resubscribeThreatMap[firebaseResubscribeText3]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText4))
                resubscribeThreatData.resubscribeText4 = resubscribeThreatMap[firebaseResubscribeText4]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText5))
                resubscribeThreatData.resubscribeText5 = resubscribeThreatMap[firebaseResubscribeText5]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText6))
                resubscribeThreatData.resubscribeText6 = resubscribeThreatMap[firebaseResubscribeText6]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText7))
                resubscribeThreatData.resubscribeText7 = resubscribeThreatMap[firebaseResubscribeText7]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText8))
                resubscribeThreatData.resubscribeText8 = resubscribeThreatMap[firebaseResubscribeText8]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText9))
                resubscribeThreatData.resubscribeText9 = resubscribeThreatMap[firebaseResubscribeText9]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeText10))
                resubscribeThreatData.resubscribeText10 = resubscribeThreatMap[firebaseResubscribeText10]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeButtonText))
                resubscribeThreatData.resubscribeButtonText = resubscribeThreatMap[firebaseResubscribeButtonText]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeButton))
                resubscribeThreatData.resubscribeButton = resubscribeThreatMap[firebaseResubscribeButton]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeTimeRange))
                resubscribeThreatData.resubscribeTimeRange = resubscribeThreatMap[firebaseResubscribeTimeRange]
            if (resubscribeThreatMap.containsKey(firebaseResubscribeFrequency))
                resubscribeThreatData.resubscribeFrequency = resubscribeThreatMap[firebaseResubscribeFrequency]
        } catch (ex: Exception) {
        }
    }

    /**
     * This follows the same rule as the threat screen loader: only keys present in the JSON are
     * copied, and a failure changes nothing.
     */
    private fun getStringsResubscribeWhatsAppPopup() {
        try {
            val resubscribeWhatsAppJson = Preferences.getInstance().getStringPreference("resubscribeWhatsAppPopup","{}")
            val resubscribeWhatsAppMap: HashMap<String, String> = JSONParserUtil.getMapFromJson(resubscribeWhatsAppJson)
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribeTitle))
                resubscribeWhatsAppPopupData.resubscribeTitle = resubscribeWhatsAppMap[firebaseResubscribeTitle]
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribeText))
                resubscribeWhatsAppPopupData.resubscribeText = resubscribeWhatsAppMap[firebaseResubscribeText]
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribeWhatsAppText))
                resubscribeWhatsAppPopupData.resubscribeWhatsAppText = resubscribeWhatsAppMap[firebaseResubscribeWhatsAppText]
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribeTimeRange))
                resubscribeWhatsAppPopupData.resubscribeTimeRange = resubscribeWhatsAppMap[firebaseResubscribeTimeRange]
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribeFrequency))
                resubscribeWhatsAppPopupData.resubscribeFrequency = resubscribeWhatsAppMap[firebaseResubscribeFrequency]
            if (resubscribeWhatsAppMap.containsKey(firebaseResubscribePhoneNumber))
                resubscribeWhatsAppPopupData.resubscribePhoneNumber = resubscribeWhatsAppMap[firebaseResubscribePhoneNumber]
        } catch (ex: Exception) {
        }
    }

    /**
     * This follows the same rule as the threat screen loader: only keys present in the JSON are
     * copied, and a failure changes nothing.
     */
    private fun getStringsResubscribePreExpiryLogic() {
        try {
            val resubscribePreExpiryJson = Preferences.getInstance().getStringPreference("resubscribePreExpiry","{}")
            val resubscribePreExpiryMap: HashMap<String, String> = JSONParserUtil.getMapFromJson(resubscribePreExpiryJson)
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeTitle))
                resubscribePreExpiryLogicData.resubscribeTitle = resubscribePreExpiryMap[firebaseResubscribeTitle]
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeText))
                resubscribePreExpiryLogicData.resubscribeText = resubscribePreExpiryMap[firebaseResubscribeText]
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeButtonText))
                resubscribePreExpiryLogicData.resubscribeButtonText = resubscribePreExpiryMap[firebaseResubscribeButtonText]
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeButton))
                resubscribePreExpiryLogicData.resubscribeButton = resubscribePreExpiryMap[firebaseResubscribeButton]
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeTimeRange))
                resubscribePreExpiryLogicData.resubscribeTimeRange = resubscribePreExpiryMap[firebaseResubscribeTimeRange]
            if (resubscribePreExpiryMap.containsKey(firebaseResubscribeFrequency))
                resubscribePreExpiryLogicData.resubscribeFrequency = resubscribePreExpiryMap[firebaseResubscribeFrequency]
        } catch (ex: Exception) {
        }
    }

    /**
     * This also loads the countdown minutes and timer product, which are used only by the
     * post-expiry screen and its countdown.
     */
    private fun getStringsResubscribePostExpiryLogic() {
        try {
            val resubscribePostExpiryJson = Preferences.getInstance().getStringPreference("resubscribePostExpiry","{}")
            val resubscribePostExpiryMap: HashMap<String, String> = JSONParserUtil.getMapFromJson(resubscribePostExpiryJson)
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeTitle))
                resubscribePostExpiryLogicData.resubscribeTitle = resubscribePostExpiryMap[firebaseResubscribeTitle]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeTitleBold))
                resubscribePostExpiryLogicData.resubscribeTitleBold = resubscribePostExpiryMap[firebaseResubscribeTitleBold]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeText))
                resubscribePostExpiryLogicData.resubscribeText = resubscribePostExpiryMap[firebaseResubscribeText]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeButtonText))
                resubscribePostExpiryLogicData.resubscribeButtonText = resubscribePostExpiryMap[firebaseResubscribeButtonText]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeButton))
                resubscribePostExpiryLogicData.resubscribeButton = resubscribePostExpiryMap[firebaseResubscribeButton]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeTimeRange))
                resubscribePostExpiryLogicData.resubscribeTimeRange = resubscribePostExpiryMap[firebaseResubscribeTimeRange]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeFrequency))
                resubscribePostExpiryLogicData.resubscribeFrequency = resubscribePostExpiryMap[firebaseResubscribeFrequency]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeTimerMinutesCountDown))
                resubscribePostExpiryLogicData.resubscribeTimerMinutesCountDown = resubscribePostExpiryMap[firebaseResubscribeTimerMinutesCountDown]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeTimerProduct))
                resubscribePostExpiryLogicData.resubscribeTimerProduct = resubscribePostExpiryMap[firebaseResubscribeTimerProduct]
            if (resubscribePostExpiryMap.containsKey(firebaseResubscribeBiToSendId))
                resubscribePostExpiryLogicData.resubscribePostExpiryBiToSendId = resubscribePostExpiryMap[firebaseResubscribeBiToSendId]
        } catch (ex: Exception) {
        }
    }

    /**
     * This is true only when an expiry date is stored, the launch count is a multiple of the
     * frequency, and the minutes left fall inside the configured range, with both ends inclusive.
     */
    fun isResubscribeThreatScreenLogic(isLaunchActivity: Boolean = false): Boolean {
        var isResubscribeThreatScreenOn = false
        try {
            getStringsResubscribeThreatScreen()
            val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)
            if (resubscribeExpires != null) {
                // The counter defaults to -1 when it has never been stored. A launch call adds one
                // to count the launch in progress, so a first launch counts as 0.
                val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", -1)
                var runningTimesCounted = runningTimes
                if (isLaunchActivity)
                    runningTimesCounted = runningTimes + 1

                var frequencyOk = false
                // A non-numeric frequency makes toInt throw, which ends the check as false. A
                // missing or zero frequency never passes, which also keeps the modulo away from
                // zero. With frequency 3, counts 0, 3 and 6 pass.
                val frequency = resubscribeThreatData.resubscribeFrequency?.toInt() ?: 0
                if (frequency != 0) {
                    if (runningTimesCounted % frequency == 0) {
                        frequencyOk = true
                    }
                }

                val minutesLeft = getResubscribeMinutesLeft(resubscribeExpires)
                val timeRange = resubscribeThreatData.resubscribeTimeRange

                var timeRangeInMiutes: Pair<Int, Int>? = null
                if (timeRange != null)
                    // A range that can't be parsed becomes (0, 0), so it matches only when exactly
                    // 0 minutes are computed.
                    timeRangeInMiutes = convertTimeRangeInMinutes(timeRange)

                if (timeRangeInMiutes != null) {
                    val minimumTime = timeRangeInMiutes.first
                    val maximumTime = timeRangeInMiutes.second

                    if (minutesLeft <= maximumTime && minimumTime <= minutesLeft) {
                        if (frequencyOk)
                            isResubscribeThreatScreenOn = true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return isResubscribeThreatScreenOn
    }

    /**
     * This uses the same gating as the threat screen, applied to the WhatsApp popup data.
     */
    fun isResubscribeWhatsAppPopupLogic(isLaunchActivity: Boolean = false): Boolean {
        var isResubscribeWhatsAppOn = false
        try {
            getStringsResubscribeWhatsAppPopup()
            val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)
            if (resubscribeExpires != null) {
                val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", -1)
                var runningTimesCounted = runningTimes
                if (isLaunchActivity)
                    runningTimesCounted = runningTimes + 1

                var frequencyOk = false
                val frequency = resubscribeWhatsAppPopupData.resubscribeFrequency?.toInt() ?: 0
                if (frequency != 0) {
                    if (runningTimesCounted % frequency == 0) {
                        frequencyOk = true
                    }
                }

                val minutesLeft = getResubscribeMinutesLeft(resubscribeExpires)
                val timeRange = resubscribeWhatsAppPopupData.resubscribeTimeRange

                var timeRangeInMiutes: Pair<Int, Int>? = null
                if (timeRange != null)
                    timeRangeInMiutes = convertTimeRangeInMinutes(timeRange)

                if (timeRangeInMiutes != null) {
                    val minimumTime = timeRangeInMiutes.first
                    val maximumTime = timeRangeInMiutes.second

                    if (minutesLeft <= maximumTime && minimumTime <= minutesLeft) {
                        if (frequencyOk)
                            isResubscribeWhatsAppOn = true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return isResubscribeWhatsAppOn
    }

    /**
     * This uses the same gating as the threat screen, applied to the pre-expiry data.
     */
    fun isResubscribePreExpiryLogic(isLaunchActivity: Boolean = false): Boolean {
        var isResubscribePreExpiryOn = false
        try {
            getStringsResubscribePreExpiryLogic()
            val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)
            if (resubscribeExpires != null) {
                val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", -1)
                var runningTimesCounted = runningTimes
                if (isLaunchActivity)
                    runningTimesCounted = runningTimes + 1

                var frequencyOk = false
                val frequency = resubscribePreExpiryLogicData.resubscribeFrequency?.toInt() ?: 0
                if (frequency != 0) {
                    if (runningTimesCounted % frequency == 0) {
                        frequencyOk = true
                    }
                }

                val minutesLeft = getResubscribeMinutesLeft(resubscribeExpires)
                val timeRange = resubscribePreExpiryLogicData.resubscribeTimeRange

                var timeRangeInMiutes: Pair<Int, Int>? = null
                if (timeRange != null)
                    timeRangeInMiutes = convertTimeRangeInMinutes(timeRange)

                if (timeRangeInMiutes != null) {
                    val minimumTime = timeRangeInMiutes.first
                    val maximumTime = timeRangeInMiutes.second

                    if (minutesLeft <= maximumTime && minimumTime <= minutesLeft) {
                        if (frequencyOk)
                            isResubscribePreExpiryOn = true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return isResubscribePreExpiryOn
    }

    /**
     * This is the mirror of the pre-expiry check: the range is compared against minutes elapsed
     * since the expiry date, not minutes remaining before it.
     */
    fun isResubscribePostExpiry(isLaunchActivity: Boolean = false): Boolean {
        var isResubscribePostExpiryOn = false
        try {
            getStringsResubscribePostExpiryLogic()
            val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)
            if (resubscribeExpires != null) {
                val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", -1)
                var runningTimesCounted = runningTimes
                if (isLaunchActivity)
                    runningTimesCounted = runningTimes + 1

                var frequencyOk = false
                val frequency = resubscribePostExpiryLogicData.resubscribeFrequency?.toInt() ?: 0
                if (frequency != 0) {
                    if (runningTimesCounted % frequency == 0) {
                        frequencyOk = true
                    }
                }

                val minutesAfter = getResubscribeMinutesAfter(resubscribeExpires)
                val timeRange = resubscribePostExpiryLogicData.resubscribeTimeRange

                var timeRangeInMiutes: Pair<Int, Int>? = null
                if (timeRange != null)
                    timeRangeInMiutes = convertTimeRangeInMinutes(timeRange)

                if (timeRangeInMiutes != null) {
                    val minimumTime = timeRangeInMiutes.first
                    val maximumTime = timeRangeInMiutes.second

                    if (minutesAfter <= maximumTime && minimumTime <= minutesAfter) {
                        if (frequencyOk)
                            isResubscribePostExpiryOn = true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return isResubscribePostExpiryOn
    }

    /**
     * The result is EMPTY unless the post-expiry range and frequency both pass. POST_EXPIRY_TIMER
     * is returned only while the timer is enabled, the countdown minutes are nonzero and time
     * remains. Any exception, including a missing expiry date at the `!!`, returns EMPTY.
     */
    fun resubscribePostExpiryScreenLogic(isLaunchActivity: Boolean = false): ResubscribeScreenType {
        var screenType = ResubscribeScreenType.EMPTY
        try {
            getStringsResubscribePostExpiryLogic()
            var isResubscribePostExpiryOn = false
            val resubscribeExpires: String? = Preferences.getInstance().getStringPreference("resubscribeExpires", null)
            val timeRange = resubscribePostExpiryLogicData.resubscribeTimeRange

            var timeRangeInMiutes: Pair<Int, Int>? = null
            if (timeRange != null)
                timeRangeInMiutes = convertTimeRangeInMinutes(timeRange)

            val runningTimes = Preferences.getInstance().getIntPreference("runningTimes", -1)
            var runningTimesCounted = runningTimes
            if (isLaunchActivity)
                runningTimesCounted = runningTimes + 1

            var frequencyOk = false
            val frequency = resubscribePostExpiryLogicData.resubscribeFrequency?.toInt() ?: 0
            if (frequency != 0) {
                if (runningTimesCounted % frequency == 0) {
                    frequencyOk = true
                }
            }

            // A non-numeric value throws here, which yields EMPTY through the catch.
            val countDownMinutes = resubscribePostExpiryLogicData.resubscribeTimerMinutesCountDown?.toInt() ?: 0
            val timerActive = Preferences.getInstance().getBooleanPreference("timerActive", false)

            // Unlike the boolean checks, a missing expiry date is not tested for first. The `!!`
            // throws instead, and that ends in EMPTY.
            val minutesAfter = getResubscribeMinutesAfter(resubscribeExpires!!)

            if (timeRangeInMiutes != null) {
                val minimumTime = timeRangeInMiutes.first
                val maximumTime = timeRangeInMiutes.second

                if (minutesAfter <= maximumTime && minimumTime <= minutesAfter) {
                    if (frequencyOk)
                        isResubscribePostExpiryOn = true
                } else {
                    screenType = ResubscribeScreenType.EMPTY
                }
            }

            if (isResubscribePostExpiryOn) {
                if (timerActive && countDownMinutes != 0) {
                    // The start time must be stored before the remaining time is read below.
                    // Otherwise the countdown would report its full length every time.
                    setCountDownTimer()
                    screenType = ResubscribeScreenType.POST_EXPIRY_TIMER
                } else {
                    screenType = ResubscribeScreenType.POST_EXPIRY
                }
            }

            // A countdown that has run out hides the screen rather than showing a timer at zero.
            if (screenType == ResubscribeScreenType.POST_EXPIRY_TIMER) {
                val countDownTimer = resubscribeCountDownCurrentTimeMillis
                if (countDownTimer == 0L) {
                    screenType = ResubscribeScreenType.EMPTY
                }
            }
        } catch (e: Exception) {
        }

        return screenType
    }

    // Parses a "min-max" range in minutes; falls back to (0, 0) when it can't be read
    private fun convertTimeRangeInMinutes(stringTimeRange: String): Pair<Int, Int>? {
        var timeRange: Pair<Int, Int>? = null
        try {
            val times: List<String> = stringTimeRange.split("-")
            val minimumTime: Int = times[0].toInt()
            val maximumTime: Int  = times[1].toInt()
            timeRange = Pair(minimumTime, maximumTime)
        } catch (e: Exception) {
            timeRange = Pair(0,0)
        }

        return timeRange
    }

    /**
     * The date is parsed at local midnight in the device's default time zone. The +1 rounds the
     * truncated result up. For example, 90 minutes before midnight the difference is 5,400,000 ms,
     * which gives 90 + 1 = 91. Integer division truncates toward zero, so up to a minute past
     * expiry still gives 1. A parse failure returns 0.
     */
    private fun getResubscribeMinutesLeft(stringDate: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date
        var minutesLeft: Long = 0
        try {
            date = dateFormat.parse(stringDate)
            val currentDate = Date()
            val diff = date.getTime() - currentDate.getTime()
            minutesLeft = diff / (60 * 1000) + 1
        } catch (e: Exception) {
        }

        return minutesLeft
    }

    /**
     * This is the same computation with the subtraction reversed. For example, 2 hours after
     * midnight on the expiry date gives 120 + 1 = 121. A parse failure returns 0.
     */
    private fun getResubscribeMinutesAfter(stringDate: String): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date
        var minutesAfter: Long = 0
        try {
            date = dateFormat.parse(stringDate)
            val currentDate = Date()
            val diff = currentDate.getTime() - date.getTime()
            minutesAfter = diff / (60 * 1000) + 1
        } catch (e: Exception) {
        }

        return minutesAfter
    }

    /**
     * The start is written only once. Later calls keep the first start so the countdown does not
     * restart on every launch. A stored 0 means the countdown has not started.
     */
    private fun setCountDownTimer() {
        val countDownStartOld: Long = Preferences.getInstance().getLongPreference("resubscribePostExpiryCountdownStart", 0L)
        if (countDownStartOld == 0L) {
            val currentTime = System.currentTimeMillis()
            Preferences.getInstance().setLongPreference("resubscribePostExpiryCountdownStart", currentTime)
        }
    }

    /**
     * This relies on the post-expiry strings having been loaded already. If they have not been
     * loaded, the minutes are null and the result is 0. For example, 30 minutes is 1,800,000 ms;
     * started 10 minutes ago, this returns 1,200,000.
     */
    val resubscribeCountDownCurrentTimeMillis: Long get() {
        var countDownTimer = 0L
        try {
            val countdownMinutes = resubscribePostExpiryLogicData.resubscribeTimerMinutesCountDown?.toLong() ?: 0L
            val countdownMillis = countdownMinutes * 60 * 1000
            val countDownStartOld: Long = Preferences.getInstance().getLongPreference("resubscribePostExpiryCountdownStart", 0L)
            val currentTime = System.currentTimeMillis()
            val expiryTime = countDownStartOld + countdownMillis

            when {
                // The countdown has not started yet, so its full length is reported.
                countDownStartOld == 0L -> {
                    countDownTimer = countdownMillis
                }
                // The time remaining is always greater than 0 here because the expiry time is
                // still in the future.
                countDownStartOld > 0L && expiryTime > currentTime -> {
                    countDownTimer = countdownMillis - (currentTime - countDownStartOld)
                }
                else -> {
                    // A countdown that has ended reports 0, and callers treat 0 as finished.
                    countDownTimer = 0L
                }
            }
        } catch (e: Exception) {
        }

        return countDownTimer
    }

    /**
     * When no object is stored under the key, biData is null and null payloads are passed on. Any
     * exception is swallowed.
     */
    fun sendThreatScreenBiData(isImpression: Boolean) {
        try {
            val type: Type = object : TypeToken<BiData>() {}.type

            val biData = Preferences.getInstance().getObjectPreference("resubscribeThreatScreenBiData", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, null, null, null, isImpression)
        } catch (e: Exception) {
        }
    }

    /**
     * This works the same way as the threat screen sender, using the WhatsApp popup key.
     */
    fun sendWhatsAppPopupBiData(isImpression: Boolean) {
        try {
            val type: Type = object : TypeToken<BiData>() {}.type

            val biData = Preferences.getInstance().getObjectPreference("resubscribeWhatsAppPopupBiData", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, null, null, null, isImpression)
        } catch (e: Exception) {
        }
    }

    /**
     * This works the same way as the threat screen sender, using the pre-expiry key.
     */
    fun sendPreExpiryBiData(isImpression: Boolean) {
        try {
            val type: Type = object : TypeToken<BiData>() {}.type

            val biData = Preferences.getInstance().getObjectPreference("resubscribePreExpiryBiData", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, null, null, null, isImpression)
        } catch (e: Exception) {
        }
    }

    /**
     * This works the same way as the threat screen sender, using the post-expiry key.
     */
    fun sendPostExpiryBiData(processVisibility: Boolean) {
        try {
            val type: Type = object : TypeToken<BiData>() {}.type

            val biData = Preferences.getInstance().getObjectPreference("resubscribePostExpiryBiData", type) as BiData?
            Utils.sendDynamicBiAction(biData?.bidataJson, biData?.bidataAction1Json, null, null, null, processVisibility)
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the BI data stored under biToSendId as an action: action 2 sends its second action,
     * any other its first. Nothing is sent when no data is stored under the id.
     */
    fun sendBiData(action: Int, biToSendId: String?, pageType: String?) {
        try {
            val type: Type = object : TypeToken<BiData>() {}.type

            val biData = Preferences.getInstance().getObjectPreference(biToSendId, type) as BiData? ?: return
            val actionJson = if (action == 2) biData.bidataAction2Json else biData.bidataAction1Json
            Utils.sendDynamicBiAction(biData.bidataJson, actionJson, pageType, null, null, false)
        } catch (e: Exception) {
        }
    }
}
