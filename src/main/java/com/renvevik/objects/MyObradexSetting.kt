/*
 * Holds optional settings text for a header, footer, paywall, purchase banner and three wizard
 * screens, read through kotlinx.serialization.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key missing from the input decodes to null, or to 0 for
 * wizardFrequency; java.io.Serializable also permits Java object serialization.
 */
@Serializable
data class MyObradexSetting(
    val turnOn: String? = null,
    val headerTextFrequency: String? = null,
    val headerText: String? = null,
    val footerTextBold: String? = null,
    val footerText: String? = null,
    val paywall : String? = null,
    val offer1 : String? = null,
    val purchaseBannerTitle : String? = null,
    val purchaseBannerText : String? = null,
    val purchaseBannerButtonText : String? = null,
    val productName : String? = null,
    val wizardFrequency: Int = 0,
    val wizardScreen1Title: String? = null,
    val wizardScreen1Text: String? = null,
    val wizardScreen2Title: String? = null,
    val wizardScreen2Text: String? = null,
    val wizardScreen3Title: String? = null,
    val wizardScreen3Text: String? = null

) : java.io.Serializable
