/*
 * Holds six mutable, nullable strings that default to null, so an empty instance can be built and
 * set later.
 */
package com.renvevik.viewmodel

data class ResubscribePreExpiryLogicData(
    var resubscribeTitle: String? = null,
    var resubscribeText: String? = null,
    var resubscribeButtonText: String? = null,
    var resubscribeButton: String? = null,
    var resubscribeTimeRange: String? = null,
    var resubscribeFrequency: String? = null
)
