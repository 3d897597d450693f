/*
 * Serializable product record whose mutable fields default to zero and false.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    var prodNum: Int = 0,
    var debtActive: Boolean? = false,
)
