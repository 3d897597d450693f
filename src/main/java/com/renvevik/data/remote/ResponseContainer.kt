/*
 * Serializable holder whose single field main carries a list of ArticlesList entries.
 */
package com.renvevik.data.remote

import com.renvevik.objects.ArticlesList
import kotlinx.serialization.Serializable

@Serializable
data class ResponseContainer(
    val main: List<ArticlesList>,
)
