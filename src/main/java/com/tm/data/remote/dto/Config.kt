/*
 * Holds remote app settings as nullable strings plus an optional push tag list, each defaulting to
 * null so an absent key stays null. Gson's SerializedName binds two fields to Android-specific
 * keys, and the rest match their property names.
 */
package com.tm.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.renvevik.objects.PushTag
import java.io.Serializable

/**
 * Size and width values are plain strings, so any numeric use needs parsing.
 */
class Config(
    val androidMinVersion :String? = null,
    val androidOsMinVersion :String? = null,
    val minVersionErrorLink :String? = null,
    val androidMinVersionMessage :String? = null,
    val androidDeeplinkExclusions :String? = null,
    val transparentHeaderInArticles :String? = null,
    val googlePlayURL :String? = null,
    val topAdSize :String? = null,
    val topAdWidth :String? = null,
    val topAdSize1 :String? = null,
    val topAdWidth1 :String? = null,
    val commercialSection: String? = null,
    val commercialSectionLink: String? = null,
    val personalListId: String? = null,
    val maavaron: String? = null,

    @SerializedName("androidProducts")
    val products: String? = null,

    @SerializedName("closedArticleStateAndroid")
    val closedArticleState: String? = null,

    val paywall: String? = null,

    val pushTags: ArrayList<PushTag>? = null
): Serializable
