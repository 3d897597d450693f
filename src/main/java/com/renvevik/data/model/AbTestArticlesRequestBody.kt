/*
 * A serializable request body for fetching articles under an A/B test.
 */
package com.renvevik.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AbTestArticlesRequestBody(val testId: String, val userId: String,
                                     val pageType: String, val exclude: String)
