/*
 * Holds app configuration values, where every field except pushTags is a nullable string, and the
 * class is Java-serializable but not marked for kotlinx serialization.
 */
package com.renvevik.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON keys androidProducts and closedArticleStateAndroid into products and
 * closedArticleState, and every other property uses its own name as key, so absent keys leave
 * null.
 */
class Config(
    val androidMinVersion: String? = null,
    val androidMinVersionMessage: String? = null,
    val androidRecommendedVersion: String? = null,
    val androidRecommendedVersionMessage: String? = null,
    val androidDeeplinkExclusions: String? = null,
    val transparentHeaderInArticles: String? = null,
    val googlePlayURL: String? = null,
    val topAdSize: String? = null,
    val topAdWidth: String? = null,
    val topAdSize1: String? = null,
    val topAdWidth1: String? = null,
    val commercialSection: String? = null,
    val commercialSectionLink: String? = null,
    val personalListId: String? = null,
    val maavaron: String? = null,
    @SerializedName("androidProducts") val products: String? = null,
    @SerializedName("closedArticleStateAndroid") val closedArticleState: String? = null,
    val paywall: String? = null,
    val pushTags: ArrayList<PushTag>? = null) : java.io.Serializable
