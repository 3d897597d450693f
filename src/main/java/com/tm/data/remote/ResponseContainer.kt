/*
 * Serializable response wrapper whose main field holds a list of ArticlesList values.
 */
package com.tm.data.remote

import com.tm.objects.ArticlesList
import kotlinx.serialization.Serializable

@Serializable
data class ResponseContainer(
    val main: List<ArticlesList>
)
