/*
 * Wraps the breaking-news items; items starts as an empty ArrayList but may be set to null.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class BreakingNewsList(
    var items: ArrayList<BreakingNews>? = ArrayList()
) : java.io.Serializable
