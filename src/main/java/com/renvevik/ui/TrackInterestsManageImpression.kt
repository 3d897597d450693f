/*
 * Sends one impression event for the interests-manage screen to the analytics hub, and does
 * nothing when no hub instance exists.
 */
package com.renvevik.ui

import com.renvevik.analytics.AnalyticsHub
import unnamed.MY_SECTION_PAGE_TYPE

fun trackInterestsManageImpression(){
    AnalyticsHub.instance?.let { it.impression(
        feature = "my interests manage",
        featureType = "Content",
        pageType = MY_SECTION_PAGE_TYPE,
    ) }
}
