/*
 * Serializable wrapper for a list of recommended articles, read from the JSON key items.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PersonalResponseContainer(val items: ArrayList<RecommendedArticle>)
