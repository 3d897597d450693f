package com.tm.data.model

/**
 * All fields are mutable, nullable strings, so values stay unparsed text; null means not set.
 */
data class ResubscribePostExpiryLogicData(
    var resubscribeTitle: String? = null,
    var resubscribeTitleBold: String? = null,
    var resubscribeText: String? = null,
    var resubscribeButtonText: String? = null,
    var resubscribeButton: String? = null,
    var resubscribeTimeRange: String? = null,
    var resubscribeFrequency: String? = null,
    var resubscribeTimerMinutesCountDown: String? = null,
    var resubscribeTimerProduct: String? = null,
    var resubscribePostExpiryBiToSendId: String? = null
)
