/*
 * Serializable holder for a section's article lists and its banner settings, which are read from
 * the "configuration" key.
 */
package com.renvevik.data.remote

import com.renvevik.objects.ArticlesList
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class SectionData(
    var main: ArrayList<ArticlesList>? = null,
    @SerialName("configuration")
    var bannerConfig: ArrayList<BannerObj>? = null,
) :  java.io.Serializable
