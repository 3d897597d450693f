/*
 * Section payload of article and banner lists, serializable through both kotlinx and java.io.
 */
package com.tm.data.remote.dto

import com.tm.objects.ArticlesList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key configuration fills bannerConfig; a missing key leaves its list null.
 */
@Serializable
data class SectionData(
    var main: ArrayList<ArticlesList>? = null,
    @SerialName("configuration")
    var bannerConfig: ArrayList<BannerObj>? = null
):  java.io.Serializable
