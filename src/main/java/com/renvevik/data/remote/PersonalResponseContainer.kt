/*
 * Serializable wrapper that holds the recommended articles found under an items key.
 */
package com.renvevik.data.remote

import com.renvevik.objects.RecommendedArticle
import kotlinx.serialization.Serializable

@Serializable
data class PersonalResponseContainer(
    val items: ArrayList<RecommendedArticle>
)
