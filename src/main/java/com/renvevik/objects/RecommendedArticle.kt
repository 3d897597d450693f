package com.renvevik.objects

/**
 * A recommended article of the personal lists is the same in both versions.
 */
typealias RecommendedArticle = com.tm.data.remote.dto.RecommendedArticle
