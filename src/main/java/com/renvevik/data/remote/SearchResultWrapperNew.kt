package com.renvevik.data.remote

/**
 * The search service's hit wrapper is the same in both versions.
 */
typealias SearchResultWrapperNew = com.tm.data.remote.SearchResultWrapperNew
