/*
 * Holds sixteen mutable, nullable strings that all default to null; equals, hashCode and copy
 * cover every field.
 */
package com.renvevik.viewmodel

/**
 * Each numbered text is its own property, so destructuring is positional: resubscribeText1 is
 * component3.
 */
data class ResubscribeThreatData(
    var resubscribeTitle: String? = null,
    var resubscribeSubtitle: String? = null,
    var resubscribeText1: String? = null,
    var resubscribeText2: String? = null,
    var resubscribeText3: String? = null,
    var resubscribeText4: String? = null,
    var resubscribeText5: String? = null,
    var resubscribeText6: String? = null,
    var resubscribeText7: String? = null,
    var resubscribeText8: String? = null,
    var resubscribeText9: String? = null,
    var resubscribeText10: String? = null,
    var resubscribeButtonText: String? = null,
    var resubscribeButton: String? = null,
    var resubscribeTimeRange: String? = null,
    var resubscribeFrequency: String? = null,
)
