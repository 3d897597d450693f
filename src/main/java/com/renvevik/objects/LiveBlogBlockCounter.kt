/*
 * Pairs a date string with a count, both nullable and null by default.
 */
package com.renvevik.objects

data class LiveBlogBlockCounter (var date: String? = null,
                                 var count: Int? = null)
