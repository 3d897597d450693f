/*
 * Serializable pair of optional ResultValue fields, name and title; absent keys decode to null.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ResultWrapper(
    val name: ResultValue? = null,
    val title: ResultValue? = null
)
